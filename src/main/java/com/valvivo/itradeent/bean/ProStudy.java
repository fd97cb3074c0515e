/*
 * Holds a course entry as an int content_type, an id and a title, and implements TtainBean.Item
 * with a getTypeString that returns null. content_type reads 0 until setContent_type is called.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * 投顾资料 - 课程
 */

public class ProStudy implements Serializable, TtainBean.Item {

    private int content_type;
    private String id;
    private String title;

    public int getContent_type() {
        return content_type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTypeString() {
        return null;
    }
}
