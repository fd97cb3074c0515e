/*
 * Holds one client record tied to an advisor: names, contact details, channel, intention, favoured
 * products and appointment and order figures. Every field is a String with a plain getter and
 * setter, and toString prints them all on one line. The class is Serializable, so records can go
 * through Java serialization.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class List_Vos implements Serializable{

    private String advisor_id;   //投顾ID
    private String advisor_name;   //投顾名字
    /**
     * This count, order_count and sum_amount are all strings, so any arithmetic needs parsing by
     * the caller. Compared as text, "10" sorts before "9".
     */
    private String appointment_count;   //预约数
    private String email;   //邮箱
    private String first_name;
    private String id;
    private String intention;
    private String last_name;
    private String name;
    private String order_count;   //订单数
    private String order_date;   //订单日期
    private String phone;
    private String sum_amount;
    private String track;   // 渠道
    /**
     * A single String, not a list, so any splitting into separate products is left to the caller.
     */
    private String user_favor_products;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public String getAppointment_count() {
        return appointment_count;
    }

    public void setAppointment_count(String appointment_count) {
        this.appointment_count = appointment_count;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getUser_favor_products() {
        return user_favor_products;
    }

    public void setUser_favor_products(String user_favor_products) {
        this.user_favor_products = user_favor_products;
    }

    @Override
    public String toString() {
        return "List_Vos{" +
                "advisor_id='" + advisor_id + '\'' +
                ", advisor_name='" + advisor_name + '\'' +
                ", appointment_count='" + appointment_count + '\'' +
                ", email='" + email + '\'' +
                ", first_name='" + first_name + '\'' +
                ", id='" + id + '\'' +
                ", intention='" + intention + '\'' +
                ", last_name='" + last_name + '\'' +
                ", name='" + name + '\'' +
                ", order_count='" + order_count + '\'' +
                ", order_date='" + order_date + '\'' +
                ", phone='" + phone + '\'' +
                ", sum_amount='" + sum_amount + '\'' +
                ", track='" + track + '\'' +
                ", user_favor_products='" + user_favor_products + '\'' +
                '}';
    }
}
