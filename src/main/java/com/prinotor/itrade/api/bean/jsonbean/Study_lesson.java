/*
 * Holds one lesson record: content and its type, cover image, favourite and play counts, purchase
 * and favourite state, raw and display prices, a Share_Info, and ordering and parent ids. Counts,
 * price and sort_order are Strings, so sorting or arithmetic on them needs parsing first. Apart
 * from accessors, the class only offers a toString for logging.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;

/**
 * Because the class is Serializable, Share_Info must be serializable as well, or writing a lesson
 * fails with NotSerializableException.
 */
public class Study_lesson implements Serializable {
    private String content;
    /**
     * An integer code with no meaning defined in this class. It reads 0 when never set.
     */
    private int charge_type;
    private String content_type;
    private String cover_img;
    private String created_at;
    private String favor_number;//收藏数量
    /**
     * Kept as a String rather than a boolean, so checking it means comparing text and handling
     * null.
     */
    private String has_bought;//是否已购买
    private String id;//课程id
    private boolean if_favor;//是否收藏
    private int object_advisor;
    private String play_number;
    private String price;//课程价格
    private String price_str;//课程显示价格
    private Share_Info share_info;
    private String sort_order;
    private String study_id;
    private String title;
    private String updated_at;

    public int getCharge_type() {
        return charge_type;
    }

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFavor_number() {
        return favor_number;
    }

    public String getHas_bought() {
        return has_bought;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as isIf_favor below, so either name reads if_favor. A change to one
     * reader needs the same change in the other to keep them equal.
     */
    public boolean getIf_favor() {
        return if_favor;
    }

    public int getObject_advisor() {
        return object_advisor;
    }

    public String getPlay_number() {
        return play_number;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStudy_id() {
        return study_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIf_favor() {
        return if_favor;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFavor_number(String favor_number) {
        this.favor_number = favor_number;
    }

    public void setHas_bought(String has_bought) {
        this.has_bought = has_bought;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_favor(boolean if_favor) {
        this.if_favor = if_favor;
    }

    public void setObject_advisor(int object_advisor) {
        this.object_advisor = object_advisor;
    }

    public void setPlay_number(String play_number) {
        this.play_number = play_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStudy_id(String study_id) {
        this.study_id = study_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        // Prints ten of the eighteen fields; charge_type, content_type, has_bought,
        // object_advisor, price, price_str, share_info and sort_order are left out. if_favor is a
        // boolean but is quoted like the strings, for example if_favor='true', and null fields
        // print as null.
        return "Study_lesson{" +
                "content='" + content + '\'' +
                ", cover_img='" + cover_img + '\'' +
                ", created_at='" + created_at + '\'' +
                ", favor_number='" + favor_number + '\'' +
                ", id='" + id + '\'' +
                ", if_favor='" + if_favor + '\'' +
                ", play_number='" + play_number + '\'' +
                ", study_id='" + study_id + '\'' +
                ", title='" + title + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }

}
