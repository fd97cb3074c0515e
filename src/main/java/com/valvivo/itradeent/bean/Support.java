/*
 * Describes one support request: the submitter's name and phone, the product, a status, and three
 * timestamps for submission, completion and cancellation. All are strings with plain accessors.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class Support implements Serializable {
    /**
     * The status is stored as text exactly as given, and no set of allowed values is enforced.
     */
    private String status;
    private String id;
    /**
     * All three times are strings, not parsed dates, so ordering or formatting them needs parsing.
     * A time for a step not reached stays null unless set.
     */
    private String submission_time;
    private String name;
    private String phone;
    private String product_name;
    private String complete_time;
    private String cancel_time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmission_time() {
        return submission_time;
    }

    public void setSubmission_time(String submission_time) {
        this.submission_time = submission_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }
}
