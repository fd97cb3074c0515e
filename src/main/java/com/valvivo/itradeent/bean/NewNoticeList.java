/*
 * Describes one notice entry as text fields plus two ints, an unread count and an item type. It is
 * filled field by field after the empty constructor, or seeded through a four-argument
 * constructor.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class NewNoticeList implements Serializable {

    /**
     * Leaves every String null and both ints 0, for code that fills the entry through its setters.
     */
    public NewNoticeList() {
    }

    /**
     * The parameter Itemtype is stored in the field itemtype, while created_time, id, last_msg,
     * last_msg_time, logo, topic and url stay null. For example, new NewNoticeList("A", "t", 3, 1)
     * gives getUn_read_num() 3 and getItemtype() 1.
     */
    public NewNoticeList(String title, String type, int un_read_num, int Itemtype) {
        this.title = title;
        this.type = type;
        this.un_read_num = un_read_num;
        this.itemtype = Itemtype;
    }

    private String created_time;

    private String id;

    /**
     * Separate from type: itemtype is an int, type is a String, and neither is derived from the
     * other.
     */
    private int itemtype;

    private String last_msg;

    private String last_msg_time;

    private String logo;

    private String title;

    private String topic;

    private String type;

    private int un_read_num;

    private String url;

    public String getCreated_time() {
        return this.created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemtype() {
        return this.itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public String getLast_msg() {
        return this.last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getLast_msg_time() {
        return this.last_msg_time;
    }

    public void setLast_msg_time(String last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUn_read_num() {
        return this.un_read_num;
    }

    public void setUn_read_num(int un_read_num) {
        this.un_read_num = un_read_num;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
