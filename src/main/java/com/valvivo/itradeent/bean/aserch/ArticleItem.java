/*
 * Serializable search result for an article: id, title, comments, header image and a web address
 * to open. It reports itself to SearchItem users as tab type 2.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class ArticleItem implements Serializable,SearchItem {
    private String article_id;
    private String comments;
    private String head_img;
    /**
     * Stored exactly as given; no check is made that it is a well-formed address.
     */
    private String jump_web_url;
    private String title;

    public String getArticle_id() {
        return article_id;
    }

    public String getComments() {
        return comments;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getTitle() {
        return title;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getTabType() {
        // Fixed at 2, distinct from the codes returned by ProductItem (1), ActivityItem (3),
        // StudyItem (4) and PlanItem (8).
        return 2;
    }
}
