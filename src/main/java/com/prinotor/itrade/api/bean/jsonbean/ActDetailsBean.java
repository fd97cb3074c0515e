/*
 * Holds one activity's details as a plain serializable value object. Every field is private and
 * reached only through a matching getter and setter that store and return values with no checks or
 * conversion, so what a caller or deserializer puts in comes back unchanged. Most fields are
 * Strings even where they carry counts, flags or times; a few are primitive booleans or ints and
 * two are boxed Booleans. getSimpBean builds a reduced copy carrying seven identifying and link
 * fields, and toString prints a fixed subset of fields for logging.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets instances go through Java object serialization; writing then also
 * needs the Share_Info object, when it is non-null, to be serializable itself, or the write fails
 * with NotSerializableException.
 */
public class ActDetailsBean implements Serializable {

    private String  activity_hold_status;//会议是否在进行

    private String  activity_hold_status_desc;//会议是否在进行描述

    /**
     * The list is stored and handed out by reference, so a caller that adds to the list from
     * getActivity_tag_list changes this bean's tags too; it stays null until a setter runs.
     */
    private ArrayList<String>  activity_tag_list;//会议标签列表

    private String  activity_type;//会议类型

    /**
     * Kept as a String like the other counters below, so a caller must parse it before any
     * arithmetic and handle null or non-numeric text itself.
     */
    private String  activity_count;//活动数量

    /**
     * Primitive int, so it reads 0 when never set and a zero can't be told apart from an absent
     * value.
     */
    private int    count_down_time;//距离活动开启的倒计时
    /**
     * Kept as raw text; nothing in this class parses it or relates it to count_down_time, so the
     * two are never kept in step here.
     */
    private String cut_second_start_date;
    /**
     * status and status_desc are independent Strings; nothing here ties the description to the
     * code, so setting one leaves the other as it was.
     */
    private String status;
    private String status_desc;
    private String  id;//会议ID
    private String  name;//会议名称
    /**
     * Copied into the reduced bean by getSimpBean, together with date_time, which is a separate
     * field and not derived from this one.
     */
    private String  star_time;//会议开始时间(展示时间)
    private String  address;//会议地址
    private String  detail_logo;//详情页banner图
    private String  logo;//列表页封面图
    private String  template;//模板类型
    private String  display_app;
    private String  detail_url;//会议详情页url
    private String  description;//活动简介
    private String  description_html;//活动简介(HTML)
    private String compere;//主持人
    private String country;//国家
    private String province;//省份
    private String city;//城市

    /**
     * The three company fields are only stored, read back and printed by toString; no method here
     * combines them.
     */
    private String company_logo;
    private String company_name;
    private String company_slogen;

    private String color;//顶部状态栏颜色
    /**
     * is_active, is_top and is_recommended are Strings, so the bean never interprets their text as
     * true or false; callers compare the text themselves.
     */
    private String is_active;//是否显示
    private String button_type;
    private String is_top;//是否置顶
    private String is_recommended;//是否推荐
    /**
     * Boxed Boolean, unlike the primitive flags further down, so it stays null when never set, and
     * using it in an if or assigning it to a boolean unboxes it and throws NullPointerException on
     * null; check for null first.
     */
    private Boolean is_free;//是否免费
    private String charge;//费用
    private String  playback_url;//回放视频链接
    private String  playback_price_string;//回放费用
    private String  poster_date_time;//海报日期
    private String  date_time;//日期
    private String  share_pic;//分享封面图
    private String  end_time;//会议结束时间
    private String  broadcast_url;//直播视频链接
    /**
     * Boxed like is_free, with the same null-unboxing rule for callers.
     */
    private Boolean is_need_legalized;//是否需要律师见证报名
    private String  apply_field_template_id;// 律师见证模板
    private String  fans_count;//感兴趣人数

    /**
     * These four counters are Strings too, so sums or comparisons need parsing by the caller.
     */
    private String  enroll_number;//已报名人数
    private String  forward_number;//分享数量
    private String  favorite_number;//关注数量
    private String  browse_number;//浏览数量
    /**
     * Primitive flags from here on default to false, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean  favor;
    private boolean if_enroll;//是否报名
    private boolean is_on_live;//直播是否可用
    private boolean is_private;//是否是私密活动
    /**
     * Read by two getters, isIs_live and is_live, which both return this same field.
     */
    private boolean is_live;//是否是直播

    private boolean is_live_by_me;//我创建的直播

    private boolean is_update_live;//是否是更新后的直播结构

    private boolean is_anonymous;//是否是匿名活动

    private boolean can_share_to_investor;//是否能分享给买方

    private int live_tag_id;//直播标签ID

    /**
     * Despite the is_ prefix this is an int, so callers compare it with a number rather than test
     * it as a boolean; it is 0 if never set.
     */
    private int is_collect_calls;//是否可以申请约谈

    private String third_party_live_url;//第三方直播地址

    /**
     * Kept as text; nothing in this class parses it into a time.
     */
    private String time_stamp;

    /**
     * Primitive int, 0 when never set.
     */
    private int source;

    private String activity_poster_type;//显示在海报图上的描述

    /**
     * Held by reference; getSimpBean doesn't copy it and toString doesn't print it.
     */
    private Share_Info share_info;

    /**
     * often is an int while the related often_minute is a String, so the pair is read and checked
     * differently.
     */
    private int often;//活动每期期数

    private String often_minute;//活动每期会议时长

    private String share_poster;//分享的海报


    /**
     * Leaves every field at its Java default: null for objects and boxed Booleans, false for
     * booleans, 0 for ints. getSimpBean relies on this for all the fields it doesn't copy.
     */
    public ActDetailsBean(){

    }

    /**
     * Getters return fields exactly as stored, with no defaults or copies, so reference types come
     * back null until their setter has run.
     */
    public String getActivity_count() {
        return activity_count;
    }

    public String getActivity_hold_status() {
        return activity_hold_status;
    }

    public String getActivity_hold_status_desc() {
        return activity_hold_status_desc;
    }
    public String getActivity_poster_type() {
        return activity_poster_type;
    }

    public ArrayList<String> getActivity_tag_list() {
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

    public String getBroadcast_url() {
        return broadcast_url;
    }

    public String getBrowse_number() {
        return browse_number;
    }

    public String getButton_type() {
        return button_type;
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

    public int getCount_down_time() {
        return count_down_time;
    }

    public String getCountry() {
        return country;
    }

    public String getCut_second_start_date() {
        return cut_second_start_date;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_html() {
        return description_html;
    }

    public String getDetail_logo() {
        return detail_logo;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getDisplay_app() {
        return display_app;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEnroll_number() {
        return enroll_number;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFavorite_number() {
        return favorite_number;
    }

    public String getForward_number() {
        return forward_number;
    }

    public String getId() {
        return id;
    }

    public String getIs_active() {
        return is_active;
    }

    public int getIs_collect_calls() {
        return is_collect_calls;
    }

    /**
     * Returns the boxed value itself, so the result can be null.
     */
    public Boolean getIs_free() {
        return is_free;
    }

    public Boolean getIs_need_legalized() {
        return is_need_legalized;
    }

    public String getIs_recommended() {
        return is_recommended;
    }

    public String getIs_top() {
        return is_top;
    }

    public int getLive_tag_id() {
        return live_tag_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOften() {
        return often;
    }

    public String getOften_minute() {
        return often_minute;
    }

    public String getPlayback_price_string() {
        return playback_price_string;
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

    public Share_Info getShare_info() {
        return share_info;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_poster() {
        return share_poster;
    }

    /**
     * Builds a new bean holding only id, name, address, date_time, star_time, broadcast_url and
     * detail_url, copied through the getters and setters; every other field keeps its default. For
     * example a source with is_free TRUE, enroll_number "12" and three tags yields a copy whose
     * is_free, enroll_number and tag list are null, while the seven copied Strings are the very
     * same objects. Strings can't change, and later setter calls on either bean don't reach the
     * other.
     */
    public ActDetailsBean getSimpBean(){
        ActDetailsBean bean = new ActDetailsBean();
        bean.setId(this.getId());
        bean.setName(this.getName());
        bean.setAddress(this.getAddress());
        bean.setDate_time(this.getDate_time());
        bean.setStar_time(this.getStar_time());
        bean.setBroadcast_url(this.getBroadcast_url());
        bean.setDetail_url(this.getDetail_url());
        // The copied fields are listed only by these setter calls, so carrying another field into
        // the reduced bean means adding its call here.
        return bean;
    }

    public int getSource() {
        return source;
    }
    public String getStar_time() {
        return star_time;
    }
    public String getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTemplate() {
        return template;
    }

    public String getThird_party_live_url() {
        return third_party_live_url;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public boolean isCan_share_to_investor() {
        return can_share_to_investor;
    }

    public boolean isFavor() {
        return favor;
    }

    public boolean isIf_enroll() {
        return if_enroll;
    }

    public boolean isIs_anonymous() {
        return is_anonymous;
    }
    /**
     * Same field as is_live below; both accessors return the one value, so setIs_live changes the
     * answer of each.
     */
    public boolean isIs_live() {
        return is_live;
    }
    public boolean isIs_live_by_me() {
        return is_live_by_me;
    }

    public boolean isIs_on_live() {
        return is_on_live;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public boolean isIs_update_live() {
        return is_update_live;
    }

    /**
     * Second accessor for is_live, returning the same field as isIs_live.
     */
    public boolean is_live() {
        return is_live;
    }

    /**
     * Setters store the argument as given, null included; the String counters accept any text,
     * numeric or not.
     */
    public void setActivity_count(String activity_count) {
        this.activity_count = activity_count;
    }

    public void setActivity_hold_status(String activity_hold_status) {
        this.activity_hold_status = activity_hold_status;
    }

    public void setActivity_hold_status_desc(String activity_hold_status_desc) {
        this.activity_hold_status_desc = activity_hold_status_desc;
    }

    public void setActivity_poster_type(String activity_poster_type) {
        this.activity_poster_type = activity_poster_type;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show through getActivity_tag_list.
     */
    public void setActivity_tag_list(ArrayList<String> activity_tag_list) {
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

    public void setBroadcast_url(String broadcast_url) {
        this.broadcast_url = broadcast_url;
    }
    public void setBrowse_number(String browse_number) {
        this.browse_number = browse_number;
    }
    public void setButton_type(String button_type) {
        this.button_type = button_type;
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
    /**
     * Accepts any int, negative or zero included; nothing here counts it down or checks its range.
     */
    public void setCount_down_time(int count_down_time) {
        this.count_down_time = count_down_time;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setCut_second_start_date(String cut_second_start_date) {
        this.cut_second_start_date = cut_second_start_date;
    }
    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setDescription_html(String description_html) {
        this.description_html = description_html;
    }
    public void setDetail_logo(String detail_logo) {
        this.detail_logo = detail_logo;
    }
    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }
    public void setDisplay_app(String display_app) {
        this.display_app = display_app;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public void setEnroll_number(String enroll_number) {
        this.enroll_number = enroll_number;
    }
    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }
    public void setFavorite_number(String favorite_number) {
        this.favorite_number = favorite_number;
    }
    public void setForward_number(String forward_number) {
        this.forward_number = forward_number;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIf_enroll(boolean if_enroll) {
        this.if_enroll = if_enroll;
    }
    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }
    public void setIs_anonymous(boolean is_anonymous) {
        this.is_anonymous = is_anonymous;
    }
    public void setIs_collect_calls(int is_collect_calls) {
        this.is_collect_calls = is_collect_calls;
    }
    /**
     * Passing null returns the field to its unset state, after which getIs_free yields null.
     */
    public void setIs_free(Boolean is_free) {
        this.is_free = is_free;
    }
    /**
     * Changes what both isIs_live and is_live report.
     */
    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }
    public void setIs_live_by_me(boolean is_live_by_me) {
        this.is_live_by_me = is_live_by_me;
    }
    public void setIs_need_legalized(Boolean is_need_legalized) {
        this.is_need_legalized = is_need_legalized;
    }

    public void setIs_on_live(boolean is_on_live) {
        this.is_on_live = is_on_live;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_recommended(String is_recommended) {
        this.is_recommended = is_recommended;
    }
    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setIs_update_live(boolean is_update_live) {
        this.is_update_live = is_update_live;
    }
    public void setLive_tag_id(int live_tag_id) {
        this.live_tag_id = live_tag_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setOften(int often) {
        this.often = often;
    }

    public void setOften_minute(String often_minute) {
        this.often_minute = often_minute;
    }
    public void setPlayback_price_string(String playback_price_string) {
        this.playback_price_string = playback_price_string;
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
    /**
     * Stores the reference as given; the Share_Info object is shared with the caller, not copied.
     */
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
    public void setStatus(String status) {
        this.status = status;
    }
    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
    public void setTemplate(String template) {
        this.template = template;
    }
    public void setThird_party_live_url(String third_party_live_url) {
        this.third_party_live_url = third_party_live_url;
    }
    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * Prints a fixed, mostly alphabetical subset of fields as name='value' pairs; fields such as
     * count_down_time, description_html, is_live, share_info, source and time_stamp don't appear,
     * so its output isn't a full dump of the bean.
     */
    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, booleans such as favor print as 'true'
        // or 'false', and the tag list prints through ArrayList's own toString with no quotes
        // around it.
        return "ActDetailsBean{" +
                "activity_count='" + activity_count + '\'' +
                ", activity_hold_status='" + activity_hold_status + '\'' +
                ", activity_hold_status_desc='" + activity_hold_status_desc + '\'' +
                ", activity_tag_list=" + activity_tag_list +
                ", activity_type='" + activity_type + '\'' +
                ", address='" + address + '\'' +
                ", apply_field_template_id='" + apply_field_template_id + '\'' +
                ", broadcast_url='" + broadcast_url + '\'' +
                ", browse_number='" + browse_number + '\'' +
                ", button_type='" + button_type + '\'' +
                ", charge='" + charge + '\'' +
                ", city='" + city + '\'' +
                ", color='" + color + '\'' +
                ", company_logo='" + company_logo + '\'' +
                ", company_name='" + company_name + '\'' +
                ", company_slogen='" + company_slogen + '\'' +
                ", compere='" + compere + '\'' +
                ", country='" + country + '\'' +
                ", date_time='" + date_time + '\'' +
                ", description='" + description + '\'' +
                ", detail_logo='" + detail_logo + '\'' +
                ", display_app='" + display_app + '\'' +
                ", end_time='" + end_time + '\'' +
                ", enroll_number='" + enroll_number + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", favor='" + favor + '\'' +
                ", favorite_number='" + favorite_number + '\'' +
                ", id='" + id + '\'' +
                ", is_active='" + is_active + '\'' +
                ", is_free='" + is_free + '\'' +
                ", is_need_legalized='" + is_need_legalized + '\'' +
                ", is_recommended='" + is_recommended + '\'' +
                ", is_top='" + is_top + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", playback_url='" + playback_url + '\'' +
                ", province='" + province + '\'' +
                ", share_poster='" + share_poster + '\'' +
                ", star_time='" + star_time + '\'' +
                ", status='" + status + '\'' +
                ", status_desc='" + status_desc + '\'' +
                ", template='" + template + '\'' +
                '}';
    }
}
