/*
 * Holds the data for an account-opening poster: an advisor id and name, a poster image string, a
 * title, a hint and a nested Share_Info object. It carries no logic. Every field has a plain
 * getter and setter, and all but one field are also public, so values can be read or written
 * either way.
 */
package com.dalmevan.itrade_bean.account;

import com.dalmevan.itrade_bean.base.Share_Info;

public class OpenAccountPoster {
    /**
     * Boxed Integer, so it stays null until set, and unboxing an unset value throws
     * NullPointerException.
     */
    public Integer advisor_id;
    public String advisor_name;
    public String poster_image;
    /**
     * Unlike the other fields this one is private, so callers must go through its getter and
     * setter.
     */
    private Share_Info security_open_account_share_info_vo;
    public String security_open_hint;
    public String security_open_title;

    public Integer getAdvisor_id() {
        return this.advisor_id;
    }

    public String getAdvisor_name() {
        return this.advisor_name;
    }

    public String getPoster_image() {
        return this.poster_image;
    }

    public Share_Info getSecurity_open_account_share_info_vo() {
        return this.security_open_account_share_info_vo;
    }

    public String getSecurity_open_hint() {
        return this.security_open_hint;
    }

    public String getSecurity_open_title() {
        return this.security_open_title;
    }

    public void setAdvisor_id(Integer advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public void setSecurity_open_account_share_info_vo(Share_Info security_open_account_share_info_vo) {
        this.security_open_account_share_info_vo = security_open_account_share_info_vo;
    }

    public void setSecurity_open_hint(String security_open_hint) {
        this.security_open_hint = security_open_hint;
    }

    public void setSecurity_open_title(String security_open_title) {
        this.security_open_title = security_open_title;
    }
}
