/*
 * Holds one person's profile in sixteen fields: fifteen strings covering contact details,
 * location, company, duty, background and advisor, plus one boolean. Every accessor reads or
 * writes its field as is, with no parsing, trimming or checks, so empty and null values pass
 * through unchanged.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class SneakBean implements Serializable {
    private String gender;
    private String role;
    /**
     * Underscore field names like this one carry into the accessor names, here getCompany_name and
     * setCompany_name.
     */
    private String company_name;
    private String name;
    private String phone;
    private String email;
    private String wechat_number;
    /**
     * Country, province and city are three separate strings, and nothing here checks that they
     * agree.
     */
    private String country;
    private String province;
    private String city;
    private String duty;
    private String work_background;
    /**
     * This is a string even though its name reads as a count, so any arithmetic needs parsing
     * first.
     */
    private String track_num;
    private String invest_advisor;
    private String id;
    /**
     * This is a primitive boolean that is false until set. The is_ prefix makes its accessors
     * isIs_update and setIs_update.
     */
    private boolean is_update;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getWork_background() {
        return work_background;
    }

    public void setWork_background(String work_background) {
        this.work_background = work_background;
    }

    public String getTrack_num() {
        return track_num;
    }

    public void setTrack_num(String track_num) {
        this.track_num = track_num;
    }

    public String getInvest_advisor() {
        return invest_advisor;
    }

    public void setInvest_advisor(String invest_advisor) {
        this.invest_advisor = invest_advisor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_update() {
        return is_update;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }
}
