/*
 * Carries only a name and a head image string, each with a plain getter and setter and null until
 * set.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class CircleMesBean implements Serializable {
    private String head_img;
    private String name;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
