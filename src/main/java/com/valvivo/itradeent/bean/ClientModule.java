/*
 * Describes one visited module: its ids, type codes, title, image, link, tag and product fields,
 * plus a set of visit counters and the visitors' head-image URLs. Every method is a plain getter
 * or setter with no check and no link between fields, so this class keeps no counters consistent.
 * All counters are Strings, while topic_type and jump_type are ints that read 0 until set. The
 * class is Serializable, and the String array is written along with the other fields.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ClientModule implements Serializable {
    /**
     * topic_type is an int, while data_type and product_type are Strings, so each comparison needs
     * the matching type.
     */
    private int topic_type;
    private String data_id;

    private String data_type;
    private String latest_visit_time;
    private String title;
    /**
     * total_visit_count and total_visit_uv are separate Strings; nothing derives one from the
     * other or from the product share counters.
     */
    private String total_visit_count;

    public String getData_id() {
        return data_id;
    }

    public String getData_type() {
        return data_type;
    }

    public String getImg() {
        return img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getLatest_visit_time() {
        return latest_visit_time;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getProduct_article_share_visit_count() {
        return product_article_share_visit_count;
    }

    public String getProduct_file_share_visit_count() {
        return product_file_share_visit_count;
    }

    public String getProduct_share_visit_count() {
        return product_share_visit_count;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProduct_video_share_visit_count() {
        return product_video_share_visit_count;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public String getTotal_visit_count() {
        return total_visit_count;
    }

    public String getTotal_visit_uv() {
        return total_visit_uv;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object; it is null until
     * set.
     */
    public String[] getVisit_user_head_img_list() {
        return visit_user_head_img_list;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setLatest_visit_time(String latest_visit_time) {
        this.latest_visit_time = latest_visit_time;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_article_share_visit_count(String product_article_share_visit_count) {
        this.product_article_share_visit_count = product_article_share_visit_count;
    }

    public void setProduct_file_share_visit_count(String product_file_share_visit_count) {
        this.product_file_share_visit_count = product_file_share_visit_count;
    }

    public void setProduct_share_visit_count(String product_share_visit_count) {
        this.product_share_visit_count = product_share_visit_count;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProduct_video_share_visit_count(String product_video_share_visit_count) {
        this.product_video_share_visit_count = product_video_share_visit_count;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public void setTotal_visit_count(String total_visit_count) {
        this.total_visit_count = total_visit_count;
    }

    public void setTotal_visit_uv(String total_visit_uv) {
        this.total_visit_uv = total_visit_uv;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through the getter.
     */
    public void setVisit_user_head_img_list(String[] visit_user_head_img_list) {
        this.visit_user_head_img_list = visit_user_head_img_list;
    }

    private String total_visit_uv;
    private String[] visit_user_head_img_list;
    private String img;
    private int jump_type;

    private String tag_name;
    private String jump_web_url;
    private String prd_base_id;
    /**
     * The four product share counters are stored apart from the totals: setting
     * product_article_share_visit_count, for example, leaves total_visit_count unchanged.
     */
    private String product_share_visit_count;
    private String product_article_share_visit_count;
    private String product_file_share_visit_count;
    private String product_video_share_visit_count;
    private String product_type;
}
