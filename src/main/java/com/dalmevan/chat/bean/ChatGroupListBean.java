/*
 * Serializable summary of one group chat as shown in a list: icon, name, type, topic, description,
 * creation time, last message, and the unread and member counts, all held as public strings with
 * plain accessors. ChatGroupBean carries pages of these. ChatService builds one with only id, name
 * and topic filled in.
 */
package com.dalmevan.chat.bean;

import java.io.Serializable;

public class ChatGroupListBean implements Serializable {
    public String chat_group_icon;
    public String chat_group_name;
    public String chat_group_type;
    /**
     * unread_num and member_num are counts kept as strings, so code that sorts, sums or displays
     * them as numbers has to parse them first and handle null, because no field here has a
     * default.
     */
    public String unread_num;
    public String create_time;
    /**
     * id receives the chat group id when ChatService builds this bean from a ChatRolInfo response.
     */
    public String id;
    public String last_msg;
    public String topic;
    public String chat_group_desc;
    public String member_num;

    public String getChat_group_desc() {
        return chat_group_desc;
    }

    public String getChat_group_icon() {
        return chat_group_icon;
    }

    public String getChat_group_name() {
        return chat_group_name;
    }

    public String getChat_group_type() {
        return chat_group_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getTopic() {
        return topic;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setChat_group_desc(String chat_group_desc) {
        this.chat_group_desc = chat_group_desc;
    }

    public void setChat_group_icon(String chat_group_icon) {
        this.chat_group_icon = chat_group_icon;
    }

    public void setChat_group_name(String chat_group_name) {
        this.chat_group_name = chat_group_name;
    }

    public void setChat_group_type(String chat_group_type) {
        this.chat_group_type = chat_group_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
