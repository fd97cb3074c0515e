/*
 * Pairs a user id with an ArrayList of ProductBase entries; ProductBase has no import, so it
 * resolves to this same package. The list reference is stored and returned as is, with no copy.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.util.ArrayList;

public class Product_Vos {

    private ArrayList<ProductBase> user_favor_product_base_vos;
    private String user_id;

    public ArrayList<ProductBase> getUser_favor_product_base_vos() {
        return this.user_favor_product_base_vos;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_favor_product_base_vos(ArrayList<ProductBase> user_favor_product_base_vos) {
        this.user_favor_product_base_vos = user_favor_product_base_vos;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
