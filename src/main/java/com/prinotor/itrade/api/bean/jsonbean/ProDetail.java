/*
 * Holds one row of order data as strings, plus a payed boolean, with plain getters and setters and
 * a toString that prints every field. Amounts and dates are never parsed here, so sums or date
 * sorting must parse them elsewhere and handle null first. ProInfoBean carries a list of these
 * rows.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * @Description 项目详情中的数据
 */

public class ProDetail implements Serializable {
    /**
     * amount : String
     * invest_amount : String
     * invest_success_at : String
     * invest_user_name : String
     * month : String
     * order_id : String
     * settle_amount_date : String
     * product_name : String 产品名称
     * order_type:String 类型
     * type:String 分红类型
     * type_remark: String 备注
     */

    private String amount;//分摊金额
    /**
     * invest_amount and amount are separate strings, and nothing here derives one from the other
     * or checks that one stays within the other.
     */
    private String invest_amount; // 投资金额
    private String invest_success_at; // 分摊时间
    private String invest_user_name;// 购买人
    /**
     * Free text; no range such as 1 to 12 is checked.
     */
    private String month;
    private String order_id;//订单号
    private String settle_amount_date; //结算时间
    private String product_name;
    /**
     * order_type, type and type_remark are strings with no fixed set of values checked here, and
     * type_remark is stored independently of type.
     */
    private String order_type;
    private String type;
    private String type_remark;
    /**
     * A primitive boolean, so a never-set value reads false and looks the same as an explicit
     * false.
     */
    private boolean payed;

    public String getAmount() {
        return amount;
    }

    public String getInvest_amount() {
        return invest_amount;
    }

    public String getInvest_success_at() {
        return invest_success_at;
    }

    public String getInvest_user_name() {
        return invest_user_name;
    }

    public String getMonth() {
        return month;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSettle_amount_date() {
        return settle_amount_date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public void setInvest_success_at(String invest_success_at) {
        this.invest_success_at = invest_success_at;
    }

    public void setInvest_user_name(String invest_user_name) {
        this.invest_user_name = invest_user_name;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProduct_name(String product_name) {

        this.product_name = product_name;
    }

    public void setSettle_amount_date(String settle_amount_date) {
        this.settle_amount_date = settle_amount_date;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getType() {
        return type;
    }

    public String getType_remark() {
        return type_remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_remark(String type_remark) {
        this.type_remark = type_remark;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    /**
     * Concatenates all twelve fields. A null string prints inside the quotes, as amount='null',
     * which differs from an empty string printed as amount=''. payed appears unquoted, as
     * payed=false.
     */
    @Override
    public String toString() {
        return "ProDetail{" +
                "amount='" + amount + '\'' +
                ", invest_amount='" + invest_amount + '\'' +
                ", invest_success_at='" + invest_success_at + '\'' +
                ", invest_user_name='" + invest_user_name + '\'' +
                ", month='" + month + '\'' +
                ", order_id='" + order_id + '\'' +
                ", settle_amount_date='" + settle_amount_date + '\'' +
                ", product_name='" + product_name + '\'' +
                ", order_type='" + order_type + '\'' +
                ", type='" + type + '\'' +
                ", type_remark='" + type_remark + '\'' +
                ", payed=" + payed +
                '}';
    }
}
