/*
 * News item for a management company, linked by management_id, with content, an introduction, a
 * logo URL and a sort key, all as Strings. It has only getters, setters and a field-by-field
 * toString, and nothing here checks or shortens any value.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdManagement_News implements Serializable {
    //管理公司新闻
    private String   content;
    private String   id;
    private String   introduction;
    private String   logo_url;
    private String   management_id;
    /**
     * String sort key: "10" sorts before "2" unless it is compared as a number.
     */
    private String   sort;

    public String getContent() {
        return content;
    }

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

    public String getSort() {
        return sort;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Includes the whole content string, so one news item with long content can make log lines
        // very large. That is also the case when it is printed inside TrdManagement.toString.
        return "TrdManagement_News{" +
                "content='" + content + '\'' +
                ", id='" + id + '\'' +
                ", introduction='" + introduction + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", management_id='" + management_id + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
