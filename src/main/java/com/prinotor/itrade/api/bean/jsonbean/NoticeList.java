/*
 * Holds one notice message: ids, title, type and sub-type, a read flag, jump type and URLs. It
 * also holds order, product, investor and report details and the file names of an attached
 * document. Values are stored and returned without checks. There is no toString override, so
 * printing an instance gives Object's default class name and hash code.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the value is computed from the class and
 * shifts whenever fields change.
 */
public class NoticeList implements Serializable{
    /**
     * create_time, invest_time and report_time are plain strings, with no date parsing or format
     * check.
     */
    private String create_time;
    private String desc_id;
    private String document_name;
    private String file_show_name;
    private String file_type;
    private String id;
    private String invest_time;
    private String investor_name;
    /**
     * Claim state is a String rather than a boolean, so its values must be compared as text.
     */
    private String is_claimed;// 报告领取状态
    /**
     * Boolean wrapper rather than boolean, so it has three states: true, false, and null when
     * never set. Unboxing a null into a boolean throws NullPointerException, so test for null
     * first.
     */
    private Boolean is_read;
    /**
     * Primitive int, so a message without a jump type reads as 0.
     */
    private int jump_type;      //跳转类型
    /**
     * jump_web_url and url are separate fields; nothing here ties one to the other or to
     * jump_type.
     */
    private String jump_web_url;
    private String msg_id;
    private String order_status;// 订单状态
    private String order_status_desc;// 订单状态描述
    private String prd_base_id;
    private String product_name;
    private String report_time;
    private String sub_type; // 消息子类型
    private String title;
    private String type;
    private String url;

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc_id() {
        return desc_id;
    }

    public String getDocument_name() {
        return document_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getId() {
        return id;
    }

    public String getInvest_time() {
        return invest_time;
    }

    public String getInvestor_name() {
        return investor_name;
    }

    public String getIs_claimed() {
        return is_claimed;
    }

    public Boolean getIs_read() {
        return is_read;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getReport_time() {
        return report_time;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc_id(String desc_id) {
        this.desc_id = desc_id;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvest_time(String invest_time) {
        this.invest_time = invest_time;
    }

    public void setInvestor_name(String investor_name) {
        this.investor_name = investor_name;
    }

    public void setIs_claimed(String is_claimed) {
        this.is_claimed = is_claimed;
    }

    public void setIs_read(Boolean is_read) {
        this.is_read = is_read;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
