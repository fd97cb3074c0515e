/*
 * Product entry listed under a management company, with address, amount, currency, commission,
 * term, minimum investment, return rate, names, type, tag, a logo and an int jump_type. All money
 * and rate values are kept as Strings exactly as set, so nothing here parses, rounds or adds them
 * up. Any arithmetic needs an explicit parse that can fail on text that is not a number.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdManagement_Products implements Serializable{
    //管理公司产品信息

    private String address;
    /**
     * Text, not a number, so an amount like "1,000,000" keeps its separators and can't be summed
     * without parsing.
     */
    private String amount;//交易规模
    private String base_id;
    private String commission;
    private String currency;
    private String invest_term;//交易年限
    /**
     * Primitive int, so it reads 0 when never set, and an unset value can't be told apart from an
     * explicit 0.
     */
    private int jump_type;
    private String logo;
    /**
     * Kept as the same kind of unparsed String as amount. Comparing it with another amount as text
     * gives the wrong order, for example "500" comes after "1000".
     */
    private String minimum_invest_amount;//起投金额
    private String product_id;
    private String product_name;
    private String product_type;
    /**
     * Stored as text, so a value with a percent sign or other symbols stays as given.
     */
    private String return_rate;//投资回报率
    private String tag_name;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getBase_id() {
        return base_id;
    }

    public String getCommission() {
        return commission;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInvest_term() {
        return invest_term;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getLogo() {
        return logo;
    }

    public String getMinimum_invest_amount() {
        return minimum_invest_amount;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBase_id(String base_id) {
        this.base_id = base_id;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMinimum_invest_amount(String minimum_invest_amount) {
        this.minimum_invest_amount = minimum_invest_amount;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public String toString() {
        // Leaves out base_id and jump_type, so two products that differ only in those two fields
        // print the same string.
        return "TrdManagement_Products{" +
                "address='" + address + '\'' +
                ", amount='" + amount + '\'' +
                ", commission='" + commission + '\'' +
                ", currency='" + currency + '\'' +
                ", invest_term='" + invest_term + '\'' +
                ", logo='" + logo + '\'' +
                ", minimum_invest_amount='" + minimum_invest_amount + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_type='" + product_type + '\'' +
                ", return_rate='" + return_rate + '\'' +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }
}
