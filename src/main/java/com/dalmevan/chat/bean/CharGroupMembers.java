/*
 * Serializable record of one chat-group member, held as public string fields with plain getters
 * and setters. Because the fields are public, direct access and the accessors read and write the
 * same state. ChatGroupDetailsBean keeps a list of these as its member roster.
 */
package com.dalmevan.chat.bean;

import java.io.Serializable;

public class CharGroupMembers implements Serializable {
    /**
     * No constructor is declared, so every field starts as null until a setter or a direct
     * assignment fills it.
     */
    public String chat_group_id;
    public String head_image;
    public String id;
    public String imei;
    /**
     * is_admin and is_no_speech are flags held as strings, not booleans, so callers compare text,
     * and an unset value stays null.
     */
    public String is_admin;
    public String is_no_speech;
    /**
     * join_time is kept as a raw string, and nothing here parses or checks its format.
     */
    public String join_time;
    public String nick_name;
    public String terminal_type;
    public String advisor_id;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getIs_no_speech() {
        return is_no_speech;
    }

    public String getJoin_time() {
        return join_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_no_speech(String is_no_speech) {
        this.is_no_speech = is_no_speech;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }
}
