/*
 * Holds one article's text fields, an id, a private flag, share info and a list of product beans
 * as a serializable value. Every field has a plain getter and setter with no checks.
 */
package com.valvivo.itradeent.bean;

import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleItem implements Serializable {
    private String comments;
    private String content;
    private String head_img;
    private String id;
    private String title;
    /**
     * isPrivate_status returns false until this is set to true.
     */
    private boolean private_status = false;
    /**
     * Public, and also reachable through getShare_info and setShare_info; all three read and write
     * the same field.
     */
    public Share_Info share_info;
    private ArrayList<TradiongListBean> article_products;

    /**
     * Returns the stored list itself, so changes made through it are seen by this object; it is
     * null until set.
     */
    public ArrayList<TradiongListBean> getArticle_products() {
        return article_products;
    }

    public String getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPrivate_status() {
        return private_status;
    }

    public void setArticle_products(ArrayList<TradiongListBean> article_products) {
        this.article_products = article_products;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrivate_status(boolean private_status) {
        this.private_status = private_status;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
