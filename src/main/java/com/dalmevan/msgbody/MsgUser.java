/*
 * Serializable chat user bean that implements the imported IUser interface by reading its own
 * fields, so one object serves both as a data bean and as the user shown by the message UI.
 */
package com.dalmevan.msgbody;

import java.io.Serializable;

import cn.jiguang.imui.commons.models.IUser;

public class MsgUser implements IUser, Serializable {
    private String head_image;
    private String nick_name;
    private String advisor_id;//id

    /**
     * The IUser getters read this bean's fields: avatar from head_image, display name from nick_name,
     * id from advisor_id.
     */
    @Override
    public String getAvatarFilePath() {
        return head_image;
    }

    @Override
    public String getDisplayName() {
        return nick_name;
    }

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getHead_image() {
        return head_image;
    }

    /**
     * Returns the same value as getAdvisor_id, so the interface id changes whenever setAdvisor_id
     * is called.
     */
    @Override
    public String getId() {
        return advisor_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public MsgUser() {
    }

    /**
     * Arguments come in the order id, nick name, head image; for example MsgUser("0","user1",null)
     * gives id "0" and name "user1" with no avatar.
     */
    public MsgUser(String advisor_id, String nick_name, String head_image) {
        this.advisor_id = advisor_id;
        this.head_image = head_image;
        this.nick_name = nick_name;
    }
}
