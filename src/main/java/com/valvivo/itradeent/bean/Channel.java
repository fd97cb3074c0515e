/*
 * Holds one channel's ids, names, types, class, intro fields, boss phone, order amounts and
 * timestamps as a serializable value. Amounts and timestamps are kept as Strings and the two flags
 * as booleans. Each accessor stores or returns its value unchanged, with no parsing or checks.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class Channel implements Serializable {
    private String account_type;
    private String bd_id;
    /**
     * Stored exactly as given, with no format check.
     */
    private String boss_phone;
    private String build_order_type;
    /**
     * Kept as a String, so sums or comparisons with total_build_order_amount need parsing by the
     * caller.
     */
    private String channel_build_order_amount;
    /**
     * Timestamps here are plain text; no format is enforced or parsed.
     */
    private String channel_created_at;
    private String channel_id;
    private String channel_name;
    private String channel_type;
    private String class_id;
    private String class_name;
    /**
     * intro_chain is a single String; any splitting into separate ids is left to callers.
     */
    private String intro_chain;
    private String introduce_id;
    /**
     * Both flags default to false when never set.
     */
    private boolean is_claimed;
    private boolean is_legalize;
    private String latest_order_invest_suc_at;
    /**
     * role_type, like the other type fields, is text rather than an enum, so no set of allowed
     * values is checked here.
     */
    private String role_type;
    private String total_build_order_amount;

    public String getAccount_type() {
        return account_type;
    }

    public String getBd_id() {
        return bd_id;
    }

    public String getBoss_phone() {
        return boss_phone;
    }

    public String getBuild_order_type() {
        return build_order_type;
    }

    public String getChannel_build_order_amount() {
        return channel_build_order_amount;
    }

    public String getChannel_created_at() {
        return channel_created_at;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getIntro_chain() {
        return intro_chain;
    }

    public String getIntroduce_id() {
        return introduce_id;
    }

    /**
     * getIs_claimed and isIs_claimed both return the same field, so either accessor gives the same
     * value.
     */
    public boolean getIs_claimed() {
        return is_claimed;
    }

    public String getLatest_order_invest_suc_at() {
        return latest_order_invest_suc_at;
    }

    public String getRole_type() {
        return role_type;
    }

    /**
     * Returned as stored, and null when never set.
     */
    public String getTotal_build_order_amount() {
        return total_build_order_amount;
    }

    public boolean isIs_claimed() {
        return is_claimed;
    }

    /**
     * is_legalize has only the is-style getter; there is no getIs_legalize.
     */
    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setBd_id(String bd_id) {
        this.bd_id = bd_id;
    }

    public void setBoss_phone(String boss_phone) {
        this.boss_phone = boss_phone;
    }

    public void setBuild_order_type(String build_order_type) {
        this.build_order_type = build_order_type;
    }

    public void setChannel_build_order_amount(String channel_build_order_amount) {
        this.channel_build_order_amount = channel_build_order_amount;
    }

    public void setChannel_created_at(String channel_created_at) {
        this.channel_created_at = channel_created_at;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setIntro_chain(String intro_chain) {
        this.intro_chain = intro_chain;
    }

    public void setIntroduce_id(String introduce_id) {
        this.introduce_id = introduce_id;
    }

    /**
     * This one setter serves both is_claimed getters.
     */
    public void setIs_claimed(boolean is_claimed) {
        this.is_claimed = is_claimed;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public void setLatest_order_invest_suc_at(String latest_order_invest_suc_at) {
        this.latest_order_invest_suc_at = latest_order_invest_suc_at;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public void setTotal_build_order_amount(String total_build_order_amount) {
        this.total_build_order_amount = total_build_order_amount;
    }
}
