/*
 * Holds one client search result: an id, names, a phone, chat ids, type details, a tracking time,
 * an avatar URL and a list of type tags. It is Serializable, and each accessor only reads or
 * assigns its field, so values, null included, pass through as given.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientSearchBean implements Serializable{
    private String id;
    private String name;
    /**
     * short_name and short_letter are separate fields; setting name derives neither of them.
     */
    private String short_name;
    private String phone;
    private String wx_id;
    private String wx_info_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getShort_letter() {
        return short_letter;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getTrack_time() {
        return track_time;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_type_desc() {
        return user_type_desc;
    }

    public ArrayList<String> getUser_type_tags() {
        return user_type_tags;
    }

    public String getWx_id() {
        return wx_id;
    }

    public String getWx_info_id() {
        return wx_info_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShort_letter(String short_letter) {
        this.short_letter = short_letter;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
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

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public void setWx_info_id(String wx_info_id) {
        this.wx_info_id = wx_info_id;
    }

    /**
     * user_type, user_type_desc and user_type_tags are stored separately, so nothing keeps the
     * description or the tags in line with the type.
     */
    private String user_type;
    private String user_type_desc;
    private String track_time;
    private String short_letter;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    private String avatar_url;

    /**
     * Public, unlike the other fields, so it can be replaced without its setter; getUser_type_tags
     * returns this same list.
     */
    public ArrayList<String> user_type_tags;
}
