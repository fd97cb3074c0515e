/*
 * Serializable record of one invitation entry: the inviter's name and avatar, invite and receive
 * counts, accounts opened, an award, a status description and two times. The fields are public and
 * also wrapped by getters and setters, so either path can change them. Every value is a string,
 * counts included.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ZyBankBean implements Serializable {
    public String award;
    public String head_img;// 邀请人头像
    public String invite_count;
    public String invite_time;
    public String name;// 邀请人姓名
    /**
     * The count fields are text, so any arithmetic on them needs parsing plus handling of null or
     * non-numeric values.
     */
    public String open_account_count;// 客户经理邀请的人成功开户的人数
    public String receive_count;// 被邀请人领取优惠的人次
    public String status_desc;// 状态
    /**
     * time and invite_time are separate fields; nothing in this class links or orders them.
     */
    public String time;

    public String getAward() {
        return award;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public String getInvite_time() {
        return invite_time;
    }

    public String getName() {
        return name;
    }

    public String getOpen_account_count() {
        return open_account_count;
    }

    public String getReceive_count() {
        return receive_count;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTime() {
        return time;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public void setInvite_time(String invite_time) {
        this.invite_time = invite_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_account_count(String open_account_count) {
        this.open_account_count = open_account_count;
    }

    public void setReceive_count(String receive_count) {
        this.receive_count = receive_count;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
