/*
 * Holds one circle post as a Serializable data bean whose fields mirror the snake_case keys in the
 * sample block below. Each getter returns its field and each setter replaces it, with no checks or
 * copies. Counts, ids and most flags are kept as unparsed Strings, and is_top is the one primitive
 * boolean. The nested ImageInfo keeps a width and height and turns them into layout params on
 * demand. toString prints only a subset of the fields for logging.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import android.view.ViewGroup;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  圈子bean
 */
public class HomeCircle implements Serializable{

    /**
     * advisor_head_img : string
     * advisor_id : 0
     * advisor_name : string
     * comments : string
     * content : string
     * created_at : 2018-09-26T07:40:54.319Z
     * created_at_str : string
     * get_customer_count : string
     * head_img : string
     * id : 0
     * image_info : map[]
     * img_list : []
     * is_active : string
     * is_favor : string
     * is_me_publish : string
     * is_top : true
     * jump_web_url : string
     * pv : string
     * share_advisor_count : string
     * share_advisor_head_img_list : []
     * share_info : {"content":"string","img":"string","title":"string","url":"string"}
     * title : string
     * type : string
     * visit_count : string
     */

    private String advisor_head_img;
    /**
     * Stored as a String, like the other ids and counts here (the sample shows 0), so callers must
     * parse it and handle null or non-numeric text themselves.
     */
    private String advisor_id;
    private String advisor_name;
    private String comments;
    private String content;
    /**
     * Raw timestamp text as received; created_at_str is a separate ready-to-show string, and
     * nothing here derives one from the other.
     */
    private String created_at;
    private String created_at_str;
    private String get_customer_count;
    private String head_img;
    private String id;
    /**
     * is_active, is_favor and is_me_publish are flags kept as Strings, so a check must compare
     * text rather than read a boolean, and null means the value was never set.
     */
    private String is_active;
    private String is_favor;
    private String is_me_publish;
    /**
     * Primitive, so it reads false whenever it was never set; unlike the String flags around it,
     * it can never be null.
     */
    private boolean is_top;
    private String jump_web_url;
    private String pv;
    private String share_advisor_count;
    /**
     * Nested object matching the share_info entry with content, img, title and url keys in the
     * sample; it stays null until set.
     */
    private Share_Info share_info;
    private String title;
    private String type;
    private String visit_count;
    /**
     * Both String lists are null until set, so check before iterating; their getters return these
     * same list objects, so edits made through them change this bean.
     */
    private ArrayList<String> img_list;
    private ArrayList<String> share_advisor_head_img_list;
    /**
     * Not one of the sample's keys; filled only through setImageInfo or setmImageInfo, which both
     * write this field.
     */
    private ImageInfo mImageInfo;
    private String reader_avatar_url;//模拟访问着的头像
    private String service_number_app_id;//微信号的APPID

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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(String is_favor) {
        this.is_favor = is_favor;
    }

    public String getIs_me_publish() {
        return is_me_publish;
    }

    public void setIs_me_publish(String is_me_publish) {
        this.is_me_publish = is_me_publish;
    }

    /**
     * Returns the same value as isIs_top below, since both getters read one field; changing the
     * field's type means updating both.
     */
    public boolean getIs_top() {
        return is_top;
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

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getShare_advisor_count() {
        return share_advisor_count;
    }

    public void setShare_advisor_count(String share_advisor_count) {
        this.share_advisor_count = share_advisor_count;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public ArrayList<String> getShare_advisor_head_img_list() {
        return share_advisor_head_img_list;
    }

    public void setShare_advisor_head_img_list(ArrayList<String> share_advisor_head_img_list) {
        this.share_advisor_head_img_list = share_advisor_head_img_list;
    }

    public String getReader_avatar_url() {
        return reader_avatar_url;
    }

    public void setReader_avatar_url(String reader_avatar_url) {
        this.reader_avatar_url = reader_avatar_url;
    }

    public String getService_number_app_id() {
        return service_number_app_id;
    }

    public void setService_number_app_id(String service_number_app_id) {
        this.service_number_app_id = service_number_app_id;
    }

    /**
     * getmImageInfo/setmImageInfo and getImageInfo/setImageInfo are two accessor pairs over the
     * one mImageInfo field, so a value set through either pair is read by both.
     */
    public ImageInfo getmImageInfo() {
        return mImageInfo;
    }

    public void setmImageInfo(ImageInfo mImageInfo) {
        this.mImageInfo = mImageInfo;
    }

    public ImageInfo getImageInfo(){
        return mImageInfo;
    }
    /**
     * A non-null ImageInfo is written along with this HomeCircle by Java serialization, since
     * ImageInfo implements Serializable.
     */
    public void setImageInfo(ImageInfo imageInfo){
        this.mImageInfo=imageInfo;
    }

    /**
     * Width and height are fixed at construction because the class has no setters; each call to
     * the layout method rebuilds params from them.
     */
    public static class ImageInfo implements Serializable{
        /**
         * 图片宽高，用于生成布局参数
         */
        private int width;
        private int height;

        public ImageInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Builds a fresh MarginLayoutParams on every call, so each view gets its own instance and
         * margins set on one don't reach another. The values pass straight through: ImageInfo(300,
         * 200) yields params 300 wide and 200 high, and ViewGroup's MATCH_PARENT (-1) or
         * WRAP_CONTENT (-2) also work as sizes.
         */
        public ViewGroup.LayoutParams getLayoutParmaas(){
            return  new ViewGroup.MarginLayoutParams(width,height);
        }
    }

    /**
     * Prints only some fields. It leaves out get_customer_count, visit_count, share_advisor_count,
     * is_top, jump_web_url, type, share_info, both lists, the image info, reader_avatar_url and
     * service_number_app_id, so a logged value does not show them.
     */
    @Override
    public String toString() {
        return "HomeCircle{" +
                "advisor_head_img='" + advisor_head_img + '\'' +
                ", advisor_id='" + advisor_id + '\'' +
                ", advisor_name='" + advisor_name + '\'' +
                ", comments='" + comments + '\'' +
                ", content='" + content + '\'' +
                ", created_at='" + created_at + '\'' +
                ", created_at_str='" + created_at_str + '\'' +
                ", head_img='" + head_img + '\'' +
                ", id='" + id + '\'' +
                ", is_active='" + is_active + '\'' +
                ", is_favor='" + is_favor + '\'' +
                ", is_me_publish='" + is_me_publish + '\'' +
                ", pv='" + pv + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
