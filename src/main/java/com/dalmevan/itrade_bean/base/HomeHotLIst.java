/*
 * Holds one page of a list plus assorted counters and author details: a payload of type T, paging
 * fields, int counts, author strings and boolean flags. It carries no logic beyond accessors and a
 * toString, and each private field is reached through its own getter and setter.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

/**
 * T is unbounded yet the class is Serializable. Serializing an instance only succeeds if the
 * object in list is itself serializable; otherwise Java serialization throws
 * NotSerializableException.
 */
public class HomeHotLIst<T> implements Serializable {
    private String author_article_count;
    private String author_head_img;
    private String author_name;
    private boolean can_invite_staff;
    private String flag_type;
    private boolean has_add;
    /**
     * Read through isIs_last_page; it defaults to false, so an instance built without it reads as
     * having more pages.
     */
    private boolean is_last_page;
    /**
     * is_statement and the int counters below default to 0 when never set, so zero also stands for
     * absent.
     */
    private int is_statement;
    /**
     * Typed as T rather than a collection, so the payload may be a List or any other object;
     * getList returns the stored reference itself.
     */
    private T list;
    private int overdue_num;
    /**
     * Kept as a String here, while ListBean keeps page_size as an Integer, so moving values
     * between the two needs conversion.
     */
    private String page_size;
    private String product_detail_url_domain;
    private String service_phone;
    private int to_be_confirmed_num;
    private int to_be_settled_num;
    private int un_claimed_channel_count;

    public String getAuthor_article_count() {
        return this.author_article_count;
    }

    public String getAuthor_head_img() {
        return this.author_head_img;
    }

    public String getAuthor_name() {
        return this.author_name;
    }

    public String getFlag_type() {
        return this.flag_type;
    }

    public int getIs_statement() {
        return this.is_statement;
    }

    public T getList() {
        return this.list;
    }

    public int getOverdue_num() {
        return this.overdue_num;
    }

    public String getPage_size() {
        return this.page_size;
    }

    public String getProduct_detail_url_domain() {
        return this.product_detail_url_domain;
    }

    public String getService_phone() {
        return this.service_phone;
    }

    public int getTo_be_confirmed_num() {
        return this.to_be_confirmed_num;
    }

    public int getTo_be_settled_num() {
        return this.to_be_settled_num;
    }

    public int getUn_claimed_channel_count() {
        return this.un_claimed_channel_count;
    }

    public boolean isCan_invite_staff() {
        return this.can_invite_staff;
    }

    public boolean isHas_add() {
        return this.has_add;
    }

    public boolean isIs_last_page() {
        return this.is_last_page;
    }

    public void setAuthor_article_count(String author_article_count) {
        this.author_article_count = author_article_count;
    }

    public void setAuthor_head_img(String author_head_img) {
        this.author_head_img = author_head_img;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCan_invite_staff(boolean can_invite_staff) {
        this.can_invite_staff = can_invite_staff;
    }

    public void setFlag_type(String flag_type) {
        this.flag_type = flag_type;
    }

    public void setHas_add(boolean has_add) {
        this.has_add = has_add;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setIs_statement(int is_statement) {
        this.is_statement = is_statement;
    }

    public void setList(T list) {
        this.list = list;
    }

    public void setOverdue_num(int overdue_num) {
        this.overdue_num = overdue_num;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setProduct_detail_url_domain(String product_detail_url_domain) {
        this.product_detail_url_domain = product_detail_url_domain;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public void setTo_be_confirmed_num(int to_be_confirmed_num) {
        this.to_be_confirmed_num = to_be_confirmed_num;
    }

    public void setTo_be_settled_num(int to_be_settled_num) {
        this.to_be_settled_num = to_be_settled_num;
    }

    public void setUn_claimed_channel_count(int un_claimed_channel_count) {
        this.un_claimed_channel_count = un_claimed_channel_count;
    }

    /**
     * Prints only is_last_page, list and page_size, so the counters and author fields never appear
     * in its output.
     */
    public String toString() {
        return "HomeHotLIst{is_last_page=" + this.is_last_page + ", list=" + this.list + ", page_size='" + this.page_size + "'}";
    }
}
