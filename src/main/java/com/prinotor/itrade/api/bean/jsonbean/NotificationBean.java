/*
 * Carries the data of one notification as thirteen String fields with bare getters and setters.
 * Nothing is parsed, checked or derived, so counts, ids and types arrive as text and each caller
 * converts them. Java serialization is declared but no serialVersionUID is, so changing the field
 * set breaks reading earlier serialized copies.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * No toString is defined, so printing an instance gives Object's default class-name-and-hash form
 * rather than its field values.
 */
public class NotificationBean  implements Serializable{
    private String  file_show_name;
    private String  file_type;
    private String  is_claimed;
    private String  jump_type;
    private String  jump_web_url;   //跳转网址
    /**
     * messageId and noticeId are independent fields; setting one never fills or checks the other.
     */
    private String  messageId;
    private String  noticeId;
    private String  noticeType;
    private String  prd_base_id;
    private String  subType;
    private String  title;
    /**
     * The unread count is held as text, so a caller needing a number must parse it:
     * Integer.parseInt("3") yields 3, while a null or non-numeric value throws
     * NumberFormatException.
     */
    private String  unReadNoticeNum;
    private String  url;

    /**
     * Unlike Notice_List, the fields mix snake_case and camelCase names, and the accessors copy
     * each name as written.
     */
    public String getFile_show_name() {
        return file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getIs_claimed() {
        return is_claimed;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getUnReadNoticeNum() {
        return unReadNoticeNum;
    }

    public String getUrl() {
        return url;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setIs_claimed(String is_claimed) {
        this.is_claimed = is_claimed;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadNoticeNum(String unReadNoticeNum) {
        this.unReadNoticeNum = unReadNoticeNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
