/*
 * Holds one image entry: an image string, two String ids and three Integer codes, each with a
 * getter and setter, plus a toString. No value is checked or converted.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 活动轮播图
 */

public class ActBannerBean implements Serializable{

    private String data_id;
    private String img;
    private String id;
    /**
     * Integer rather than int, so sub_target, target and type can be null when unset. Unboxing any
     * of them into an int while it is null throws NullPointerException.
     */
    private Integer sub_target;
    private Integer target;
    private Integer type;

    public String getData_id() {
        return data_id;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Integer getSub_target() {
        return sub_target;
    }

    public Integer getTarget() {
        return target;
    }

    public Integer getType() {
        return type;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSub_target(Integer sub_target) {
        this.sub_target = sub_target;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field except id. data_id is printed without quotes although it is a String,
        // while img is quoted; for example, img set to a.png prints as img='a.png'.
        return "ActBannerBean{" +
                "data_id=" + data_id +
                ", img='" + img + '\'' +
                ", sub_target=" + sub_target +
                ", target=" + target +
                ", type=" + type +
                '}';
    }
}
