/*
 * Describes one customer by name, phone and user id, together with an avatar URL and three
 * wx-prefixed strings. The class only stores these values and derives nothing from them.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class CustomerItem implements Serializable {
    private String name;
    private String wx_name;
    /**
     * This is a URL string only; nothing here loads or checks the image.
     */
    private String avatar_url;
    private String phone;
    /**
     * user_id, wx_id and wx_info_id are three separate strings. Nothing here links them or
     * requires one to be set when another is.
     */
    private String user_id;
    private String wx_id;
    private String wx_info_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public String getWx_info_id() {
        return wx_info_id;
    }

    public void setWx_info_id(String wx_info_id) {
        this.wx_info_id = wx_info_id;
    }
}
