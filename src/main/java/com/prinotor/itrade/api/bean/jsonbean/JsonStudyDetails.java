/*
 * Carries the details of one study item as a mutable object: text for titles, links, prices and
 * counts, several booleans, two ints and a list of lessons, all reached through getters and
 * setters that store and return values unchanged. Each price has a second _str field, and the
 * class keeps each pair apart with no conversion between them. Counts such as view_count and
 * favorite_number are text, so sorting or adding them needs parsing first. Booleans start false,
 * ints start 0, and the other fields start null.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means writing it with Java serialization also needs Study_lesson to be
 * serializable.
 */
public class JsonStudyDetails implements Serializable {

    private String activity_poster_type;
    private boolean can_share_to_investor;
    /**
     * An int with no constants defined here; an instance whose setCharge_type was never called
     * reads 0, which looks the same as an explicit 0.
     */
    private int charge_type;
    private String compere;
    private String content;
    private String content_type;
    private String cover_img;
    private String create_at;
    private String favorite_number;
    private boolean has_bought_whole_project;
    private String id;
    private boolean if_favor;
    private boolean if_need_buy;
    private boolean is_show_open_vip_button;
    /**
     * Also an int, so it reads 0 until setObject_advisor is called.
     */
    private int object_advisor;
    private String price;
    private String price_str;
    private String resource_url;
    private String sell_price;
    private String sell_price_str;
    private String share_pic;
    private String share_poster;
    private String tag_name;
    private String title;
    /**
     * The name stands as written; its accessors are getTotla_play_number and setTotla_play_number,
     * so renaming the field also means renaming both methods and anything that maps names onto it.
     */
    private String totla_play_number;
    private String view_count;
    /**
     * Starts null, not empty, so a caller must check for null before looping over the lessons.
     */
    private List<Study_lesson> study_lesson_vo_list;

    public String getActivity_poster_type() {
        return activity_poster_type;
    }

    public boolean isCan_share_to_investor() {
        return can_share_to_investor;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public String getCompere() {
        return compere;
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

    public String getCreate_at() {
        return create_at;
    }

    public String getFavorite_number() {
        return favorite_number;
    }

    public boolean isHas_bought_whole_project() {
        return has_bought_whole_project;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the same field as isIf_favor just below, so both accessors always return the same
     * value.
     */
    public boolean getIf_favor() {
        return if_favor;
    }

    public boolean isIf_favor() {
        return if_favor;
    }

    public boolean isIf_need_buy() {
        return if_need_buy;
    }

    /**
     * With the is prefix stripped, the JavaBeans property name is is_show_open_vip_button, which
     * matches the field.
     */
    public boolean isIs_show_open_vip_button() {
        return is_show_open_vip_button;
    }

    public int getObject_advisor() {
        return object_advisor;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSell_price_str() {
        return sell_price_str;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_poster() {
        return share_poster;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTitle() {
        return title;
    }

    public String getTotla_play_number() {
        return totla_play_number;
    }

    public String getView_count() {
        return view_count;
    }

    public List<Study_lesson> getStudy_lesson_vo_list() {
        return study_lesson_vo_list;
    }

    public void setActivity_poster_type(String activity_poster_type) {
        this.activity_poster_type = activity_poster_type;
    }

    public void setCan_share_to_investor(boolean can_share_to_investor) {
        this.can_share_to_investor = can_share_to_investor;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public void setCompere(String compere) {
        this.compere = compere;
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

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setFavorite_number(String favorite_number) {
        this.favorite_number = favorite_number;
    }

    public void setHas_bought_whole_project(boolean has_bought_whole_project) {
        this.has_bought_whole_project = has_bought_whole_project;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_favor(boolean if_favor) {
        this.if_favor = if_favor;
    }

    public void setIf_need_buy(boolean if_need_buy) {
        this.if_need_buy = if_need_buy;
    }

    public void setIs_show_open_vip_button(boolean is_show_open_vip_button) {
        this.is_show_open_vip_button = is_show_open_vip_button;
    }

    public void setObject_advisor(int object_advisor) {
        this.object_advisor = object_advisor;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_price_str(String sell_price_str) {
        this.sell_price_str = sell_price_str;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public void setShare_poster(String share_poster) {
        this.share_poster = share_poster;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotla_play_number(String totla_play_number) {
        this.totla_play_number = totla_play_number;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getStudy_lesson_vo_list.
     */
    public void setStudy_lesson_vo_list(List<Study_lesson> study_lesson_vo_list) {
        this.study_lesson_vo_list = study_lesson_vo_list;
    }


}
