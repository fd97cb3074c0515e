/*
 * Carries the profile of a logged-in user as one mutable, serializable object. It holds identity
 * and contact text, channel and role data, many boolean flags, a Web_Link_Path of links and six
 * Share_Info records. Every getter returns its field as stored, and every setter overwrites it
 * with no checks, conversion or copying, so callers share the nested objects they pass in.
 * Web_Link_Path and Share_Info are Serializable too, so the whole object graph can go through Java
 * serialization. toString gives only a partial view.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a member changes it, and data serialized before such a change will not deserialize
 * afterwards.
 */
public class MyAdvisorByLogin implements Serializable {

    /**
     * All of these are text, including amount, count and register_time, so any arithmetic or date
     * handling needs parsing by the caller. Each stays null until its setter runs. phone and
     * phone_without_country_code are stored independently, so nothing here keeps them consistent.
     */
    private String id, account_platform_source, channel_id, channel_logo, bd_name, country_code,inner_role, name, phone, phone_without_country_code, email, code, amount, count, register_time, company_name; //用户id,用户账户来源平台,渠道id,渠道logo,所属bd,
    /**
     * Plain ints default to 0 when never set. has_team_manage is read and written as a number
     * rather than a boolean, so callers decide which values mean yes.
     */
    private int role,has_team_manage; //系统角色
    private String legalize_status; //合法状态
    /**
     * Primitive flags default to false, so a flag that was never set reads the same as an explicit
     * false.
     */
    private boolean is_active,is_personal, is_vip,is_bd,is_bd_staff,is_basic_rule,has_live_right,is_agree_protocol,has_un_read_statement,has_change_next_channel,has_order,has_shop,is_legalize,is_admin,has_show_frame,is_show_self_help,is_register_easemob,is_receive_new_gift_bag;
    private String invest_vip_price_string; //开通理财vip的字符串提示
    /**
     * Kept by reference and null unless set, so its getter can return null and callers must check
     * before reading a link.
     */
    private Web_Link_Path project_fixed_link; //项目所用链接
    /**
     * Each of the six is a separate reference and may be null. Share_Info.clone gives an
     * independent copy when one must be edited without touching the shared instance.
     */
    private Share_Info staff_register_share_info,tt_login_share_info,invitation_receive_share_info,self_service_share_info, itrade_bank_open_account_share_info,itrade_bond_open_account_share_info; //各链接分享图片 文本等

    public String getAccount_platform_source() {
        return account_platform_source;
    }

    public String getAmount() {
        return amount;
    }

    public String getBd_name() {
        return bd_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_logo() {
        return channel_logo;
    }

    public String getCode() {
        return code;
    }

    public String getCompany_name() { return company_name; }

    public String getCount() {
        return count;
    }

    public String getCountry_code() { return country_code; }

    public String getEmail() {
        return email;
    }

    public int getHas_team_manage() {
        return has_team_manage;
    }

    public String getId() {
        return id;
    }

    public String getInner_role() { return inner_role; }

    public String getInvest_vip_price_string() { return invest_vip_price_string; }

    public Share_Info getInvitation_receive_share_info() { return invitation_receive_share_info; }

    public Share_Info getItrade_bank_open_account_share_info() { return itrade_bank_open_account_share_info; }

    public Share_Info getItrade_bond_open_account_share_info() { return itrade_bond_open_account_share_info; }

    public String getLegalize_status() {
        return legalize_status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_without_country_code() {
        return phone_without_country_code;
    }

    public Web_Link_Path getProject_fixed_link() { return project_fixed_link; }

    public String getRegister_time() { return register_time; }

    public int getRole() {
        return role;
    }

    public Share_Info getSelf_service_share_info() { return self_service_share_info; }

    public Share_Info getStaff_register_share_info() { return staff_register_share_info; }

    public Share_Info getTt_login_share_info() { return tt_login_share_info; }

    /**
     * Boolean getters are named is plus the field name, which yields doubled names such as
     * isIs_active for fields that already start with is_.
     */
    public boolean isHas_change_next_channel() {
        return has_change_next_channel;
    }

    public boolean isHas_live_right() {
        return has_live_right;
    }

    public boolean isHas_order() {
        return has_order;
    }

    public boolean isHas_shop() {
        return has_shop;
    }

    public boolean isHas_show_frame() { return has_show_frame; }

    public boolean isHas_un_read_statement() {
        return has_un_read_statement;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public boolean isIs_agree_protocol() { return is_agree_protocol; }

    public boolean isIs_basic_rule() { return is_basic_rule; }

    public boolean isIs_bd() { return is_bd; }

    public boolean isIs_bd_staff() { return is_bd_staff; }

    public boolean isIs_legalize() { return is_legalize; }

    public boolean isIs_personal() {
        return is_personal;
    }

    public boolean isIs_receive_new_gift_bag() {
        return is_receive_new_gift_bag;
    }

    public boolean isIs_register_easemob() {
        return is_register_easemob;
    }

    /**
     * Reads the same field as is_show_self_help below, so both always return the same value.
     */
    public boolean isIs_show_self_help() {
        return is_show_self_help;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * A second getter for is_show_self_help without the doubled prefix; it reads the one shared
     * field.
     */
    public boolean is_show_self_help() {
        return is_show_self_help;
    }

    /**
     * Setters store what they are given with no null check, so passing null clears a text or
     * nested field.
     */
    public void setAccount_platform_source(String account_platform_source) {
        this.account_platform_source = account_platform_source;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBd_name(String bd_name) {
        this.bd_name = bd_name;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_logo(String channel_logo) {
        this.channel_logo = channel_logo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany_name(String company_name) { this.company_name = company_name; }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountry_code(String country_code) { this.country_code = country_code; }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHas_change_next_channel(boolean has_change_next_channel) {
        this.has_change_next_channel = has_change_next_channel;
    }

    public void setHas_live_right(boolean has_live_right) {
        this.has_live_right = has_live_right;
    }

    public void setHas_order(boolean has_order) {
        this.has_order = has_order;
    }

    public void setHas_shop(boolean has_shop) {
        this.has_shop = has_shop;
    }

    public void setHas_show_frame(boolean has_show_frame) { this.has_show_frame = has_show_frame; }

    /**
     * Accepts any int with no range check.
     */
    public void setHas_team_manage(int has_team_manage) {
        this.has_team_manage = has_team_manage;
    }

    public void setHas_un_read_statement(boolean has_un_read_statement) {
        this.has_un_read_statement = has_un_read_statement;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInner_role(String inner_role) { this.inner_role = inner_role; }

    public void setInvest_vip_price_string(String invest_vip_price_string) { this.invest_vip_price_string = invest_vip_price_string; }

    public void setInvitation_receive_share_info(Share_Info invitation_receive_share_info) { this.invitation_receive_share_info = invitation_receive_share_info; }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_agree_protocol(boolean is_agree_protocol) { this.is_agree_protocol = is_agree_protocol; }

    public void setIs_basic_rule(boolean is_basic_rule) { this.is_basic_rule = is_basic_rule; }

    public void setIs_bd(boolean is_bd) { this.is_bd = is_bd; }

    public void setIs_bd_staff(boolean is_bd_staff) { this.is_bd_staff = is_bd_staff; }

    public void setIs_legalize(boolean is_legalize) { this.is_legalize = is_legalize; }

    public void setIs_personal(boolean is_personal) {
        this.is_personal = is_personal;
    }

    public void setIs_receive_new_gift_bag(boolean is_receive_new_gift_bag) {
        this.is_receive_new_gift_bag = is_receive_new_gift_bag;
    }

    public void setIs_register_easemob(boolean is_register_easemob) {
        this.is_register_easemob = is_register_easemob;
    }

    /**
     * Writes the same field as set_show_self_help, so whichever of the two runs last decides what
     * both getters return.
     */
    public void setIs_show_self_help(boolean is_show_self_help) {
        this.is_show_self_help = is_show_self_help;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setItrade_bank_open_account_share_info(Share_Info itrade_bank_open_account_share_info) { this.itrade_bank_open_account_share_info = itrade_bank_open_account_share_info; }

    public void setItrade_bond_open_account_share_info(Share_Info itrade_bond_open_account_share_info) { this.itrade_bond_open_account_share_info = itrade_bond_open_account_share_info; }

    public void setLegalize_status(String legalize_status) {
        this.legalize_status = legalize_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_without_country_code(String phone_without_country_code) { this.phone_without_country_code = phone_without_country_code; }

    public void setProject_fixed_link(Web_Link_Path project_fixed_link) { this.project_fixed_link = project_fixed_link; }

    public void setRegister_time(String register_time) { this.register_time = register_time; }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSelf_service_share_info(Share_Info self_service_share_info) { this.self_service_share_info = self_service_share_info; }

    public void setStaff_register_share_info(Share_Info staff_register_share_info) { this.staff_register_share_info = staff_register_share_info; }

    public void setTt_login_share_info(Share_Info tt_login_share_info) { this.tt_login_share_info = tt_login_share_info; }

    /**
     * An alias of setIs_show_self_help that writes the same field.
     */
    public void set_show_self_help(boolean is_show_self_help) {
        this.is_show_self_help = is_show_self_help;
    }

    /**
     * Lists only a subset of the fields. channel_id, bd_name, country_code, company_name,
     * register_time, several has_ flags, the link holder and all share infos are left out, so a
     * field must be added here to appear in the output. Text values are wrapped in single quotes
     * and null prints as the word null: an unset name gives name='null'.
     */
    @Override
    public String toString() {
        return "MyAdvisorByLogin{" +
                "amount='" + amount + '\'' +
                ", code='" + code + '\'' +
                ", count='" + count + '\'' +
                ", email='" + email + '\'' +
                ", has_team_manage=" + has_team_manage +
                ", has_un_read_statement=" + has_un_read_statement +
                ", id='" + id + '\'' +
                ", inner_role='" + inner_role + '\'' +
                ", is_active=" + is_active +
                ", is_admin=" + is_admin +
                ", is_agree_protocol=" + is_agree_protocol +
                ", is_legalize=" + is_legalize +
                ", is_register_easemob=" + is_register_easemob +
                ", legalize_status='" + legalize_status + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", role=" + role +
                ", is_receive_new_gift_bag=" + is_receive_new_gift_bag +
                ", is_basic_rule=" + is_basic_rule +
                ", is_bd_staff=" + is_bd_staff +
                ", is_bd=" + is_bd +
                '}';
    }
}
