/*
 * Holds a flat set of thirteen customer and order figures, each kept as a String, with one plain
 * getter and setter per field and nothing between them. Nothing is parsed or checked on the way in
 * or out. A value that looks numeric, such as an amount or a count, must be converted by the
 * caller before any arithmetic, and a field that was never set reads back as null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class MyCustomerBean implements Serializable {

    /**
     * Stored as text, so an amount such as "1200.50" keeps whatever formatting it arrived with;
     * parse it, for example with new BigDecimal, before adding or comparing.
     */
    private String build_order_amount;
    private String build_order_user_count;
    /**
     * Accessor names follow the field names letter for letter, as in getCrm_date_numebr, so
     * renaming a field also renames its accessors and every call to them.
     */
    private String crm_date_numebr;
    private String crm_numebr;
    private String day_add_track_join_crm_count;
    private String day_add_uv;
    private String open_account_count;
    /**
     * The today_ fields are separate values from their unprefixed counterparts; nothing here
     * derives one from the other, so setting one leaves the other unchanged.
     */
    private String today_build_order_amount;
    private String today_build_order_user_count;
    private String today_open_account_count;
    private String today_uv;
    private String total_uv_vo;
    private String track_join_crm_count;

    public String getBuild_order_amount() {
        return build_order_amount;
    }

    public void setBuild_order_amount(String build_order_amount) {
        this.build_order_amount = build_order_amount;
    }

    public String getBuild_order_user_count() {
        return build_order_user_count;
    }

    public void setBuild_order_user_count(String build_order_user_count) {
        this.build_order_user_count = build_order_user_count;
    }

    public String getCrm_date_numebr() {
        return crm_date_numebr;
    }

    public void setCrm_date_numebr(String crm_date_numebr) {
        this.crm_date_numebr = crm_date_numebr;
    }

    public String getCrm_numebr() {
        return crm_numebr;
    }

    public void setCrm_numebr(String crm_numebr) {
        this.crm_numebr = crm_numebr;
    }

    public String getDay_add_track_join_crm_count() {
        return day_add_track_join_crm_count;
    }

    public void setDay_add_track_join_crm_count(String day_add_track_join_crm_count) {
        this.day_add_track_join_crm_count = day_add_track_join_crm_count;
    }

    public String getDay_add_uv() {
        return day_add_uv;
    }

    public void setDay_add_uv(String day_add_uv) {
        this.day_add_uv = day_add_uv;
    }

    public String getOpen_account_count() {
        return open_account_count;
    }

    public void setOpen_account_count(String open_account_count) {
        this.open_account_count = open_account_count;
    }

    public String getToday_build_order_amount() {
        return today_build_order_amount;
    }

    public void setToday_build_order_amount(String today_build_order_amount) {
        this.today_build_order_amount = today_build_order_amount;
    }

    public String getToday_build_order_user_count() {
        return today_build_order_user_count;
    }

    public void setToday_build_order_user_count(String today_build_order_user_count) {
        this.today_build_order_user_count = today_build_order_user_count;
    }

    public String getToday_open_account_count() {
        return today_open_account_count;
    }

    public void setToday_open_account_count(String today_open_account_count) {
        this.today_open_account_count = today_open_account_count;
    }

    public String getToday_uv() {
        return today_uv;
    }

    public void setToday_uv(String today_uv) {
        this.today_uv = today_uv;
    }

    public String getTotal_uv_vo() {
        return total_uv_vo;
    }

    public void setTotal_uv_vo(String total_uv_vo) {
        this.total_uv_vo = total_uv_vo;
    }

    public String getTrack_join_crm_count() {
        return track_join_crm_count;
    }

    public void setTrack_join_crm_count(String track_join_crm_count) {
        this.track_join_crm_count = track_join_crm_count;
    }
}
