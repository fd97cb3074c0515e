/*
 * Groups a chat group id, name, topic, a count and a list of ChatInfoList entries into one
 * serializable object. It holds no logic; every field is public and also has a getter and setter.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatRolInfo implements Serializable {
    public String chat_group_id;
    public String chat_group_name;
    /**
     * count is a String, so any numeric use needs parsing, and a non-numeric value fails at that
     * parse.
     */
    public String count;
    /**
     * Declared as ArrayList, a Serializable type, and its ChatInfoList elements are Serializable
     * too, so the whole object can be serialized. The getter returns this same list reference, and
     * it stays null until set.
     */
    public ArrayList<ChatInfoList> simple_msg_vo_list;
    public String topic;

    public String getChat_group_id() {
        return this.chat_group_id;
    }

    public String getChat_group_name() {
        return this.chat_group_name;
    }

    public String getCount() {
        return this.count;
    }

    public ArrayList<ChatInfoList> getSimple_msg_vo_list() {
        return this.simple_msg_vo_list;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public void setChat_group_name(String chat_group_name) {
        this.chat_group_name = chat_group_name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSimple_msg_vo_list(ArrayList<ChatInfoList> simple_msg_vo_list) {
        this.simple_msg_vo_list = simple_msg_vo_list;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
