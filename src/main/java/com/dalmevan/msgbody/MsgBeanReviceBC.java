/*
 * Bean for a received message that carries the sender as flat fields (talker id, talker type, nick
 * name and head image) rather than as a MsgUser. It also holds a doc_id string alongside the two
 * long ids, the int type, the timestamp and a string-to-string content map. Every field is plain
 * storage with a getter and setter and no validation, so unset strings read as null and unset
 * numbers as 0.
 */
package com.dalmevan.msgbody;

import java.util.HashMap;

public class MsgBeanReviceBC {
    private String talker_id;
    private long id;
    private long msg_id;
    private int type;
    /**
     * Stored and returned by reference, so a caller editing the returned map changes this object's
     * content.
     */
    private HashMap<String,String> content;
    private int talker_type;
    private String nick_name;
    private String head_image;
    private long timestamp;
    private String doc_id;

    public HashMap<String, String> getContent() {
        return content;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public long getId() {
        return id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTalker_id() {
        return talker_id;
    }

    public int getTalker_type() {
        return talker_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setContent(HashMap<String, String> content) {
        this.content = content;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setTalker_id(String talker_id) {
        this.talker_id = talker_id;
    }

    public void setTalker_type(int talker_type) {
        this.talker_type = talker_type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
