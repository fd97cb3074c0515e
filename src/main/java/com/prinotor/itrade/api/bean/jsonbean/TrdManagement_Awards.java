/*
 * Award record tied to a management company through management_id, with a URL, name and sort key,
 * all kept as Strings. It has only getters, setters and a toString that quotes every field.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdManagement_Awards implements Serializable{
    private String   awards_url;
    private String   id;
    private String   management_id;
    private String   name;
    /**
     * The sort key is text, so "10" orders before "9" unless it is parsed to a number first.
     */
    private String   sort;
    public String getAwards_url() {
        return awards_url;
    }

    public String getId() {
        return id;
    }

    public String getManagement_id() {
        return management_id;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

     public void setAwards_url(String awards_url) {
        this.awards_url = awards_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManagement_id(String management_id) {
        this.management_id = management_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Every field is printed in quotes, so a null field shows as 'null' and looks the same as
        // the literal text null.
        return "TrdManagement_Awards{" +
                "awards_url='" + awards_url + '\'' +
                ", id='" + id + '\'' +
                ", management_id='" + management_id + '\'' +
                ", name='" + name + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }




}
