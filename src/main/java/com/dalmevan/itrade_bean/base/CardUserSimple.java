package com.dalmevan.itrade_bean.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response/request bean; fields as the server names them.
 */
public class CardUserSimple implements Serializable {
    private String name;
    private String phone;
    private ArrayList<NewsList> news_list;
    private String avatar;
    private String name_english;
    private String company;
    private String position;
    private String email;
    private String address;
    private String area_code;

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

    public ArrayList<NewsList> getNews_list() {
        return news_list;
    }

    public void setNews_list(ArrayList<NewsList> news_list) {
        this.news_list = news_list;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName_english() {
        return name_english;
    }

    public void setName_english(String name_english) {
        this.name_english = name_english;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
