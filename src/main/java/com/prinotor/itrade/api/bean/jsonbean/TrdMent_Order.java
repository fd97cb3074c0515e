/*
 * Order summary with the buyer's first and last name, investor type, order id, order number,
 * status and a new-order flag. Fields are set and read one at a time through plain getters and
 * setters, and only toString combines them.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdMent_Order implements Serializable{

    private String first_name;
    private String investor_type;

    /**
     * A boxed Boolean: it holds null when never set, and unboxing that into a boolean throws
     * NullPointerException. Callers should test for null or compare with Boolean.TRUE instead.
     */
    private Boolean is_new_order;
    private String last_name;
    private String order_id;
    private String order_number;
    /**
     * Status is free text. Nothing here limits it to known values, so comparisons against it
     * depend on exact spelling and case.
     */
    private String order_status;

    public String getFirst_name() {
        return first_name;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public Boolean getIs_new_order() {
        return is_new_order;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setIs_new_order(Boolean is_new_order) {
        this.is_new_order = is_new_order;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    @Override
    public String toString() {
        // Leaves out investor_type, so two orders that differ only in investor type print the same
        // string.
        return "TrdMent_Order{" +
                "first_name='" + first_name + '\'' +
                ", is_new_order=" + is_new_order +
                ", last_name='" + last_name + '\'' +
                ", order_id='" + order_id + '\'' +
                ", order_number='" + order_number + '\'' +
                ", order_status='" + order_status + '\'' +
                '}';
    }
}
