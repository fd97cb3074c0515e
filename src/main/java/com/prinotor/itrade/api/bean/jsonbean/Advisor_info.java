/*
 * Holds one advisor's profile: identity and contact strings, level and branch names, a
 * verification status, a WeChat QR code string and a nested Subscripts object. Every field has a
 * plain getter and setter, and none is checked or derived. Because the class is Serializable,
 * serializing it also serializes the Subscripts value. That type must therefore be serializable
 * whenever the field is non-null, or writing throws NotSerializableException.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.Subscripts;

import java.io.Serializable;

public class Advisor_info implements Serializable {
    /**
     * Kept as a string, so any leading zeros or letters in the number survive unchanged.
     */
    private String card_number;

    //channel_id	渠道id
    private String channel_id;
    //class_name	等级名称
    private String class_name;
    private String code;
    private String email;
    //head_img	头像地址
    private String head_img;
    //higher_class_name	分公司 或 部门
    private String higher_class_name;
    private String id;
    private String introduction;//介绍
    /**
     * A string status, not a boolean, so callers must compare it against the exact text the source
     * sends.
     */
    private String legalize_status;//认证状态
    private String name;
    private String phone;

    private Subscripts subscripts;//海报
    private String wx_qr_code;//微信二维码

    public String getCard_number() {
        return card_number;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHigher_class_name() {
        return higher_class_name;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLegalize_status() {
        return legalize_status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Subscripts getSubscripts() {
        return subscripts;
    }

    public String getWx_qr_code() {
        return wx_qr_code;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHigher_class_name(String higher_class_name) {
        this.higher_class_name = higher_class_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLegalize_status(String legalize_status) {
        this.legalize_status = legalize_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubscripts(Subscripts subscripts) {
        this.subscripts = subscripts;
    }

    public void setWx_qr_code(String wx_qr_code) {
        this.wx_qr_code = wx_qr_code;
    }

    @Override
    public String toString() {
        // Prints six of the fourteen fields: card_number, email, head_img, introduction, name and
        // phone. The ids, class and branch names, status, subscripts and wx_qr_code are left out,
        // so they never appear in any log that relies on this method.
        return "Advisor_info{" +
                "card_number='" + card_number + '\'' +
                ", email='" + email + '\'' +
                ", head_img='" + head_img + '\'' +
                ", introduction='" + introduction + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
