/*
 * Holds five lists of BeanKeyValue entries, one each for charge type, content type, product tags,
 * sorts and time type. Each list has a plain getter and setter. No list is created here, so each
 * getter returns null until its setter runs.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class CourseKinds {
    /**
     * Getters return the stored list itself, not a copy, so a caller that adds or removes entries
     * changes the list held here.
     */
    private ArrayList<BeanKeyValue> charge_type;
    private ArrayList<BeanKeyValue> content_type;
    private ArrayList<BeanKeyValue> product_tags;
    private ArrayList<BeanKeyValue> sorts;
    private ArrayList<BeanKeyValue> time_type;

    public ArrayList<BeanKeyValue> getCharge_type() {
        return charge_type;
    }

    public ArrayList<BeanKeyValue> getContent_type() {
        return content_type;
    }

    public ArrayList<BeanKeyValue> getProduct_tags() {
        return product_tags;
    }

    public ArrayList<BeanKeyValue> getSorts() {
        return sorts;
    }

    public ArrayList<BeanKeyValue> getTime_type() {
        return time_type;
    }

    public void setCharge_type(ArrayList<BeanKeyValue> charge_type) {
        this.charge_type = charge_type;
    }

    public void setContent_type(ArrayList<BeanKeyValue> content_type) {
        this.content_type = content_type;
    }

    public void setProduct_tags(ArrayList<BeanKeyValue> product_tags) {
        this.product_tags = product_tags;
    }

    public void setSorts(ArrayList<BeanKeyValue> sorts) {
        this.sorts = sorts;
    }

    public void setTime_type(ArrayList<BeanKeyValue> time_type) {
        this.time_type = time_type;
    }
}
