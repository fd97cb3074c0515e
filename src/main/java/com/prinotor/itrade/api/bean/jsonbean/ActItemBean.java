/*
 * Holds one activity record as plain data in 57 private fields, read through getters and replaced
 * through setters, with no validation, conversion or derived values. Flags come in three forms,
 * each read differently: String (is_top, is_active), nullable Boolean (act_type,
 * is_need_legalized, is_free, is_recommended) and primitive boolean. The class also acts as a
 * TtainBean.Item, but its getTypeString answers null, and its toString prints only part of the
 * fields. Lists and objects are stored and returned by reference, so a caller that keeps a list
 * can later change this instance through it.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.base.BasePeople;
import com.valvivo.itradeent.bean.TtainBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes share_info, every list and every author_list
 * entry, so those objects must be serializable too or writing fails with NotSerializableException.
 */
public class ActItemBean implements Serializable, TtainBean.Item {

    /**
     * No constructor or initializer sets anything, so every field starts as null, false or 0
     * depending on its type until a setter runs.
     */
    private String data_type;
    private String activity_type;
    private String id;
    private String logo;
    private String description;

    /**
     * end_time and star_time are plain strings; nothing here checks a format, so ordering or
     * comparing them as times needs parsing by the caller.
     */
    private String end_time;
    private String star_time;
    /**
     * is_top is a String, not a boolean, so testing it is a string comparison, and null means it
     * was never set.
     */
    private String is_top;
    private String compere;

    /**
     * Boolean wrapper: it stays null when never set and getAct_type() returns that null, so
     * unboxing it in an if or assigning it to a boolean throws NullPointerException.
     */
    private Boolean act_type;
    private String tag_name;
    private String study_tag_name;

    /**
     * Same nullable Boolean rule as act_type, while is_active two lines below is a String instead.
     */
    private Boolean is_need_legalized;
    private String broadcast_url;
    private String detail_logo;
    private String is_active;

    private String activity_tag_first;
    private String activity_poster_type;
    private String name;
    private String charge;

    private String address;
    private String province;
    private String city;
    private String country;

    private String color;
    private String display_app;
    private String apply_field_template_id;
    /**
     * apply_num is held as a String, so any numeric use needs parsing that copes with null or
     * non-numeric text.
     */
    private String apply_num;

    private String audit_status;
    /**
     * share_poster, share_pic, share_desc and share_info are separate fields, and nothing here
     * keeps them consistent with one another.
     */
    private String share_poster;//海报图

    private String create_date_str;
    private String company_logo;
    private String company_name;
    private String company_slogen;
    private String template;

    private String head_img_desc;
    /**
     * Typed as ArrayList, while activity_tag_list below is typed as List, so the two setters
     * accept different argument types.
     */
    private ArrayList<String> head_img_list;
    /**
     * is_free and is_recommended can be null. is_private and the flags after it are primitive
     * booleans that read false until set, so for them "absent" and false cannot be told apart.
     */
    private Boolean is_free;
    private Boolean is_recommended;

    private boolean is_private;
    private boolean can_share_to_investor;

    private boolean is_bind_product;//是否绑产品
    private List<String> activity_tag_list;
    private boolean is_on_live;
    private boolean is_live;
    private boolean is_over;
    /**
     * live_tag_id and source are ints that start at 0, so an unset value looks the same as an
     * explicit 0.
     */
    private int live_tag_id;
    private String logo_live_tips;
    private String live_time_str;
    /**
     * Kept by reference; getShare_info() returns the stored object as is, possibly null.
     */
    private Share_Info share_info;
    private int source;
    private String live_status;

    private String share_pic;
    private String poster_date_time;
    private String share_desc;

    private ArrayList<BasePeople> author_list;//直播嘉宾
    private String playback_url;// 直播回放地址

    /**
     * Can return null; see the act_type field.
     */
    public Boolean getAct_type() {
        return act_type;
    }

    public String getActivity_poster_type() {
        return activity_poster_type;
    }

    public String getActivity_tag_first() {
        return activity_tag_first;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null until the setter runs.
     */
    public List<String> getActivity_tag_list() {
        return activity_tag_list;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getAddress() {
        return address;
    }

    public String getApply_field_template_id() {
        return apply_field_template_id;
    }

    public String getApply_num() {
        return apply_num;
    }

    public String getAudit_status() {
        return audit_status;
    }

    /**
     * Same reference rule: callers see and can change the bean's own author list.
     */
    public ArrayList<BasePeople> getAuthor_list() {
        return author_list;
    }

    public String getBroadcast_url() {
        return broadcast_url;
    }

    public String getCharge() {
        return charge;
    }

    public String getCity() {
        return city;
    }

    public String getColor() {
        return color;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_slogen() {
        return company_slogen;
    }

    public String getCompere() {
        return compere;
    }

    public String getCountry() {
        return country;
    }

    public String getCreate_date_str() {
        return create_date_str;
    }

    public String getData_type() {
        return data_type;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail_logo() {
        return detail_logo;
    }

    public String getDisplay_app() {
        return display_app;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHead_img_desc() {
        return head_img_desc;
    }

    /**
     * Returns the stored ArrayList itself, null if never set.
     */
    public ArrayList<String> getHead_img_list() {
        return head_img_list;
    }

    public String getId() {
        return id;
    }

    public String getIs_active() {
        return is_active;
    }

    /**
     * Can return null; Boolean.TRUE.equals(getIs_free()) reads it without risking an unboxing
     * NullPointerException.
     */
    public Boolean getIs_free() {
        return is_free;
    }

    public Boolean getIs_need_legalized() {
        return is_need_legalized;
    }

    public Boolean getIs_recommended() {
        return is_recommended;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getLive_status() {
        return live_status;
    }

    /**
     * Returns 0 when never set.
     */
    public int getLive_tag_id() {
        return live_tag_id;
    }

    public String getLive_time_str() {
        return live_time_str;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_live_tips() {
        return logo_live_tips;
    }

    public String getName() {
        return name;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getPoster_date_time() {
        return poster_date_time;
    }

    public String getProvince() {
        return province;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_poster() {
        return share_poster;
    }

    public int getSource() {
        return source;
    }

    public String getStar_time() {
        return star_time;
    }

    public String getStudy_tag_name() {
        return study_tag_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * The isIs_ getters return primitive flags that are false until the matching setter runs.
     */
    public boolean isCan_share_to_investor() {
        return can_share_to_investor;
    }

    public boolean isIs_bind_product() {
        return is_bind_product;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public boolean isIs_on_live() {
        return is_on_live;
    }

    public boolean isIs_over() {
        return is_over;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public void setAct_type(Boolean act_type) {
        this.act_type = act_type;
    }

    public void setActivity_poster_type(String activity_poster_type) {
        this.activity_poster_type = activity_poster_type;
    }

    public void setActivity_tag_first(String activity_tag_first) {
        this.activity_tag_first = activity_tag_first;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setActivity_tag_list(List<String> activity_tag_list) {
        this.activity_tag_list = activity_tag_list;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApply_field_template_id(String apply_field_template_id) {
        this.apply_field_template_id = apply_field_template_id;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setAuthor_list(ArrayList<BasePeople> author_list) {
        this.author_list = author_list;
    }

    public void setBroadcast_url(String broadcast_url) {
        this.broadcast_url = broadcast_url;
    }

    public void setCan_share_to_investor(boolean can_share_to_investor) {
        this.can_share_to_investor = can_share_to_investor;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_slogen(String company_slogen) {
        this.company_slogen = company_slogen;
    }

    public void setCompere(String compere) {
        this.compere = compere;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_date_str(String create_date_str) {
        this.create_date_str = create_date_str;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail_logo(String detail_logo) {
        this.detail_logo = detail_logo;
    }

    public void setDisplay_app(String display_app) {
        this.display_app = display_app;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHead_img_desc(String head_img_desc) {
        this.head_img_desc = head_img_desc;
    }

    public void setHead_img_list(ArrayList<String> head_img_list) {
        this.head_img_list = head_img_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_bind_product(boolean is_bind_product) {
        this.is_bind_product = is_bind_product;
    }

    public void setIs_free(Boolean is_free) {
        this.is_free = is_free;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public void setIs_need_legalized(Boolean is_need_legalized) {
        this.is_need_legalized = is_need_legalized;
    }

    public void setIs_on_live(boolean is_on_live) {
        this.is_on_live = is_on_live;
    }

    public void setIs_over(boolean is_over) {
        this.is_over = is_over;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_recommended(Boolean is_recommended) {
        this.is_recommended = is_recommended;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setLive_tag_id(int live_tag_id) {
        this.live_tag_id = live_tag_id;
    }

    public void setLive_time_str(String live_time_str) {
        this.live_time_str = live_time_str;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_live_tips(String logo_live_tips) {
        this.logo_live_tips = logo_live_tips;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setPoster_date_time(String poster_date_time) {
        this.poster_date_time = poster_date_time;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public void setShare_poster(String share_poster) {
        this.share_poster = share_poster;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public void setStudy_tag_name(String study_tag_name) {
        this.study_tag_name = study_tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Builds a one-line description from 29 of the fields, in alphabetical order. The lists, the
     * share fields other than share_poster, the live flags, data_type, tag_name and source are
     * left out, so log output will not show them. String fields are wrapped in single quotes, so a
     * null name prints as name='null', while Boolean fields print bare, as in is_free=null or
     * is_free=true.
     */
    @Override
    public String toString() {
        return "ActItemBean{" +
                "activity_type='" + activity_type + '\'' +
                ", address='" + address + '\'' +
                ", apply_field_template_id='" + apply_field_template_id + '\'' +
                ", broadcast_url='" + broadcast_url + '\'' +
                ", charge='" + charge + '\'' +
                ", city='" + city + '\'' +
                ", color='" + color + '\'' +
                ", company_logo='" + company_logo + '\'' +
                ", company_name='" + company_name + '\'' +
                ", company_slogen='" + company_slogen + '\'' +
                ", compere='" + compere + '\'' +
                ", country='" + country + '\'' +
                ", description='" + description + '\'' +
                ", detail_logo='" + detail_logo + '\'' +
                ", display_app='" + display_app + '\'' +
                ", end_time='" + end_time + '\'' +
                ", id='" + id + '\'' +
                ", is_active='" + is_active + '\'' +
                ", is_free=" + is_free +
                ", is_need_legalized=" + is_need_legalized +
                ", is_recommended=" + is_recommended +
                ", is_top='" + is_top + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", playback_url='" + playback_url + '\'' +
                ", province='" + province + '\'' +
                ", share_poster='" + share_poster + '\'' +
                ", star_time='" + star_time + '\'' +
                ", template='" + template + '\'' +
                '}';
    }


    /**
     * Always returns null, so code that reaches this bean through the TtainBean.Item interface
     * gets no type string and has to handle null.
     */
    @Override
    public String getTypeString() {
        return null;
    }
}
