/*
 * Serializable detail record for a single chat group: name, description, avatar, type, topic,
 * creation time and a member count, together with the full roster as CharGroupMembers entries.
 * Every field is public with a plain getter and setter, so any holder of the bean can change it
 * directly.
 */
package com.dalmevan.chat.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatGroupDetailsBean implements Serializable {
    public String id;
    public String chat_group_avatar;
    public String chat_group_desc;
    public String chat_group_name;
    public String chat_group_type;
    public String create_time;
    public String head_image;
    /**
     * members_count is a separate string, and nothing in this class keeps it equal to the size of
     * chat_group_members_list, so a caller that edits the list has to update the count itself when
     * both are used.
     */
    public String members_count;
    public String nick_name;
    public String topic;
    /**
     * The getter returns this same ArrayList, not a copy, so edits made through it change the
     * bean. The list stays null until it is set.
     */
    public ArrayList<CharGroupMembers> chat_group_members_list;

    public String getChat_group_avatar() {
        return chat_group_avatar;
    }

    public String getChat_group_desc() {
        return chat_group_desc;
    }

    public ArrayList<CharGroupMembers> getChat_group_members_list() {
        return chat_group_members_list;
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

    public String getHead_image() {
        return head_image;
    }

    public String getId() {
        return id;
    }

    public String getMembers_count() {
        return members_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTopic() {
        return topic;
    }

    public void setChat_group_avatar(String chat_group_avatar) {
        this.chat_group_avatar = chat_group_avatar;
    }

    public void setChat_group_desc(String chat_group_desc) {
        this.chat_group_desc = chat_group_desc;
    }

    public void setChat_group_members_list(ArrayList<CharGroupMembers> chat_group_members_list) {
        this.chat_group_members_list = chat_group_members_list;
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

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMembers_count(String members_count) {
        this.members_count = members_count;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
