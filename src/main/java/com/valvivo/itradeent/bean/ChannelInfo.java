/*
 * Holds one channel's order figures, commission settings and contact details as a mutable value
 * object. Each private field has a getter and a setter that only read or replace it, with no
 * checks or conversion. No method touches another field, so fields can be set in any order. Amount
 * fields and track_count are Strings while the other counts are ints, so callers must parse the
 * Strings before any arithmetic. The class does not implement Serializable.
 */
package com.valvivo.itradeent.bean;

public class ChannelInfo {

    /**
     * Monetary totals are kept as Strings exactly as set and never parsed here, so an empty or
     * non-numeric value reaches callers unchanged.
     */
    private String channel_build_order_amount;
    private String channel_commission_type;
    /**
     * Int fields read 0 until set, so 0 cannot be told apart from a value that was never supplied.
     */
    private int channel_id;
    private int channel_order_count;
    /**
     * commission_set is stored as text and commission_set_type as an int beside it; nothing here
     * checks that the two agree.
     */
    private String commission_set;
    private int commission_set_type;
    private String institution_name;
    private String investment_counselor;
    private String linkman;
    private String logo;
    private String phone;
    private String settlement_way;
    private int staff_count;
    private String sub_channel_build_order_amount;
    private int sub_channel_count;
    private int sub_channel_order_count;
    private String total_build_order_amount;
    private int total_order_count;
    /**
     * track_count is a String, unlike the other counts, so combining it with total_order_count
     * needs an explicit parse first.
     */
    private String track_count;
    /**
     * Both flags read false until set.
     */
    private boolean can_edit;
    private boolean is_legalize;

    public String getChannel_build_order_amount() {
        return channel_build_order_amount;
    }

    public void setChannel_build_order_amount(String channel_build_order_amount) {
        this.channel_build_order_amount = channel_build_order_amount;
    }

    public String getChannel_commission_type() {
        return channel_commission_type;
    }

    public void setChannel_commission_type(String channel_commission_type) {
        this.channel_commission_type = channel_commission_type;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getChannel_order_count() {
        return channel_order_count;
    }

    public void setChannel_order_count(int channel_order_count) {
        this.channel_order_count = channel_order_count;
    }

    public String getCommission_set() {
        return commission_set;
    }

    public void setCommission_set(String commission_set) {
        this.commission_set = commission_set;
    }

    public int getCommission_set_type() {
        return commission_set_type;
    }

    public void setCommission_set_type(int commission_set_type) {
        this.commission_set_type = commission_set_type;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    public void setInstitution_name(String institution_name) {
        this.institution_name = institution_name;
    }

    public String getInvestment_counselor() {
        return investment_counselor;
    }

    public void setInvestment_counselor(String investment_counselor) {
        this.investment_counselor = investment_counselor;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSettlement_way() {
        return settlement_way;
    }

    public void setSettlement_way(String settlement_way) {
        this.settlement_way = settlement_way;
    }

    public int getStaff_count() {
        return staff_count;
    }

    public void setStaff_count(int staff_count) {
        this.staff_count = staff_count;
    }

    public String getSub_channel_build_order_amount() {
        return sub_channel_build_order_amount;
    }

    public void setSub_channel_build_order_amount(String sub_channel_build_order_amount) {
        this.sub_channel_build_order_amount = sub_channel_build_order_amount;
    }

    public int getSub_channel_count() {
        return sub_channel_count;
    }

    public void setSub_channel_count(int sub_channel_count) {
        this.sub_channel_count = sub_channel_count;
    }

    public int getSub_channel_order_count() {
        return sub_channel_order_count;
    }

    public void setSub_channel_order_count(int sub_channel_order_count) {
        this.sub_channel_order_count = sub_channel_order_count;
    }

    public String getTotal_build_order_amount() {
        return total_build_order_amount;
    }

    public void setTotal_build_order_amount(String total_build_order_amount) {
        this.total_build_order_amount = total_build_order_amount;
    }

    public int getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(int total_order_count) {
        this.total_order_count = total_order_count;
    }

    public String getTrack_count() {
        return track_count;
    }

    public void setTrack_count(String track_count) {
        this.track_count = track_count;
    }

    /**
     * Boolean getters use the is prefix plus the capitalised field name, which for is_legalize
     * gives isIs_legalize; code that finds accessors by name must use these exact spellings.
     */
    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }
}
