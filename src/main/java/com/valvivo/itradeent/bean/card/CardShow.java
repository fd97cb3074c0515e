/*
 * Serializable entry for one card show setting: an id, a display name and an is_show flag that is
 * false until set.
 */
package com.valvivo.itradeent.bean.card;

import java.io.Serializable;

public class CardShow implements Serializable {


    /**
     * id : 1
     * is_show : true
     * name : str
     */

    private String id;
    private boolean is_show;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * The getter is named isIs_show, the boolean is prefix joined to a field name that already
     * begins with is.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setName(String name) {
        this.name = name;
    }
}
