/*
 * Serializable record for one article entry. It combines the article's id, title, comments, type
 * and creation time with its advisor, a reader's nickname and avatar, and three view counters.
 * Each getter returns its field unchanged and each setter overwrites it without validation.
 * Counters and flags are primitives, so an item built without them reports 0 and false, while
 * unset text fields stay null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class WxArticleItem implements Serializable {
    private String advisor_head_img;
    private String advisor_id;
    private String advisor_name;
    private String comments;
    /**
     * created_at and created_at_str are independent strings; setting one does not update the
     * other.
     */
    private String created_at;
    private String created_at_str;
    private String head_img;
    private String id;
    private String nick_name;
    private String reader_avatar_url;
    private String service_number_app_id;
    private String title;
    /**
     * All three counters are int, so an absent value reads as 0 and cannot be told apart from a
     * real zero; nothing above Integer.MAX_VALUE fits.
     */
    private int pv;
    private int share_visit_count;
    private int visit_count;
    /**
     * type is a bare int code; this class defines no constants or checks for its values.
     */
    private int type;
    private boolean is_active;//是否是有效的
    private boolean is_favor;//是否收藏过
    /**
     * Like is_active and is_favor, this defaults to false, so a flag that was never set looks the
     * same as an explicit false.
     */
    private boolean is_me_publish;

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

    public int getShare_visit_count() {
        return share_visit_count;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVisit_count() {
        return visit_count;
    }

    /**
     * The isIs_ name comes from putting the standard is accessor on a field already named
     * is_active. Introspection still reads the property as is_active.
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

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public void setIs_me_publish(boolean is_me_publish) {
        this.is_me_publish = is_me_publish;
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

    public void setShare_visit_count(int share_visit_count) {
        this.share_visit_count = share_visit_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }
}
