/*
 * Carries the fields of one advisor record as a mutable bean: each private field has a plain
 * getter and setter that read or overwrite it without checks or conversion. Strings stay null
 * until set, while the two int fields start at 0, so a caller cannot tell an unset role from role
 * 0. Field and accessor names keep the snake_case spelling, so anything that maps this bean by
 * field or property name sees keys such as bd_id and ff_channel_id.
 */
package com.prinotor.itrade.api.bean.postbody;

public class AdvisorReqVo {

    private String bd_id;
    private String code;
    private String commission_level;
    /**
     * Held as text, not a number; nothing here parses it or checks its range, so a value such as
     * "12.5" or "abc" passes through unchanged.
     */
    private String commission_percent;
    private String email;
    private String ff_channel_id;
    private String industry;
    /**
     * Primitive int: it defaults to 0 when never set and has no null state.
     */
    private int is_referral_dalmevan;
    private String name;
    private String phone;
    private String region;
    private String remark;
    private int role;
    private String trade_ability;

    public String getBd_id() {
        return this.bd_id;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * commission_level and commission_percent are separate strings, and setting one never updates
     * the other.
     */
    public String getCommission_level() {
        return this.commission_level;
    }

    public String getCommission_percent() {
        return this.commission_percent;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFf_channel_id() {
        return this.ff_channel_id;
    }

    public String getIndustry() {
        return this.industry;
    }

    public int getIs_referral_dalmevan() {
        return this.is_referral_dalmevan;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRegion() {
        return this.region;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getRole() {
        return this.role;
    }

    public String getTrade_ability() {
        return this.trade_ability;
    }

    public void setBd_id(String bd_id) {
        this.bd_id = bd_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommission_level(String commission_level) {
        this.commission_level = commission_level;
    }

    public void setCommission_percent(String commission_percent) {
        this.commission_percent = commission_percent;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFf_channel_id(String ff_channel_id) {
        this.ff_channel_id = ff_channel_id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIs_referral_dalmevan(int is_referral_dalmevan) {
        this.is_referral_dalmevan = is_referral_dalmevan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTrade_ability(String trade_ability) {
        this.trade_ability = trade_ability;
    }
}
