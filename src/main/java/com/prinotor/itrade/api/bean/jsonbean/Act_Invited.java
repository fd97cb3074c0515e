/*
 * Holds one activity record as plain fields, each with a getter and setter, and prints every field
 * in toString. It implements Serializable and does not validate, parse or link any value. The
 * field names match the keys in the table in the class comment, and each field keeps that table's
 * type. Times, counts and flags are mostly strings, and only is_over is a true boolean. The one
 * nested type is the UserList element of apply_user_list.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 被邀活动
 *
 */

public class Act_Invited implements Serializable{
//    activity_tag_list	活动标签	[string]
//    apply_num	报名人数	string
//    apply_user_list		报名人员列表	[object]
//    broadcast_url	广播地址	string
//    charge	费用
//    city		城市	string
//    create_date_str	创建时间	string
//    end_time	报名截止时间	string
//    id		活动id	string
//    is_need_legalized	是否需要实名认证	string
//    is_over	活动是否结束	boolean
//    logo		活动logo	string
//    logo_live_tips	活动直播中logo	string
//    name		活动名称	string
//    playback_url	回放地址	string
//    star_time	活动开始时间	string



    private List<String> activity_tag_list;
    /**
     * Kept as text, not a number, so a count such as "12" must be parsed before any arithmetic.
     * Integer.parseInt throws NumberFormatException on null or on text that is not digits.
     */
    private String apply_num;
    /**
     * Elements are UserList objects. When an instance is serialized, this list and each element go
     * with it, so both the list's runtime type and UserList must be serializable.
     */
    private List<UserList> apply_user_list;
    private String broadcast_url;
    private String charge;
    private String city;
    private String create_date_str;
    private String end_time;
    private String id;
    private String is_need_legalized;
    /**
     * The only primitive field: if the source never sets it, it stays false, so an activity with
     * no data reads as not over.
     */
    private boolean is_over;
    private String logo;
    private String logo_live_tips;
    private String name;
    private String playback_url;
    /**
     * Start and end times stay unparsed strings, so ordering them with String.compareTo gives time
     * order only when both share one fixed-width format.
     */
    private String star_time;

    public List<String> getActivity_tag_list() {
        return activity_tag_list;
    }

    public String getApply_num() {
        return apply_num;
    }

    public List<UserList> getApply_user_list() {
        return apply_user_list;
    }

    public String getBroadcast_url() {
        return broadcast_url;
    }

    public String getCharge() {
        return charge;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_date_str() {
        return create_date_str;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_need_legalized() {
        return is_need_legalized;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_live_tips() {
        return logo_live_tips;
    }

    public String getName() {
        return name;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getStar_time() {
        return star_time;
    }

    /**
     * Uses the JavaBeans is-prefix for a boolean, so bean introspection sees the property as
     * is_over, matching setIs_over.
     */
    public boolean isIs_over() {
        return is_over;
    }

    public void setActivity_tag_list(List<String> activity_tag_list) {
        this.activity_tag_list = activity_tag_list;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public void setApply_user_list(List<UserList> apply_user_list) {
        this.apply_user_list = apply_user_list;
    }

    public void setBroadcast_url(String broadcast_url) {
        this.broadcast_url = broadcast_url;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_date_str(String create_date_str) {
        this.create_date_str = create_date_str;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_need_legalized(String is_need_legalized) {
        this.is_need_legalized = is_need_legalized;
    }

    public void setIs_over(boolean is_over) {
        this.is_over = is_over;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_live_tips(String logo_live_tips) {
        this.logo_live_tips = logo_live_tips;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so the UserList entries appear as that class
        // renders them. A null field prints as the word null, for example name='null'.
        return "Act_Invited{" +
                "activity_tag_list=" + activity_tag_list +
                ", apply_num=" + apply_num +
                ", apply_user_list=" + apply_user_list +
                ", broadcast_url='" + broadcast_url + '\'' +
                ", charge='" + charge + '\'' +
                ", city='" + city + '\'' +
                ", create_date_str='" + create_date_str + '\'' +
                ", end_time='" + end_time + '\'' +
                ", id='" + id + '\'' +
                ", is_need_legalized='" + is_need_legalized + '\'' +
                ", is_over='" + is_over + '\'' +
                ", logo='" + logo + '\'' +
                ", logo_live_tips='" + logo_live_tips + '\'' +
                ", name='" + name + '\'' +
                ", playback_url='" + playback_url + '\'' +
                ", star_time='" + star_time + '\'' +
                '}';
    }
}
