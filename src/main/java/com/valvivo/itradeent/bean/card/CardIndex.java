/*
 * Models a full card on top of CardUserSimple, adding contact accounts, a gender code, a remark,
 * five visibility flags and four lists of nested entries: honors, show settings, tags and work
 * history. The block comment gives the expected key names and value shapes, one key per field,
 * including the nested lists. Every accessor reads or writes its field directly, and the getters
 * hand back the stored ArrayList itself, so a change a caller makes to a returned list alters this
 * card. Lists that were never set are null, and the flags are false until set.
 */
package com.valvivo.itradeent.bean.card;

import com.dalmevan.itrade_bean.base.CardUserSimple;

import java.io.Serializable;
import java.util.ArrayList;

public class CardIndex extends CardUserSimple implements Serializable {

    /**
     * card_honor_list : [{"honor_id":"1","honor_name":"str","honor_time":"str"}]
     * card_show_list : [{"id":"1","is_show":true,"name":"str"}]
     * card_tag_list : [{"likes":"1","tag_id":"1","tag_name":"str"}]
     * card_work_list : [{"company_name":"str","departure_time":"1900-01-01 00:00:00","entry_time":"1900-01-01 00:00:00","position":"str","work_id":"1"}]
     * facebook_account : str
     * gender : 0
     * id : str
     * is_show_address : true
     * is_show_company : true
     * is_show_email : true
     * is_show_phone : true
     * is_show_position : true
     * remark : str
     * advisor_id : str
     * wx_account : str
     * wx_qr_code : str
     */

    private String facebook_account;
    /**
     * Gender is kept as a string code even though the sample shows a number; no mapping to a
     * meaning happens here.
     */
    private String gender;
    private String id;
    /**
     * Each visibility flag is independent; their getters are named isIs_..., the boolean is prefix
     * joined to a field name that already starts with is.
     */
    private boolean is_show_address;
    private boolean is_show_company;
    private boolean is_show_email;
    private boolean is_show_phone;
    private boolean is_show_position;
    private String remark;
    private String advisor_id;
    private String wx_account;
    private String wx_qr_code;
    /**
     * The four lists are declared as ArrayList rather than List, so the setters accept only that
     * concrete type.
     */
    private ArrayList<CardHonor> card_honor_list;
    private ArrayList<CardShow> card_show_list;
    private ArrayList<CardTag> card_tag_list;
    private ArrayList<CardWork> card_work_list;

    public String getAdvisor_id() {
        return advisor_id;
    }

    /**
     * Returns the stored list itself, not a copy, or null if no list was set.
     */
    public ArrayList<CardHonor> getCard_honor_list() {
        return card_honor_list;
    }

    public ArrayList<CardShow> getCard_show_list() {
        return card_show_list;
    }

    public ArrayList<CardTag> getCard_tag_list() {
        return card_tag_list;
    }

    public ArrayList<CardWork> getCard_work_list() {
        return card_work_list;
    }

    public String getFacebook_account() {
        return facebook_account;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getWx_account() {
        return wx_account;
    }

    public String getWx_qr_code() {
        return wx_qr_code;
    }

    public boolean isIs_show_address() {
        return is_show_address;
    }

    public boolean isIs_show_company() {
        return is_show_company;
    }

    public boolean isIs_show_email() {
        return is_show_email;
    }

    public boolean isIs_show_phone() {
        return is_show_phone;
    }

    public boolean isIs_show_position() {
        return is_show_position;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this card.
     */
    public void setCard_honor_list(ArrayList<CardHonor> card_honor_list) {
        this.card_honor_list = card_honor_list;
    }

    public void setCard_show_list(ArrayList<CardShow> card_show_list) {
        this.card_show_list = card_show_list;
    }

    public void setCard_tag_list(ArrayList<CardTag> card_tag_list) {
        this.card_tag_list = card_tag_list;
    }

    public void setCard_work_list(ArrayList<CardWork> card_work_list) {
        this.card_work_list = card_work_list;
    }

    public void setFacebook_account(String facebook_account) {
        this.facebook_account = facebook_account;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_show_address(boolean is_show_address) {
        this.is_show_address = is_show_address;
    }

    public void setIs_show_company(boolean is_show_company) {
        this.is_show_company = is_show_company;
    }

    public void setIs_show_email(boolean is_show_email) {
        this.is_show_email = is_show_email;
    }

    public void setIs_show_phone(boolean is_show_phone) {
        this.is_show_phone = is_show_phone;
    }

    public void setIs_show_position(boolean is_show_position) {
        this.is_show_position = is_show_position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public void setWx_qr_code(String wx_qr_code) {
        this.wx_qr_code = wx_qr_code;
    }


}
