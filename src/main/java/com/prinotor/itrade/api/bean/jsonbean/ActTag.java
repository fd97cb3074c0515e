/*
 * Holds one tag's settings: scalar values plus four lists of BasicNameValue entries (city_query,
 * general_sort, interest_tag_query, time_query). The ints id, content_type, show_type and
 * sort_order start at 0, so an unset value cannot be told from 0, unlike ActTitleBean, which keeps
 * similar values as nullable Integer. No toString is defined, so logging shows only the default
 * class name and hash.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActTag implements Serializable {

    /**
     * The four BasicNameValue lists are stored and returned by reference; any of them may be null,
     * and edits to a returned list change this tag.
     */
    private ArrayList<BasicNameValue> city_query;
    private int content_type;
    private String created_at;
    private ArrayList<BasicNameValue> general_sort;
    /**
     * Primitive boolean, so false covers both an explicit false and a value that was never set.
     */
    private boolean has_build_live_activity;
    private int id;
    private ArrayList<BasicNameValue> interest_tag_query;
    private int show_type;
    /**
     * Kept exactly as given; nothing here sorts by it or checks it for duplicates.
     */
    private int sort_order;
    private String tag_name;
    private ArrayList<BasicNameValue> time_query;


    public ArrayList<BasicNameValue> getCity_query() {
        return city_query;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ArrayList<BasicNameValue> getGeneral_sort() {
        return general_sort;
    }

    public int getId() {
        return id;
    }

    public ArrayList<BasicNameValue> getInterest_tag_query() {
        return interest_tag_query;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getSort_order() {
        return sort_order;
    }

    public String getTag_name() {
        return tag_name;
    }

    public ArrayList<BasicNameValue> getTime_query() {
        return time_query;
    }

    public boolean isHas_build_live_activity() {
        return has_build_live_activity;
    }

    public void setCity_query(ArrayList<BasicNameValue> city_query) {
        this.city_query = city_query;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGeneral_sort(ArrayList<BasicNameValue> general_sort) {
        this.general_sort = general_sort;
    }

    public void setHas_build_live_activity(boolean has_build_live_activity) {
        this.has_build_live_activity = has_build_live_activity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest_tag_query(ArrayList<BasicNameValue> interest_tag_query) {
        this.interest_tag_query = interest_tag_query;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTime_query(ArrayList<BasicNameValue> time_query) {
        this.time_query = time_query;
    }
}
