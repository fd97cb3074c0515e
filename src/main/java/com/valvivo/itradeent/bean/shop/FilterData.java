/*
 * Serializable bundle of filter settings: two display flags and a list of FilterBean sub-types.
 * They are filled through setters and read back unchanged.
 */
package com.valvivo.itradeent.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterData implements Serializable {
    /**
     * Both flags default to false until their setters run.
     */
    private boolean is_show_management_tag;
    private boolean is_show_team_product_tag;

    /**
     * Returns the list reference held, not a copy, or null when setProduct_sub_type_vos was never
     * called. The field it reads is declared just below.
     */
    public ArrayList<FilterBean> getProduct_sub_type_vos() {
        return product_sub_type_vos;
    }

    private ArrayList<FilterBean> product_sub_type_vos;

    public boolean isIs_show_management_tag() {
        return is_show_management_tag;
    }

    public boolean isIs_show_team_product_tag() {
        return is_show_team_product_tag;
    }

    public void setIs_show_management_tag(boolean is_show_management_tag) {
        this.is_show_management_tag = is_show_management_tag;
    }

    public void setIs_show_team_product_tag(boolean is_show_team_product_tag) {
        this.is_show_team_product_tag = is_show_team_product_tag;
    }

    public void setProduct_sub_type_vos(ArrayList<FilterBean> product_sub_type_vos) {
        this.product_sub_type_vos = product_sub_type_vos;
    }

}
