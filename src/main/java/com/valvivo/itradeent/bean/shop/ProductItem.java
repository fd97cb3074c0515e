/*
 * Serializable record for one product shown in the shop. It holds amounts, rates, terms, logos,
 * URLs and tags as strings, plus three boolean flags, an int jump_type and two lists. Every
 * accessor reads or writes one field directly, with no conversion or validation, so parsing and
 * formatting are left to callers. ShopProBean groups these records into per-category lists.
 */
package com.valvivo.itradeent.bean.shop;

import com.valvivo.itradeent.bean.ProPoster;

import java.io.Serializable;
import java.util.List;

public class ProductItem implements Serializable {

    /**
     * Numeric quantities such as this amount, the rates and the net value are held as String.
     * Whatever text is set comes back verbatim, including units or an empty string, so callers
     * that compute must parse it and handle failures.
     */
    private String amount;//产品规模
    private String apartment_area;//主力户型面积
    /**
     * Both lists are typed as the List interface. Java serialization of this object succeeds only
     * if the runtime list and every element in it are serializable too.
     */
    private List<String> feature_list;//产品特色列表
    private List<ProPoster> finance_poster_list;//产品运营信息
    private String id;//投资管理id
    private String immigration_type;
    private String invest_term;//投资期限
    /**
     * The three boolean flags default to false, and jump_type defaults to 0, on an instance whose
     * setters were never called.
     */
    private boolean is_custom;//是否定制
    private boolean is_favor;
    private boolean is_selected;
    private int jump_type;
    private String last_three_months_increase;//近3个月涨幅
    private String latest_net;//最新净值
    private String main_apartment;
    private String management_logo;//投资机构logo
    private String management_name;//投资机构名称
    private String mid_class;
    private String minimum_invest_amount;//起投金额
    private String payment_years;//缴费期数
    private String product_detail_investor_url;
    private String product_detail_url;
    /**
     * Kept per item, apart from the same-named field in ShopProBean. Nothing here copies one value
     * into the other.
     */
    private String product_detail_url_domain;
    private String product_id;//产品id
    private String product_logo;//产品logo
    private String product_name;//投资管理名称
    private String product_post_url;
    private String product_type;
    private String property_type;
    private String qr_code_type;
    /**
     * Dates are plain strings with no enforced format, so ordering or comparing them is up to the
     * caller.
     */
    private String raise_start_time;//发行日期
    private String return_rate;//目标回报率
    private String short_tag_name;//短标
    private String sign_notice_url;//签署须知

    public String getAmount() {
        return amount;
    }

    public String getApartment_area() {
        return apartment_area;
    }

    /**
     * Returns the list reference held, not a copy, so edits through it change this item. The
     * result is null if setFeature_list was never called.
     */
    public List<String> getFeature_list() {
        return feature_list;
    }

    /**
     * Same as getFeature_list: the held reference, or null if never set.
     */
    public List<ProPoster> getFinance_poster_list() {
        return finance_poster_list;
    }

    public String getId() {
        return id;
    }

    public String getImmigration_type() {
        return immigration_type;
    }

    public String getInvest_term() {
        return invest_term;
    }

    /**
     * Returns 0 when no value was set. Any int the setter received is returned as is.
     */
    public int getJump_type() {
        return jump_type;
    }

    public String getLast_three_months_increase() {
        return last_three_months_increase;
    }

    public String getLatest_net() {
        return latest_net;
    }

    public String getMain_apartment() {
        return main_apartment;
    }

    public String getManagement_logo() {
        return management_logo;
    }

    public String getManagement_name() {
        return management_name;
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

    public String getProduct_detail_investor_url() {
        return product_detail_investor_url;
    }

    public String getProduct_detail_url() {
        return product_detail_url;
    }

    public String getProduct_detail_url_domain() {
        return product_detail_url_domain;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_post_url() {
        return product_post_url;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getQr_code_type() {
        return qr_code_type;
    }

    public String getRaise_start_time() {
        return raise_start_time;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getShort_tag_name() {
        return short_tag_name;
    }

    public String getSign_notice_url() {
        return sign_notice_url;
    }

    /**
     * Boolean getters put the is prefix before the field name, which gives names such as
     * isIs_custom.
     */
    public boolean isIs_custom() {
        return is_custom;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    /**
     * Selection state lives on the item itself, so an item instance shared by several lists
     * carries the same is_selected value in all of them.
     */
    public boolean isIs_selected() {
        return is_selected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApartment_area(String apartment_area) {
        this.apartment_area = apartment_area;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through
     * getFeature_list.
     */
    public void setFeature_list(List<String> feature_list) {
        this.feature_list = feature_list;
    }

    public void setFinance_poster_list(List<ProPoster> finance_poster_list) {
        this.finance_poster_list = finance_poster_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImmigration_type(String immigration_type) {
        this.immigration_type = immigration_type;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public void setIs_custom(boolean is_custom) {
        this.is_custom = is_custom;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Accepts any int; there is no range check.
     */
    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setLast_three_months_increase(String last_three_months_increase) {
        this.last_three_months_increase = last_three_months_increase;
    }

    public void setLatest_net(String latest_net) {
        this.latest_net = latest_net;
    }

    public void setMain_apartment(String main_apartment) {
        this.main_apartment = main_apartment;
    }

    public void setManagement_logo(String management_logo) {
        this.management_logo = management_logo;
    }

    public void setManagement_name(String management_name) {
        this.management_name = management_name;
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

    public void setProduct_detail_investor_url(String product_detail_investor_url) {
        this.product_detail_investor_url = product_detail_investor_url;
    }

    public void setProduct_detail_url(String product_detail_url) {
        this.product_detail_url = product_detail_url;
    }

    public void setProduct_detail_url_domain(String product_detail_url_domain) {
        this.product_detail_url_domain = product_detail_url_domain;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_post_url(String product_post_url) {
        this.product_post_url = product_post_url;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setQr_code_type(String qr_code_type) {
        this.qr_code_type = qr_code_type;
    }

    public void setRaise_start_time(String raise_start_time) {
        this.raise_start_time = raise_start_time;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setShort_tag_name(String short_tag_name) {
        this.short_tag_name = short_tag_name;
    }

    public void setSign_notice_url(String sign_notice_url) {
        this.sign_notice_url = sign_notice_url;
    }
}
