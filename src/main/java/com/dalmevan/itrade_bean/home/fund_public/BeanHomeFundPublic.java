/*
 * Flat carrier for one fund product's display fields, with a plain getter and setter for each
 * field and no validation or conversion between them.
 */
package com.dalmevan.itrade_bean.home.fund_public;

public class BeanHomeFundPublic {
    private String csrc_type;
    private String currency;
    /**
     * This is the only primitive field, so it defaults to 0 when never set while every other field
     * stays null; a caller cannot tell an absent value from an explicit 0.
     */
    private int jump_type;
    private String name;
    private String nat_pic_url;
    private String op_msg;
    /**
     * prd_base_id and product_id are separate Strings, and nothing in this class links one to the
     * other.
     */
    private String prd_base_id;
    private String product_id;
    private String product_type;
    /**
     * This value is kept as a String, so this class does no parsing or arithmetic on it, and any
     * number formatting belongs to the code that reads it.
     */
    private String recent_one_year_net;

    public String getCsrc_type() {
        return csrc_type;
    }

    public String getCurrency() {
        return currency;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public String getNat_pic_url() {
        return nat_pic_url;
    }

    public String getOp_msg() {
        return op_msg;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getRecent_one_year_net() {
        return recent_one_year_net;
    }

    public void setCsrc_type(String csrc_type) {
        this.csrc_type = csrc_type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNat_pic_url(String nat_pic_url) {
        this.nat_pic_url = nat_pic_url;
    }

    public void setOp_msg(String op_msg) {
        this.op_msg = op_msg;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setRecent_one_year_net(String recent_one_year_net) {
        this.recent_one_year_net = recent_one_year_net;
    }
}
