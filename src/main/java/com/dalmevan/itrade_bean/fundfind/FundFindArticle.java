/*
 * Carries one article's data as plain fields with getters and setters: identifiers (id, fund_id,
 * info_code), a link and header image, a type code with its display text, a title and several date
 * strings. No field is parsed or validated.
 */
package com.dalmevan.itrade_bean.fundfind;

/**
 * 文章
 */
public class FundFindArticle {
    private String info_code;
    private String url;
    /**
     * created_at, updated_at, show_date and produce_date are all kept as the strings that were
     * set, so any ordering or formatting has to parse them first.
     */
    private String created_at;
    private String head_img;

    /**
     * An int, so an unset fund_id reads as 0 rather than null, and code cannot tell a missing
     * value from 0.
     */
    private int fund_id;
    private String type;
    /**
     * Set independently of type; nothing here keeps the two in step.
     */
    private String type_cn;
    private String median_name;

    private String title;
    private String show_date;
    /**
     * Also an int that defaults to 0 when never set.
     */
    private int id;
    private String produce_date;//发布时间
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public int getFund_id() {
        return fund_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getId() {
        return id;
    }

    public String getInfo_code() {
        return info_code;
    }

    public String getMedian_name() {
        return median_name;
    }

    public String getProduce_date() {
        return produce_date;
    }

    public String getShow_date() {
        return show_date;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_cn() {
        return type_cn;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFund_id(int fund_id) {
        this.fund_id = fund_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo_code(String info_code) {
        this.info_code = info_code;
    }

    public void setMedian_name(String median_name) {
        this.median_name = median_name;
    }

    public void setProduce_date(String produce_date) {
        this.produce_date = produce_date;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
