/*
 * Team member record for a management company, linked by management_id, holding a name, position,
 * introduction, logo URL and sort key, all as Strings. It has only getters, setters and a toString
 * that quotes every field, with no validation or derived values.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdManagement_Team_Members implements Serializable{
    //管理公司团队信息

    private String   id;
    private String   introduction;
    private String   logo_url;
    private String   management_id;
    private String   name;
    private String   position;
    /**
     * The sort key is a String, so ordering by it as text puts "10" before "9". It has to be
     * parsed to sort numerically.
     */
    private String   sort;
    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getManagement_id() {
        return management_id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getSort() {
        return sort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setManagement_id(String management_id) {
        this.management_id = management_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Prints all seven fields in quotes, including the full introduction, and a null field
        // appears as 'null'.
        return "TrdManagement_Team_Members{" +
                "id='" + id + '\'' +
                ", introduction='" + introduction + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", management_id='" + management_id + '\'' +
                ", name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }


}
