/*
 * Serializable tag bean holding a String id, a name, and app_selected and app_unselected values,
 * with plain accessors.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class HomeTag implements Serializable{

    /**
     * A String id, unlike HomeProTag's int id, so a missing value is null rather than 0.
     */
    private String id;
    private String app_unselected;
    private String name;
    private String app_selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_unselected() {
        return app_unselected;
    }

    public void setApp_unselected(String app_unselected) {
        this.app_unselected = app_unselected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApp_selected() {
        return app_selected;
    }

    public void setApp_selected(String app_selected) {
        this.app_selected = app_selected;
    }
}
