package com.dalmevan.itrade_bean.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response/request bean; fields as the server names them.
 */
public class CardUserSimple implements Serializable {
    private String name;
    private String phone;
    private ArrayList<Object> news_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<Object> getNews_list() {
        return news_list;
    }

    public void setNews_list(ArrayList<Object> news_list) {
        this.news_list = news_list;
    }
}
