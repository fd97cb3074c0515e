/*
 * Holds one contact record as twelve strings: ids, creation and change times, name, status, and
 * phone, email, QQ and WeChat details with photo links. Each field has a plain getter and setter,
 * and toString lists eleven of them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class BdDetail implements Serializable {
    /**
     * advisor_id sits beside this record's own id. The class holds it only as text and does not
     * load or check the advisor.
     */
    private String advisor_id;
    /**
     * create_at and modify_at are unparsed strings, so comparing them as times depends on the
     * caller knowing their format.
     */
    private String create_at;
    private String email;
    private String id;
    private String modify_at;
    private String name;
    private String phone;
    private String photo;
    private String qq;
    private String status;
    private String wechat;
    private String wechat_photo;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getModify_at() {
        return modify_at;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQq() {
        return qq;
    }

    public String getStatus() {
        return status;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_photo() {
        return wechat_photo;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModify_at(String modify_at) {
        this.modify_at = modify_at;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_photo(String wechat_photo) {
        this.wechat_photo = wechat_photo;
    }

    @Override
    public String toString() {
        // photo is the one field left out, so logs show wechat_photo but never photo. Every other
        // field prints in quotes, for example a null status as status='null'.
        return "BdDetail{" +
                "advisor_id='" + advisor_id + '\'' +
                ", create_at='" + create_at + '\'' +
                ", email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", modify_at='" + modify_at + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", qq='" + qq + '\'' +
                ", status='" + status + '\'' +
                ", wechat='" + wechat + '\'' +
                ", wechat_photo='" + wechat_photo + '\'' +
                '}';
    }
}
