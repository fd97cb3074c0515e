/*
 * Carries one feed item with many optional display fields, from author and advisor details to
 * product figures, counters, flags, image lists, tags and share data, each reached through a plain
 * getter and setter with no checks. Most figures are Strings stored unparsed. The four list fields
 * are stored and returned by reference, never copied. The nested ImageInfo keeps a width and
 * height and turns them into a fresh layout params object, which ties this class to the Android
 * view API.
 */
package com.valvivo.itradeent.bean;

import android.view.ViewGroup;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so new NewCircle() leaves every String, list and object field null,
 * the six booleans false and the two ints 0.
 */
public class NewCircle implements Serializable {


    //顾问头像地址
    private String advisor_head_img;
    //顾问id
    private String advisor_id;
    //顾问名称
    private String advisor_name;
    //金额
    private String amount;
    //公寓面积
    private String apartment_area;
    //文章来源
    private String article_source;
    //作者id
    private String author_id;
    //评论
    private String comments;
    //创建时间
    private String created_at;
    //创建时间 格式化后的显示内容
    private String created_at_str;
    //获得客户数
    private String get_customer_count;

    /**
     * Read through isHas_like; false until setHas_like runs.
     */
    private boolean has_like;
    //头像地址
    private String head_img;
    //动态id
    private String id;
    //图片列表。
    private ArrayList<String> img_list;
    //移民类型
    private String immigration_type;
    //投资期限
    private String invest_term;
    //是否激活
    private boolean is_active;
    //是否收藏。
    private boolean is_favor;
    //是否热点。。
    private boolean is_hot;
    //是否自己发布
    private boolean is_me_publish;
    //是否置顶。
    private boolean is_top;
    //跳转web url
    private String jump_web_url;
    //最近三个月涨幅
    private String last_three_months_increase;
    //最新净值。
    private String latest_net;
    //喜欢
    private int like_uv;
    //主要户型
    private String main_apartment;
    //logo
    private String management_logo;
    //管理方名称
    private String management_name;
    //中间类
    private String mid_class;
    //最小投资金额
    private String minimum_invest_amount;
    //昵称
    private String nick_name;
    //缴费年限
    private String payment_years;
    /**
     * Kept as a String like the other identifiers here, so ids must be compared with equals, not
     * ==.
     */
    private String product_id;
    //名称
    private String product_name;
    //类型
    private String product_type;
    //物业类型
    private String property_type;
    //pv 阅读量
    private String pv;
    //阅读人头图像
    private String reader_avatar_url;
    //回报率
    private String return_rate;
    //服务号 app id
    private String service_number_app_id;
    /**
     * share_advisor_count, share_visit_count and visit_count are counts held as Strings, unlike
     * the int like_uv, so they need parsing before arithmetic and read back null when never set.
     */
    private String share_advisor_count;
    //分享到顾问 图片列表。
    private ArrayList<String> share_advisor_head_img_list;
    //分享信息。
    private Share_Info share_info;
    private String share_visit_count;
    /**
     * Image URLs are plain Strings; the list may be null or empty, so check both before indexing
     * into it.
     */
    private ArrayList<String> small_pic_urls;
    /**
     * Elements are CircleTag objects held by reference in the list.
     */
    private ArrayList<CircleTag> tag_list;
    //标题
    private String title;
    /**
     * An int that defaults to 0, so an item whose type was never set reads as 0 rather than null,
     * and any code branching on it sees 0 in that case.
     */
    private int type;
    private String visit_count;

    /**
     * ImageInfo does not implement Serializable, so this field has to be null whenever a NewCircle
     * goes through Java serialization, or writeObject throws NotSerializableException.
     */
    private ImageInfo mImageInfo;

    public String getAdvisor_head_img() {
        return advisor_head_img;
    }

    public void setAdvisor_head_img(String advisor_head_img) {
        this.advisor_head_img = advisor_head_img;
    }

    public String getAdvisor_id() {
        return advisor_id;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApartment_area() {
        return apartment_area;
    }

    public void setApartment_area(String apartment_area) {
        this.apartment_area = apartment_area;
    }

    public String getArticle_source() {
        return article_source;
    }

    public void setArticle_source(String article_source) {
        this.article_source = article_source;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_str() {
        return created_at_str;
    }

    public void setCreated_at_str(String created_at_str) {
        this.created_at_str = created_at_str;
    }

    public String getGet_customer_count() {
        return get_customer_count;
    }

    public void setGet_customer_count(String get_customer_count) {
        this.get_customer_count = get_customer_count;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * list.
     */
    public ArrayList<String> getImg_list() {
        return img_list;
    }

    /**
     * Keeps the caller's list instead of a copy; later changes made through that reference show up
     * here.
     */
    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public String getImmigration_type() {
        return immigration_type;
    }

    public void setImmigration_type(String immigration_type) {
        this.immigration_type = immigration_type;
    }

    public String getInvest_term() {
        return invest_term;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public boolean isIs_me_publish() {
        return is_me_publish;
    }

    public void setIs_me_publish(boolean is_me_publish) {
        this.is_me_publish = is_me_publish;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public String getLast_three_months_increase() {
        return last_three_months_increase;
    }

    public void setLast_three_months_increase(String last_three_months_increase) {
        this.last_three_months_increase = last_three_months_increase;
    }

    public String getLatest_net() {
        return latest_net;
    }

    public void setLatest_net(String latest_net) {
        this.latest_net = latest_net;
    }

    /**
     * like_uv is an int, so a missing value reads as 0 rather than null.
     */
    public int getLike_uv() {
        return like_uv;
    }

    public void setLike_uv(int like_uv) {
        this.like_uv = like_uv;
    }

    public String getMain_apartment() {
        return main_apartment;
    }

    public void setMain_apartment(String main_apartment) {
        this.main_apartment = main_apartment;
    }

    public String getManagement_logo() {
        return management_logo;
    }

    public void setManagement_logo(String management_logo) {
        this.management_logo = management_logo;
    }

    public String getManagement_name() {
        return management_name;
    }

    public void setManagement_name(String management_name) {
        this.management_name = management_name;
    }

    public String getMid_class() {
        return mid_class;
    }

    public void setMid_class(String mid_class) {
        this.mid_class = mid_class;
    }

    public String getMinimum_invest_amount() {
        return minimum_invest_amount;
    }

    public void setMinimum_invest_amount(String minimum_invest_amount) {
        this.minimum_invest_amount = minimum_invest_amount;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPayment_years() {
        return payment_years;
    }

    public void setPayment_years(String payment_years) {
        this.payment_years = payment_years;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getReader_avatar_url() {
        return reader_avatar_url;
    }

    public void setReader_avatar_url(String reader_avatar_url) {
        this.reader_avatar_url = reader_avatar_url;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public String getService_number_app_id() {
        return service_number_app_id;
    }

    public void setService_number_app_id(String service_number_app_id) {
        this.service_number_app_id = service_number_app_id;
    }

    public String getShare_advisor_count() {
        return share_advisor_count;
    }

    public void setShare_advisor_count(String share_advisor_count) {
        this.share_advisor_count = share_advisor_count;
    }

    /**
     * The same reference rule as img_list applies: the caller gets the stored list, not a copy.
     */
    public ArrayList<String> getShare_advisor_head_img_list() {
        return share_advisor_head_img_list;
    }

    public void setShare_advisor_head_img_list(ArrayList<String> share_advisor_head_img_list) {
        this.share_advisor_head_img_list = share_advisor_head_img_list;
    }

    /**
     * Share_Info is returned as stored; it is null until setShare_info runs.
     */
    public Share_Info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public String getShare_visit_count() {
        return share_visit_count;
    }

    public void setShare_visit_count(String share_visit_count) {
        this.share_visit_count = share_visit_count;
    }

    public ArrayList<String> getSmall_pic_urls() {
        return small_pic_urls;
    }

    public void setSmall_pic_urls(ArrayList<String> small_pic_urls) {
        this.small_pic_urls = small_pic_urls;
    }

    public ArrayList<CircleTag> getTag_list() {
        return tag_list;
    }

    public void setTag_list(ArrayList<CircleTag> tag_list) {
        this.tag_list = tag_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    /**
     * Returns null until setmImageInfo is called; nothing in this class builds an ImageInfo on its
     * own.
     */
    public ImageInfo getmImageInfo() {
        return mImageInfo;
    }

    public void setmImageInfo(ImageInfo mImageInfo) {
        this.mImageInfo = mImageInfo;
    }

    /**
     * Static, so an ImageInfo needs no NewCircle instance and holds no reference to one; its only
     * constructor takes both sizes.
     */
    public static class ImageInfo {

        /**
         * Width and height are set only in the constructor and have no setters, so they stay as
         * given for the object's life.
         */
        private int width;
        private int height;

        /**
         * No checks are made, so the values may be pixel sizes or the ViewGroup.LayoutParams
         * constants MATCH_PARENT (-1) and WRAP_CONTENT (-2), which layout params accept.
         */
        public ImageInfo(int width, int height) {
            this.width = width;
            this.height = height;

        }


        /**
         * Builds a new ViewGroup.MarginLayoutParams on every call, so each view gets its own
         * params object with all four margins at 0. For ImageInfo(300, 200) the result has width
         * 300 and height 200. The declared return type is the base LayoutParams, so a caller that
         * wants to set margins must cast.
         */
        public ViewGroup.LayoutParams getLayoutParmaas() {
            return new ViewGroup.MarginLayoutParams(width, height);
        }

    }

}
