/*
 * Holds three strings, floor_id, floor_num and url, with getters, setters and a toString that
 * quotes each one. Because floor_num is text, sorting by it is lexical, so "10" comes before "9"
 * unless the values are parsed first.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Floor_list implements Serializable{

    private String floor_id;
    private String floor_num;
    private String url;

    public String getFloor_id() {
        return floor_id;
    }

    public String getFloor_num() {
        return floor_num;
    }

    public String getUrl() {
        return url;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public void setFloor_num(String floor_num) {
        this.floor_num = floor_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Floor_list{" +
                "floor_id='" + floor_id + '\'' +
                ", floor_num='" + floor_num + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
