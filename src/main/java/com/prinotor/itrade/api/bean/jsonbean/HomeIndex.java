/*
 * Carries the home-page payload as one Serializable bean: counters and image or link fields as
 * Strings, several nested lists, and an is_last_page paging flag. Each getter returns the stored
 * reference and each setter replaces it, with no defaults, so any field that is never set stays
 * null. The lists hold element types from this package plus VisitHistory from another package.
 * Java serialization of a HomeIndex succeeds only if whatever those lists contain is serializable
 * too.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.VisitHistory;

import java.io.Serializable;
import java.util.List;

public class HomeIndex implements Serializable{

    /**
     * authenticated_advisor_num : string
     * button_list : []
     * carousel_list : []
     * daily_back_img : string
     * daily_content : string
     * gmv : string
     * head_img : string
     * import_product_amount : string
     * is_last_page : true
     * issued_commission : string
     * my_list_un_read_notice_num : string
     * new_article_num : string
     * notice_list : []
     * product_num : string
     * topic_list : []
     * un_legalized_top_cover_img : string
     * un_legalized_top_video : string
     * un_login_top_cover_img : string
     * un_login_top_link : string
     * un_read_notice_num : string
     * un_see_visitor_num : string
     */

    private String authenticated_advisor_num;
    /**
     * Null, not empty, when never set; code that iterates button_list, carousel_list, notice_list,
     * topic_list or track_list must check first.
     */
    private List<ButtonList> button_list;
    private List<CarouselList> carousel_list;
    private String daily_back_img;
    private String daily_content;
    /**
     * Figures such as gmv, issued_commission and product_num stay Strings as received, so any
     * arithmetic needs parsing, and the caller must handle null and non-numeric text.
     */
    private String gmv;
    private String head_img;
    private String import_product_amount;
    /**
     * Boxed Boolean, so it is null when unset. Unboxing it into a boolean, as in if
     * (getIs_last_page()), then throws NullPointerException, while
     * Boolean.TRUE.equals(getIs_last_page()) treats null as false.
     */
    private Boolean is_last_page;
    private String issued_commission;
    /**
     * my_list_un_read_notice_num and un_read_notice_num are two separate unread counts, and
     * nothing here ties one to the other.
     */
    private String my_list_un_read_notice_num;
    private String new_article_num;
    private List<Notice_List> notice_list;
    private String product_num;
    private List<TopicList> topic_list;//圈子中显示的话题列表
    /**
     * The un_legalized_* and un_login_* fields are each stored independently; the bean does not
     * choose between them.
     */
    private String un_legalized_top_cover_img;
    private String un_legalized_top_video;
    private String un_login_top_cover_img;
    private String un_login_top_link;
    private String un_read_notice_num;
    private String un_see_visitor_num;
    /**
     * Not among the keys in the sample block above. VisitHistory is imported from another package,
     * and the list is exposed by reference through its getter.
     */
    private List<VisitHistory> track_list;

    public String getAuthenticated_advisor_num() {
        return authenticated_advisor_num;
    }

    public void setAuthenticated_advisor_num(String authenticated_advisor_num) {
        this.authenticated_advisor_num = authenticated_advisor_num;
    }

    public List<ButtonList> getButton_list() {
        return button_list;
    }

    public void setButton_list(List<ButtonList> button_list){
        this.button_list = button_list;
    }

    public List<CarouselList> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<CarouselList> carousel_list) {
        this.carousel_list = carousel_list;
    }

    public String getDaily_back_img() {
        return daily_back_img;
    }

    public void setDaily_back_img(String daily_back_img) {
        this.daily_back_img = daily_back_img;
    }

    public String getDaily_content() {
        return daily_content;
    }

    public void setDaily_content(String daily_content) {
        this.daily_content = daily_content;
    }

    public String getGmv() {
        return gmv;
    }

    public void setGmv(String gmv) {
        this.gmv = gmv;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getImport_product_amount() {
        return import_product_amount;
    }

    public void setImport_product_amount(String import_product_amount) {
        this.import_product_amount = import_product_amount;
    }

    public Boolean getIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(Boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public String getIssued_commission() {
        return issued_commission;
    }

    public void setIssued_commission(String issued_commission) {
        this.issued_commission = issued_commission;
    }

    public String getMy_list_un_read_notice_num() {
        return my_list_un_read_notice_num;
    }

    public void setMy_list_un_read_notice_num(String my_list_un_read_notice_num) {
        this.my_list_un_read_notice_num = my_list_un_read_notice_num;
    }

    public String getNew_article_num() {
        return new_article_num;
    }

    public void setNew_article_num(String new_article_num) {
        this.new_article_num = new_article_num;
    }

    public List<Notice_List> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<Notice_List> notice_list) {
        this.notice_list = notice_list;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    /**
     * Returns the stored list, so adding to or removing from it changes this bean's topic_list
     * directly.
     */
    public List<TopicList> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicList> topic_list) {
        this.topic_list = topic_list;
    }

    public String getUn_legalized_top_cover_img() {
        return un_legalized_top_cover_img;
    }

    public void setUn_legalized_top_cover_img(String un_legalized_top_cover_img) {
        this.un_legalized_top_cover_img = un_legalized_top_cover_img;
    }

    public String getUn_legalized_top_video() {
        return un_legalized_top_video;
    }

    public void setUn_legalized_top_video(String un_legalized_top_video) {
        this.un_legalized_top_video = un_legalized_top_video;
    }

    public String getUn_login_top_cover_img() {
        return un_login_top_cover_img;
    }

    public void setUn_login_top_cover_img(String un_login_top_cover_img) {
        this.un_login_top_cover_img = un_login_top_cover_img;
    }

    public String getUn_login_top_link() {
        return un_login_top_link;
    }

    public void setUn_login_top_link(String un_login_top_link) {
        this.un_login_top_link = un_login_top_link;
    }

    public String getUn_read_notice_num() {
        return un_read_notice_num;
    }

    public void setUn_read_notice_num(String un_read_notice_num) {
        this.un_read_notice_num = un_read_notice_num;
    }

    public String getUn_see_visitor_num() {
        return un_see_visitor_num;
    }

    public void setUn_see_visitor_num(String un_see_visitor_num) {
        this.un_see_visitor_num = un_see_visitor_num;
    }

    /**
     * Returns the same list setTrack_list stored; a null passed there comes back here as null.
     */
    public List<VisitHistory> getTrack_list() {
        return track_list;
    }

    public void setTrack_list(List<VisitHistory> track_list) {
        this.track_list = track_list;
    }
}
