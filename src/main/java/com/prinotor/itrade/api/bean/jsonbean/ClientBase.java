/*
 * Gathers one client's summary record in a flat mutable object, with fields such as phone, email,
 * browse counts and times, tag lists and wx identifiers. Every field is public and also has a
 * getter and setter that keep the underscore name. Because the setters only assign, direct field
 * access and the accessors behave the same. Almost every field is a String, including counts and
 * scores, so nothing in this class parses, validates or converts values.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no declared serialVersionUID. The id is computed from the class shape, so
 * adding, removing or retyping a field alters it.
 */
public class ClientBase implements Serializable {
    /**
     * The public fields start as null (is_track starts as false) and accept any value, since no
     * code in the class checks input.
     */
    public String age;
    public String avatar_url;
    /**
     * browse_counts, order_count, hot_scores and vote_amount are Strings, so sorting compares
     * text: "10" sorts before "9". Convert them before doing arithmetic or ordering.
     */
    public String browse_counts;
    public String browse_time_length;
    public String complete_percent;
    public String education;
    public String email;
    public String gender;
    public String hot_scores;
    public String id;
    public String income;
    public String industry;
    public String intention;
    /**
     * The only primitive field. It defaults to false, so an unset value can't be told apart from
     * an explicit false; its getter is isIs_track.
     */
    public boolean is_track;
    public String occupation;
    public String order_count;
    public String phone;
    public String recent_browse_time;
    public String risk_preference;
    public String user_name_cn;
    /**
     * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList and not
     * another List implementation.
     */
    public ArrayList<String> user_tags;
    public String user_type;
    public String user_type_desc;
    public ArrayList<String> user_type_tags;
    public String vote_amount;
    public String wx_id;
    public String wx_nick_name;

    public String getAge() {
        return age;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBrowse_counts() {
        return browse_counts;
    }

    public String getBrowse_time_length() {
        return browse_time_length;
    }

    public String getComplete_percent() {
        return complete_percent;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHot_scores() {
        return hot_scores;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntention() {
        return intention;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecent_browse_time() {
        return recent_browse_time;
    }

    public String getRisk_preference() {
        return risk_preference;
    }

    public String getUser_name_cn() {
        return user_name_cn;
    }

    /**
     * Returns the stored list itself, so adding a tag through the result changes this object too.
     */
    public ArrayList<String> getUser_tags() {
        return user_tags;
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

    public String getVote_amount() {
        return vote_amount;
    }

    public String getWx_id() {
        return wx_id;
    }

    public String getWx_nick_name() {
        return wx_nick_name;
    }

    public boolean isIs_track() {
        return is_track;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBrowse_counts(String browse_counts) {
        this.browse_counts = browse_counts;
    }

    public void setBrowse_time_length(String browse_time_length) {
        this.browse_time_length = browse_time_length;
    }

    public void setComplete_percent(String complete_percent) {
        this.complete_percent = complete_percent;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHot_scores(String hot_scores) {
        this.hot_scores = hot_scores;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public void setIs_track(boolean is_track) {
        this.is_track = is_track;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecent_browse_time(String recent_browse_time) {
        this.recent_browse_time = recent_browse_time;
    }

    public void setRisk_preference(String risk_preference) {
        this.risk_preference = risk_preference;
    }

    public void setUser_name_cn(String user_name_cn) {
        this.user_name_cn = user_name_cn;
    }

    public void setUser_tags(ArrayList<String> user_tags) {
        this.user_tags = user_tags;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUser_type_desc(String user_type_desc) {
        this.user_type_desc = user_type_desc;
    }

    /**
     * Stores the given reference as is, so later edits the caller makes to that list show up here.
     */
    public void setUser_type_tags(ArrayList<String> user_type_tags) {
        this.user_type_tags = user_type_tags;
    }

    public void setVote_amount(String vote_amount) {
        this.vote_amount = vote_amount;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public void setWx_nick_name(String wx_nick_name) {
        this.wx_nick_name = wx_nick_name;
    }
}
