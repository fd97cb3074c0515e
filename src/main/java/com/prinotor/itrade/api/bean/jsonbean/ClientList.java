/*
 * Holds one client record as a flat set of mutable properties, each read and written through a
 * getter and setter that keep the field name, underscores included, so bean-style property names
 * match the field names. Nearly every value, counts, amounts and times included, is stored as an
 * unparsed String, and three flags are primitive booleans. The only behaviour beyond plain access
 * is getClientBase, which builds a smaller ClientBase from four of these properties. The class is
 * Serializable, so a whole record, tag list included, can be written with standard Java object
 * serialization.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户列表数据
 */
public class ClientList implements Serializable {
    /**
     * Each String field starts as null and stays null until its setter runs, so any caller that
     * dereferences one must check for null first.
     */
    private String accreditation;
    private String address;
    private String address_type;
    private String avatar_url;
    private String bank;
    private String bank_type;
    private String base_info;
    /**
     * build_amount, build_num and build_time are kept as text, so any arithmetic or ordering needs
     * parsing first; compared as text, "10" sorts before "9".
     */
    private String build_amount;
    private String build_num;
    private String build_time;
    private String city;
    private String create_at;
    private String date_of_birth;
    private String email;
    private String first_name;
    private String hot_degree;
    /**
     * id is one of the four values that getClientBase copies, alongside user_name_cn, wx_id and
     * wx_name.
     */
    private String id;
    private String id_card_scan_limit;
    private String industry;
    private String investor_type;
    /**
     * The three primitive flags default to false, so a record whose flags were never set reads as
     * false for all three, and that case cannot be told apart from an explicit false.
     */
    private boolean is_american_citizen;
    private boolean is_test;
    private boolean is_track;
    private String last_login_time;
    private String last_name;
    private String modify_at;
    private String name;
    private String occupation;
    private String opening_account_objective;
    private String opening_account_objective_other;
    private String password;
    private String phone;
    private String province;
    private String regist_progress;
    private String signature;
    private String source;
    private String spouse_signature;
    private String src_advisor_id;
    private String status;
    private String track_time;
    /**
     * unread_count is text as well; turning it into a number for display or sums needs parsing,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String unread_count;
    private String user_name_cn;
    private String user_type;
    private String user_type_desc;
    /**
     * Holds whatever list reference was last passed in, or null if none was; nothing here copies
     * or wraps it.
     */
    private ArrayList<String> user_type_tags;
    private String wx_id;
    private String wx_info_id;

    /**
     * wx_name is the value getClientBase passes to ClientBase as the nick name, not name or
     * user_name_cn.
     */
    private String wx_name;

    /**
     * Getters hand back fields as stored with no defaulting, so an unset value comes back as null
     * rather than as an empty string.
     */
    public String getAccreditation() {
        return accreditation;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBase_info() {
        return base_info;
    }

    public String getBuild_amount() {
        return build_amount;
    }

    public String getBuild_num() {
        return build_num;
    }

    public String getBuild_time() {
        return build_time;
    }

    public String getCity() {
        return city;
    }

    /**
     * Builds a new ClientBase on every call, copying id, user_name_cn and wx_id under the same
     * names and wx_name into setWx_nick_name; no other property of this record is passed on. The
     * values are read when the method runs and are immutable Strings, so a later setter call on
     * this record does not reach a ClientBase already returned; call again to pick up changes. For
     * example, with wx_name "abc" the returned object's nick name is set from "abc".
     */
    public ClientBase getClientBase() {
        ClientBase clientBase = new ClientBase();
        clientBase.setWx_id(this.getWx_id());
        clientBase.setId(this.getId());
        clientBase.setUser_name_cn(this.getUser_name_cn());
        clientBase.setWx_nick_name(this.getWx_name());
        return clientBase;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getHot_degree() {
        return hot_degree;
    }

    public String getId() {
        return id;
    }

    public String getId_card_scan_limit() {
        return id_card_scan_limit;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getModify_at() {
        return modify_at;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOpening_account_objective() {
        return opening_account_objective;
    }

    public String getOpening_account_objective_other() {
        return opening_account_objective_other;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRegist_progress() {
        return regist_progress;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    public String getSpouse_signature() {
        return spouse_signature;
    }

    public String getSrc_advisor_id() {
        return src_advisor_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTrack_time() {
        return track_time;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public String getUser_name_cn() {
        return user_name_cn;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_type_desc() {
        return user_type_desc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing tags through the result
     * changes this record; the result is null if setUser_type_tags was never called.
     */
    public ArrayList<String> getUser_type_tags() {
        return user_type_tags;
    }

    public String getWx_id() {
        return wx_id;
    }

    public String getWx_info_id() {
        return wx_info_id;
    }

    public String getWx_name() {
        return wx_name;
    }

    /**
     * By bean naming rules the is-getter isIs_american_citizen maps to the property
     * is_american_citizen, matching the field; the same holds for isIs_test and isIs_track.
     */
    public boolean isIs_american_citizen() {
        return is_american_citizen;
    }

    public boolean isIs_test() {
        return is_test;
    }

    public boolean isIs_track() {
        return is_track;
    }

    public void setAccreditation(String accreditation) {
        this.accreditation = accreditation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public void setBase_info(String base_info) {
        this.base_info = base_info;
    }

    public void setBuild_amount(String build_amount) {
        this.build_amount = build_amount;
    }

    public void setBuild_num(String build_num) {
        this.build_num = build_num;
    }

    public void setBuild_time(String build_time) {
        this.build_time = build_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * No format check is made here; any text, empty or null, is stored as given, and callers
     * reading it must handle whatever format arrives.
     */
    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setHot_degree(String hot_degree) {
        this.hot_degree = hot_degree;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_card_scan_limit(String id_card_scan_limit) {
        this.id_card_scan_limit = id_card_scan_limit;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    /**
     * Takes a primitive boolean, so null cannot be stored; the flag is always either true or
     * false.
     */
    public void setIs_american_citizen(boolean is_american_citizen) {
        this.is_american_citizen = is_american_citizen;
    }

    public void setIs_test(boolean is_test) {
        this.is_test = is_test;
    }

    public void setIs_track(boolean is_track) {
        this.is_track = is_track;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setModify_at(String modify_at) {
        this.modify_at = modify_at;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOpening_account_objective(String opening_account_objective) {
        this.opening_account_objective = opening_account_objective;
    }

    public void setOpening_account_objective_other(String opening_account_objective_other) {
        this.opening_account_objective_other = opening_account_objective_other;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegist_progress(String regist_progress) {
        this.regist_progress = regist_progress;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpouse_signature(String spouse_signature) {
        this.spouse_signature = spouse_signature;
    }

    public void setSrc_advisor_id(String src_advisor_id) {
        this.src_advisor_id = src_advisor_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrack_time(String track_time) {
        this.track_time = track_time;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    public void setUser_name_cn(String user_name_cn) {
        this.user_name_cn = user_name_cn;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUser_type_desc(String user_type_desc) {
        this.user_type_desc = user_type_desc;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up through getUser_type_tags; passing null returns the tags to the unset state.
     */
    public void setUser_type_tags(ArrayList<String> user_type_tags) {
        this.user_type_tags = user_type_tags;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public void setWx_info_id(String wx_info_id) {
        this.wx_info_id = wx_info_id;
    }

    /**
     * Whatever is stored here is what the next getClientBase call uses as the ClientBase nick
     * name.
     */
    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }
}
