/*
 * Holds an item id and name plus a file URL; toString gives only the item name.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FFCompanyPro implements Serializable {
    private int item_id;
    private String item_name;
    private String permium_example_file_url;

    public FFCompanyPro() {
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPermium_example_file_url() {
        return permium_example_file_url;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    /**
     * Unlike the other setters this returns the object itself, so calls can chain, as in new
     * FFCompanyPro(7, "A").setPermium_example_file_url(url).
     */
    public FFCompanyPro setPermium_example_file_url(String permium_example_file_url) {
        this.permium_example_file_url = permium_example_file_url;
        return this;
    }

    @Override
    public String toString() {
        return item_name;
    }

    /**
     * Leaves the file URL null until its setter is called.
     */
    public FFCompanyPro(int item_id, String item_name) {
        this.item_id = item_id;
        this.item_name = item_name;


    }
}
