/*
 * Holds one article record from the advisor materials: who published it, its text and images,
 * display flags, counters and sharing data. Each field has a plain getter and setter with no logic
 * between them. Every field starts at its Java default (null, false or 0) until a setter runs, so
 * reference fields, the two lists included, can be null. It also implements MaterialBean.Item, but
 * its getTypeString returns null.
 */
package com.valvivo.itradeent.bean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投顾资料 - 观点
 */

public class ProArticle implements Serializable, MaterialBean.Item {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape;
     * adding, removing or retyping a field makes earlier serialized copies fail to read back.
     */
    private String advisor_head_img;
    private String advisor_id;
    private String advisor_name;
    private String comments;
    private String created_at;
    private String created_at_str;
    private String head_img;
    private String id;
    /**
     * The list is stored by reference: setImg_list keeps the caller's list and getImg_list hands
     * back that same object, so edits made on either side show in this record.
     */
    private ArrayList<String> img_list;
    private boolean is_active;
    private boolean is_favor;
    private boolean is_me_publish;
    private boolean is_top;
    /**
     * jump_web_url and share_info are held exactly as given; nothing here checks the URL's form or
     * whether share_info has been filled.
     */
    private String jump_web_url;
    private String nick_name;
    /**
     * pv is an int and reads 0 when never set, while the visit and share counts below are Strings
     * that stay null; code summing or comparing them must parse the strings first.
     */
    private int pv;
    private String reader_avatar_url;
    private String service_number_app_id;
    private Share_Info share_info;
    private ArrayList<String> share_advisor_head_img_list;
    private String share_visit_count;
    private String title;
    private String type;
    private String visit_count;

    public String getAdvisor_head_img() {
        return advisor_head_img;
    }

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getComments() {
        return comments;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_at_str() {
        return created_at_str;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPv() {
        return pv;
    }

    public String getReader_avatar_url() {
        return reader_avatar_url;
    }

    public String getService_number_app_id() {
        return service_number_app_id;
    }

    public ArrayList<String> getShare_advisor_head_img_list() {
        return share_advisor_head_img_list;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public String getShare_visit_count() {
        return share_visit_count;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVisit_count() {
        return visit_count;
    }

    /**
     * Boolean accessors add the is prefix to fields that already start with is_, giving names like
     * isIs_active; under JavaBeans naming the property is still is_active, so renaming the method
     * changes what bean tools see.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    public boolean isIs_me_publish() {
        return is_me_publish;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setAdvisor_head_img(String advisor_head_img) {
        this.advisor_head_img = advisor_head_img;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_at_str(String created_at_str) {
        this.created_at_str = created_at_str;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public void setIs_me_publish(boolean is_me_publish) {
        this.is_me_publish = is_me_publish;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setReader_avatar_url(String reader_avatar_url) {
        this.reader_avatar_url = reader_avatar_url;
    }

    public void setService_number_app_id(String service_number_app_id) {
        this.service_number_app_id = service_number_app_id;
    }

    public void setShare_advisor_head_img_list(ArrayList<String> share_advisor_head_img_list) {
        this.share_advisor_head_img_list = share_advisor_head_img_list;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public void setShare_visit_count(String share_visit_count) {
        this.share_visit_count = share_visit_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }

    @Override
    public String getTypeString() {
        return null;
    }
}
