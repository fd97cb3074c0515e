/*
 * Serializable search result for a product, with fields for several kinds of product. These cover
 * fund-style figures (latest net value, return rate, three-month increase, minimum investment),
 * terms (payment years, invest term), immigration and down-payment details, and a product book
 * file with name, type and address. Nothing is required: any field left unset stays null, or 0 for
 * jump_type. It reports tab type 1 through SearchItem.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class ProductItem implements Serializable,SearchItem {
    private String amount;
    private String down_payment;
    private String file_type;
    private String immigration_type;
    private String invest_term;
    /**
     * jump_type is the only int field, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int jump_type;
    /**
     * Figures such as the three-month increase, net value, minimum amount and return rate are
     * strings kept as received; formatting and parsing fall to the reader.
     */
    private String last_three_months_increase;
    private String latest_net;
    private String mid_class;
    private String minimum_invest_amount;
    private String payment_years;
    /**
     * prd_base_id is public, unlike every other field here, so code can change it without going
     * through setPrd_base_id.
     */
    public String prd_base_id;
    private String product_book_name;
    /**
     * product_book_url, product_book_name and file_type are set separately and never checked
     * against each other.
     */
    private String product_book_url;
    /**
     * product_id and prd_base_id are two identifiers held side by side; neither is derived from
     * the other.
     */
    private String product_id;
    private String product_name;
    private String product_type;
    private String return_rate;
    private String short_tag_name;

    public String getAmount() {
        return amount;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getImmigration_type() {
        return immigration_type;
    }

    public String getInvest_term() {
        return invest_term;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getLast_three_months_increase() {
        return last_three_months_increase;
    }

    public String getLatest_net() {
        return latest_net;
    }

    public String getMid_class() {
        return mid_class;
    }

    public String getMinimum_invest_amount() {
        return minimum_invest_amount;
    }

    public String getPayment_years() {
        return payment_years;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getProduct_book_name() {
        return product_book_name;
    }

    public String getProduct_book_url() {
        return product_book_url;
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

    public String getShort_tag_name() {
        return short_tag_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setImmigration_type(String immigration_type) {
        this.immigration_type = immigration_type;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setLast_three_months_increase(String last_three_months_increase) {
        this.last_three_months_increase = last_three_months_increase;
    }

    public void setLatest_net(String latest_net) {
        this.latest_net = latest_net;
    }

    public void setMid_class(String mid_class) {
        this.mid_class = mid_class;
    }

    public void setMinimum_invest_amount(String minimum_invest_amount) {
        this.minimum_invest_amount = minimum_invest_amount;
    }

    public void setPayment_years(String payment_years) {
        this.payment_years = payment_years;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_book_name(String product_book_name) {
        this.product_book_name = product_book_name;
    }

    public void setProduct_book_url(String product_book_url) {
        this.product_book_url = product_book_url;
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

    public void setShort_tag_name(String short_tag_name) {
        this.short_tag_name = short_tag_name;
    }

    @Override
    public int getTabType() {
        // Returns 1; it must stay distinct from 2, 3, 4 and 8, the codes used by the other
        // SearchItem classes here.
        return 1;
    }
}
