/*
 * Holds five string filters for an order query (type, status, source, time kind and a free param),
 * each with a plain getter and setter and no validation. toString renders them for display or
 * logging.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyMyOrder {

    private String order_source;
    private String order_status;
    private String order_type;
    private String param;
    private String time_kind;

    public String getOrder_source() {
        return this.order_source;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public String getOrder_type() {
        return this.order_type;
    }

    public String getParam() {
        return this.param;
    }

    public String getTime_kind() {
        return this.time_kind;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setTime_kind(String time_kind) {
        this.time_kind = time_kind;
    }

    @Override
    public String toString() {
        // Prints order_type first and without quotes while the other four are quoted, so
        // order_type "1" shows as order_type=1 but order_status "1" shows as order_status='1'.
        return "BodyMyOrder{order_type=" + this.order_type + ", order_status='" + this.order_status + '\'' + ", order_source='" + this.order_source + '\'' + ", time_kind='" + this.time_kind + '\'' + ", param='" + this.param + '\'' + '}';
    }
}
