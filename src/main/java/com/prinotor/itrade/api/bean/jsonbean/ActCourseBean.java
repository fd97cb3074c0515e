/*
 * Holds one content item as 26 fields, mostly Strings, with a getter and setter for each and no
 * other logic. The counts favorite_number, totla_play_number and view_count, and the timestamps,
 * are stored as Strings. Any arithmetic or ordering must parse them first, because comparing the
 * raw text puts "10" before "9". The three flag fields use two styles: if_favor is a primitive
 * boolean that defaults to false, while is_recommended and is_top are Boolean and stay null until
 * set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂列表信息
 */

public class ActCourseBean implements Serializable{
    private String activity_poster_type;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int charge_type;
    private String content;
    private String content_type;
    private String cover_img;
    /**
     * create_at and create_at_str are two separate Strings; setting one never updates the other.
     */
    private String create_at;
    private String create_at_str;
    private String display_app;
    private String favorite_number;
    /**
     * The setter stores the caller's own list object and the getter returns it, so an edit through
     * either reference shows in both. The field is null until set.
     */
    private List<String> head_img_list;
    private String id;
    private boolean if_favor;
    /**
     * A Boolean with three states: true, false or null. Using a null value in an if statement or
     * with ! throws NullPointerException; is_top below behaves the same way.
     */
    private Boolean is_recommended;
    private Boolean is_top;
    private String operation_tag_name;
    private String operator;
    private String prompt;
    private String resource_url;
    private String share_pic;
    private String share_poster;
    private String status;
    private String tag_name;
    private String title;
    /**
     * The spelling totla is part of the field and of both accessor names. Renaming any one of them
     * changes the property name that name-based lookups see.
     */
    private String totla_play_number;
    private String update_at;
    private String view_count;

    public String getActivity_poster_type() {
        return activity_poster_type;
    }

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

    public String getCreate_at() {
        return create_at;
    }

    public String getCreate_at_str() {
        return create_at_str;
    }

    public String getDisplay_app() {
        return display_app;
    }

    public String getFavorite_number() {
        return favorite_number;
    }

    public List<String> getHead_img_list() {
        return head_img_list;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored Boolean, which may be null, so callers must check for null before
     * unboxing. It is named getIs_recommended rather than isIs_recommended because its type is
     * Boolean, not boolean.
     */
    public Boolean getIs_recommended() {
        return is_recommended;
    }

    public Boolean getIs_top() {
        return is_top;
    }

    public String getOperation_tag_name() {
        return operation_tag_name;
    }

    public String getOperator() {
        return operator;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_poster() {
        return share_poster;
    }

    public String getStatus() {
        return status;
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

    public String getUpdate_at() {
        return update_at;
    }

    public String getView_count() {
        return view_count;
    }

    /**
     * The is prefix goes with the primitive boolean, so bean lookup reports this property as
     * if_favor.
     */
    public boolean isIf_favor() {
        return if_favor;
    }

    public void setActivity_poster_type(String activity_poster_type) {
        this.activity_poster_type = activity_poster_type;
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

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setCreate_at_str(String create_at_str) {
        this.create_at_str = create_at_str;
    }

    public void setDisplay_app(String display_app) {
        this.display_app = display_app;
    }

    public void setFavorite_number(String favorite_number) {
        this.favorite_number = favorite_number;
    }

    /**
     * Keeps the given reference without copying it; passing null clears the list.
     */
    public void setHead_img_list(List<String> head_img_list) {
        this.head_img_list = head_img_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_favor(boolean if_favor) {
        this.if_favor = if_favor;
    }

    public void setIs_recommended(Boolean is_recommended) {
        this.is_recommended = is_recommended;
    }

    public void setIs_top(Boolean is_top) {
        this.is_top = is_top;
    }

    public void setOperation_tag_name(String operation_tag_name) {
        this.operation_tag_name = operation_tag_name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public void setShare_poster(String share_poster) {
        this.share_poster = share_poster;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Like the other count fields, this takes any String, including one that is not a number.
     */
    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
}
