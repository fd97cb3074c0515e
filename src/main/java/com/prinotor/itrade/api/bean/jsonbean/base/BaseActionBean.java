/*
 * Holds the action_* fields plus extra_info1 and extra_info2, each with a plain getter and setter.
 * Nothing here interprets action_type or action_flag; they are stored and returned as given.
 * Unlike WireBank and WithdrawList, it has no toString, so printing an instance shows only the
 * class name and a hash.
 */
package com.prinotor.itrade.api.bean.jsonbean.base;

import java.io.Serializable;

public class BaseActionBean implements Serializable{

    /**
     * The int fields default to 0, so an id, type or flag that was never set cannot be told apart
     * from an explicit 0.
     */
    private int action_flag;
    private String extra_info1;
    private String extra_info2;
    private int action_id;
    private String action_img;
    private String action_title;
    private int action_type;
    private String action_jumpWeb_url;

    public int getAction_flag() {
        return action_flag;
    }

    public int getAction_id() {
        return action_id;
    }

    public String getAction_img() {
        return action_img;
    }

    public String getAction_jumpWeb_url() {
        return action_jumpWeb_url;
    }

    public String getAction_title() {
        return action_title;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getExtra_info1() {
        return extra_info1;
    }

    public String getExtra_info2() {
        return extra_info2;
    }

    public void setAction_flag(int action_flag) {
        this.action_flag = action_flag;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public void setAction_img(String action_img) {
        this.action_img = action_img;
    }

    public void setAction_jumpWeb_url(String action_jumpWeb_url) {
        this.action_jumpWeb_url = action_jumpWeb_url;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setExtra_info1(String extra_info1) {
        this.extra_info1 = extra_info1;
    }

    public void setExtra_info2(String extra_info2) {
        this.extra_info2 = extra_info2;
    }
}
