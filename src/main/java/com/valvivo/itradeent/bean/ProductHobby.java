/*
 * Holds one product preference grouping: descriptive text, counts and scores, a list of
 * TradiongListBean product items, a list of Wx_User_Like entries and a local isDate flag. Apart
 * from isDate, each field is set and read through plain accessors, and none is derived from
 * another.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductHobby implements Serializable {

    private String content;
    private String id;
    private String name;
    /**
     * people_num, percent and total_score are Strings, so nothing here ensures they are numeric or
     * that percent agrees with people_num; callers must parse them.
     */
    private String people_num;
    private String percent;
    private ArrayList<TradiongListBean> product_list_items;
    private String product_type;
    private String total_score;
    private ArrayList<Wx_User_Like> wx_user_like;
    /**
     * isDate is set to false explicitly, which matches the Java default. Its accessors are named
     * isDate and setDate, so bean tools see a property called date rather than isDate.
     */
    private boolean isDate = false;

    public boolean isDate() {
        return isDate;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getPercent() {
        return percent;
    }

    public ArrayList<TradiongListBean> getProduct_list_items() {
        return product_list_items;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getTotal_score() {
        return total_score;
    }

    public ArrayList<Wx_User_Like> getWx_user_like() {
        return wx_user_like;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setProduct_list_items(ArrayList<TradiongListBean> product_list_items) {
        this.product_list_items = product_list_items;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setWx_user_like(ArrayList<Wx_User_Like> wx_user_like) {
        this.wx_user_like = wx_user_like;
    }
}
