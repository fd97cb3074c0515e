/*
 * Plain record of one visitor's activity: the display fields (name, title, avatar, user and wx
 * ids), the latest visit's time, type and detail, a visit count and a new-customer flag. Each
 * getter returns its field as stored and each setter overwrites it, with no checks. Unlike the
 * neighbouring beans it does not implement Serializable, so it cannot be passed where Java
 * serialization is required.
 */
package com.valvivo.itradeent.bean;

public class VisitHistory {
    private String avatar_url;
    /**
     * date, visit_time and visit_time_str are three separate strings; nothing here converts one
     * into another or checks that they agree.
     */
    private String date;
    private boolean is_new;// 是否是新客户
    private String latest_visit_detail;
    private String latest_visit_time;
    private String latest_visit_type;
    private String name;
    private String title;
    private String track_type;
    private String user_id;
    /**
     * Kept as a String, so a caller that compares or sums counts must parse it and handle null
     * when it was never set.
     */
    private String visit_count;// 访问次数
    private String visit_time;
    private String visit_time_str;
    private String wx_id;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getDate() {
        return date;
    }

    public String getLatest_visit_detail() {
        return latest_visit_detail;
    }

    public String getLatest_visit_time() {
        return latest_visit_time;
    }

    public String getLatest_visit_type() {
        return latest_visit_type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTrack_type() {
        return track_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public String getVisit_time_str() {
        return visit_time_str;
    }

    public String getWx_id() {
        return wx_id;
    }

    /**
     * Named isIs_new because the field is already called is_new. Bean introspection strips the is
     * prefix and sees the property as is_new. It reads false when never set.
     */
    public boolean isIs_new() {
        return is_new;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public void setLatest_visit_detail(String latest_visit_detail) {
        this.latest_visit_detail = latest_visit_detail;
    }

    public void setLatest_visit_time(String latest_visit_time) {
        this.latest_visit_time = latest_visit_time;
    }

    public void setLatest_visit_type(String latest_visit_type) {
        this.latest_visit_type = latest_visit_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrack_type(String track_type) {
        this.track_type = track_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setVisit_time_str(String visit_time_str) {
        this.visit_time_str = visit_time_str;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }
}
