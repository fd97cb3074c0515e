/*
 * Describes one lead user and that user's visits: the source of the latest visit, several time
 * fields, heat and type descriptors, an unread count and chat ids. It is a plain bean whose
 * getters and setters only read or assign private fields. visit_count is an int that reads 0 until
 * set, while every other field is a String or a list that is null until set. The class is not
 * Serializable.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class CluesUser {
    private String track_type;
    private String latest_visit_source_detail;
    /**
     * unread_count is a String although visit_count is an int, so adding the two needs a parse
     * first.
     */
    private String unread_count;
    /**
     * The latest visit's source type and source detail are stored separately and never checked
     * against each other.
     */
    private String latest_visit_source_type;
    /**
     * date, visit_time, visit_time_str and latest_visit_time are four independent Strings; setting
     * one leaves the others unchanged, so they can disagree.
     */
    private String date;
    private String user_id;
    private String visit_time_str;
    private String name;
    private String visit_time;
    private String wx_id;
    private String hot_degree;
    private String user_type;
    private String user_type_desc;
    private ArrayList<String> user_type_tags;
    /**
     * Reads 0 until set, the same as for a user with no visits.
     */
    private int visit_count;
    private String latest_visit_time;
    private String avatar_url;
    private String wx_info_id;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getDate() {
        return date;
    }

    public String getHot_degree() {
        return hot_degree;
    }

    public String getLatest_visit_source_detail() {
        return latest_visit_source_detail;
    }

    public String getLatest_visit_source_type() {
        return latest_visit_source_type;
    }

    public String getLatest_visit_time() {
        return latest_visit_time;
    }

    public String getName() {
        return name;
    }

    public String getTrack_type() {
        return track_type;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_type_desc() {
        return user_type_desc;
    }

    /**
     * Returns the stored list or null; edits made through it change this object.
     */
    public ArrayList<String> getUser_type_tags() {
        return user_type_tags;
    }

    public int getVisit_count() {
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

    public String getWx_info_id() {
        return wx_info_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHot_degree(String hot_degree) {
        this.hot_degree = hot_degree;
    }

    public void setLatest_visit_source_detail(String latest_visit_source_detail) {
        this.latest_visit_source_detail = latest_visit_source_detail;
    }

    public void setLatest_visit_source_type(String latest_visit_source_type) {
        this.latest_visit_source_type = latest_visit_source_type;
    }

    public void setLatest_visit_time(String latest_visit_time) {
        this.latest_visit_time = latest_visit_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrack_type(String track_type) {
        this.track_type = track_type;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUser_type_desc(String user_type_desc) {
        this.user_type_desc = user_type_desc;
    }

    public void setUser_type_tags(ArrayList<String> user_type_tags) {
        this.user_type_tags = user_type_tags;
    }

    public void setVisit_count(int visit_count) {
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

    public void setWx_info_id(String wx_info_id) {
        this.wx_info_id = wx_info_id;
    }
}
