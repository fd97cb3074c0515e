/*
 * Holds the full details of one visit or communication record: the person and product it concerns,
 * visit and return-visit times, communication type and time, volume, remark and classification.
 * All sixteen fields are Strings with plain accessors and no checks. Each starts null and keeps
 * exactly the text it is given.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class RecordDetails implements Serializable {

    /**
     * Every field of RecordList appears here with the same name and type, so a detail object can
     * fill a list row by copying those nine values. The other seven fields exist only here.
     */
    private String business_volume;
    private String return_visit_time;
    private String name;
    private String product_type;
    private String communicate_type;
    private String communicate_time;
    private String remark;
    /**
     * visit_type and visit_type_name are separate fields with no link enforced; changing the code
     * with setVisit_type leaves the name as it was.
     */
    private String visit_type;
    private String bd_id;
    private String visit_type_name;
    private String track_id;
    /**
     * has_modify is a String rather than a boolean, so callers test it by comparing text and must
     * handle null when it was never set.
     */
    private String has_modify;
    /**
     * visit_time, return_visit_time and communicate_time are unparsed text. Sorting by them
     * matches time order only when every value shares one fixed-width format; otherwise they need
     * parsing first.
     */
    private String visit_time;
    private String product_name;
    private String classify;
    private String content;

    public String getBusiness_volume() {
        return business_volume;
    }

    public String getReturn_visit_time() {
        return return_visit_time;
    }

    public String getName() {
        return name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getCommunicate_type() {
        return communicate_type;
    }

    public String getCommunicate_time() {
        return communicate_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public String getBd_id() {
        return bd_id;
    }

    public String getVisit_type_name() {
        return visit_type_name;
    }

    public String getTrack_id() {
        return track_id;
    }

    public String getHas_modify() {
        return has_modify;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }

    public void setBusiness_volume(String business_volume) {
        this.business_volume = business_volume;
    }

    public void setReturn_visit_time(String return_visit_time) {
        this.return_visit_time = return_visit_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setCommunicate_type(String communicate_type) {
        this.communicate_type = communicate_type;
    }

    public void setCommunicate_time(String communicate_time) {
        this.communicate_time = communicate_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public void setBd_id(String bd_id) {
        this.bd_id = bd_id;
    }

    public void setVisit_type_name(String visit_type_name) {
        this.visit_type_name = visit_type_name;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public void setHas_modify(String has_modify) {
        this.has_modify = has_modify;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
