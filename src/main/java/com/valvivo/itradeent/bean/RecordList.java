/*
 * Holds one row of a visit record list: nine String fields with plain accessors, each null until
 * set. The same nine fields, with the same names, also appear in RecordDetails, which adds seven
 * more.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class RecordList implements Serializable {

    /**
     * business_volume is text, so totals across rows need parsing and a rule for null or
     * non-numeric values, which this class does not supply.
     */
    private String business_volume;
    private String content;
    private String name;
    private String product_type;
    private String return_visit_time;
    /**
     * track_id is kept as given and nothing here checks that it is present or unique, so code that
     * keys rows by track_id must handle null and duplicates.
     */
    private String track_id;
    private String visit_time;
    private String visit_type;
    private String visit_type_name;

    public String getBusiness_volume() {
        return business_volume;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getReturn_visit_time() {
        return return_visit_time;
    }

    public String getTrack_id() {
        return track_id;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public String getVisit_type_name() {
        return visit_type_name;
    }

    public void setBusiness_volume(String business_volume) {
        this.business_volume = business_volume;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setReturn_visit_time(String return_visit_time) {
        this.return_visit_time = return_visit_time;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public void setVisit_type_name(String visit_type_name) {
        this.visit_type_name = visit_type_name;
    }
}
