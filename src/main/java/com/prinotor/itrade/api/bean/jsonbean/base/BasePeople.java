/*
 * Holds people_id, people_name and people_head_img with plain getters and setters. Because
 * people_id is an int, it reads 0 when never set, while the two Strings read null.
 */
package com.prinotor.itrade.api.bean.jsonbean.base;

import java.io.Serializable;

public class BasePeople implements Serializable{

    private int people_id;
    private String people_name;
    private String people_head_img;

    public String getPeople_head_img() {
        return people_head_img;
    }

    public int getPeople_id() {
        return people_id;
    }

    public String getPeople_name() {
        return people_name;
    }

    public void setPeople_head_img(String people_head_img) {
        this.people_head_img = people_head_img;
    }

    public void setPeople_id(int people_id) {
        this.people_id = people_id;
    }

    public void setPeople_name(String people_name) {
        this.people_name = people_name;
    }
}
