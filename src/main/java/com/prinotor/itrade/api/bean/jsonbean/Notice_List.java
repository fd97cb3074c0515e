/*
 * Holds one entry of a notice list as ten String properties, each exposed through a plain getter
 * and setter with no validation, conversion or derived state. A new instance has every field null,
 * and values change only through the setters. toString renders the fields for logging. The class
 * is Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * shape, and adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Notice_List implements Serializable {

    private String create_time;
    private String distinction;
    private String id;
    /**
     * The flag is kept as text, not boolean, so callers must compare strings and handle null
     * themselves; nothing here turns it into a true or false value.
     */
    private String is_read;
    private String msg_id;
    private String order_status;
    private String order_status_desc;
    private String sub_type;
    private String title;
    private String type;


    /**
     * The accessor names repeat the field names exactly, so bean introspection sees properties
     * such as create_time and is_read rather than camelCase names.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getDistinction() {
        return distinction;
    }

    public String getId() {
        return id;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistinction(String distinction) {
        this.distinction = distinction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Nine of the ten fields appear, each in single quotes; distinction is left out, so it
        // never shows in logged output. A null field prints as the text null, e.g. title='null',
        // which cannot be told apart from a title whose text really is null.
        return "Notice_List{" +
                "create_time='" + create_time + '\'' +
                ", id='" + id + '\'' +
                ", is_read='" + is_read + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_status_desc='" + order_status_desc + '\'' +
                ", sub_type='" + sub_type + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
