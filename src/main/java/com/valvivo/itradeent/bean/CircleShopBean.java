/*
 * Describes one shop circle entry, with its title, advisor, timestamps, description, link and
 * images, as a plain mutable bean. Its getters return fields and its setters replace them without
 * checks. The list getters and the NewCircle.ImageInfo getter hand back the stored references, so
 * changes made through them alter this bean. The class is not Serializable.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class CircleShopBean {
    private String title;
    private String advisor_name;
    private String advisor_head_img;

    /**
     * type is an int, so it reads 0 until set; nothing here restricts its range.
     */
    private int type;
    private String article_id;
    /**
     * created_at and created_at_str are stored independently, so setting only one lets the two
     * disagree.
     */
    private String created_at_str;
    private String id;
    private String describes;

    private String created_at;
    private String head_img;
    /**
     * Uses the nested ImageInfo type of NewCircle; its accessors keep the field's lower-case m,
     * giving getmImageInfo and setmImageInfo.
     */
    private NewCircle.ImageInfo mImageInfo;
    private String jump_web_url;
    /**
     * img_list and small_pic_urls are separate lists with no enforced pairing, so they may differ
     * in length.
     */
    private ArrayList<String> img_list;
    private ArrayList<String> small_pic_urls;

    public String getAdvisor_head_img() {
        return advisor_head_img;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_at_str() {
        return created_at_str;
    }

    public String getDescribes() {
        return describes;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public ArrayList<String> getSmall_pic_urls() {
        return small_pic_urls;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public NewCircle.ImageInfo getmImageInfo() {
        return mImageInfo;
    }

    public void setAdvisor_head_img(String advisor_head_img) {
        this.advisor_head_img = advisor_head_img;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_at_str(String created_at_str) {
        this.created_at_str = created_at_str;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setSmall_pic_urls(ArrayList<String> small_pic_urls) {
        this.small_pic_urls = small_pic_urls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmImageInfo(NewCircle.ImageInfo mImageInfo) {
        this.mImageInfo = mImageInfo;
    }
}
