/*
 * Describes one product entry in a listing: names, logos and URLs, investment terms, returns,
 * commission, property and immigration details, management details, tags and sub-titles. It also
 * holds a nested ButtonVo with a has_button flag and a BeanAction list. Almost every value is a
 * String, including amounts, rates and commission, and nothing here parses or validates them, so
 * callers must handle null and non-numeric text. Three fields are boxed Integer and can be null,
 * while the two booleans read false when unset. TradiongProductBean holds a list of these as one
 * page of results.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.BeanAction;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, BasicNameValue, BeanAction and the nested ButtonVo must also
 * be serializable, or writing an entry that holds them fails with NotSerializableException. No
 * serialVersionUID is declared, so adding a field changes the computed id.
 */
public class TradiongListBean implements Serializable {

    private String address;
    private String amount;
    private String apartment_area;
    private String base_id;
    /**
     * The product's own id (base_id is the id of the base product record it belongs to).
     */
    private String id;
    private String commission;
    private String commission_str;
    private String cycle_time;
    private String down_payment;
    private String english_name;
    private String feature;
    /**
     * increase and last_three_months_increase are separate text fields with no link in code.
     * Neither is computed from latest_net or from any other field.
     */
    private String increase;
    private String invest_term;
    /**
     * Primitive flags read false when never set, so a missing value looks the same as an explicit
     * false.
     */
    private boolean is_legalize;
    private boolean is_on_line;
    private String last_three_months_increase;
    private String latest_net;
    private String main_apartment;
    private String management_feature;
    private String management_logo;
    private String management_name;
    private String mid_class;
    private String minimum_invest_amount;
    private String name;
    private String payment_years;
    private String product_detail_investor_url;
    /**
     * product_detail_url, product_detail_investor_url and product_detail_url_domain are stored
     * independently. Nothing in this class joins the domain with a path.
     */
    private String product_detail_url;
    private String product_detail_url_domain;
    private String product_logo;
    private String product_type;
    private String profit_type;
    private String property_type;
    /**
     * return_rate and year_rent_return_rate are plain text with no format applied or checked, so
     * any numeric comparison must parse them first.
     */
    private String return_rate;
    private String status;
    private String tags;
    /**
     * A list of BasicNameValue pairs, unlike tags, which is one String. The getter returns the
     * stored list, so edits through it change this entry.
     */
    private List<BasicNameValue> sub_title_list;
    private String year_rent_return_rate;
    /**
     * A boxed Integer, so it is null when never set. Unboxing it into an int, for instance in a
     * comparator, throws NullPointerException, so sorting code has to deal with null first.
     */
    private Integer commission_sort;
    private String short_tag_name;
    private String immigration_type;
    private String guarantee_years;

    public String getGuarantee_years() {
        return guarantee_years;
    }

    public void setGuarantee_years(String guarantee_years) {
        this.guarantee_years = guarantee_years;
    }

    public String getImmigration_type() {
        return immigration_type;
    }

    public void setImmigration_type(String immigration_type) {
        this.immigration_type = immigration_type;
    }

    public String getShort_tag_name() {
        return short_tag_name;
    }

    public void setShort_tag_name(String short_tag_name) {
        this.short_tag_name = short_tag_name;
    }

    /**
     * ButtonVo is a static nested class, so it needs no enclosing TradiongListBean and serializes
     * on its own. has_button and button_vo_list are set independently, so has_button can be true
     * while the list is null or empty, and readers need to check the list as well.
     */
    public static class ButtonVo implements Serializable {
        private List<BeanAction> button_vo_list;

        public List<BeanAction> getButton_vo_list() {
            return button_vo_list;
        }

        private boolean has_button;

        public boolean isHas_button() {
            return has_button;
        }

        public void setHas_button(boolean has_button) {
            this.has_button = has_button;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show up in this
         * ButtonVo.
         */
        public void setButton_vo_list(List<BeanAction> button_vo_list) {
            this.button_vo_list = button_vo_list;

        }
    }

    /**
     * Null unless set, and the getter returns it as is. Code reading button_vo_list must therefore
     * first check that button_vo is not null.
     */
    private ButtonVo button_vo;

    public ButtonVo getButton_vo() {
        return button_vo;
    }

    public void setButton_vo(ButtonVo button_vo) {
        this.button_vo = button_vo;
    }

    public Integer getCommission_sort() {
        return commission_sort;
    }

    public void setCommission_sort(Integer commission_sort) {
        this.commission_sort = commission_sort;
    }

    public String getProduct_detail_url_domain() {
        return product_detail_url_domain;
    }

    public void setProduct_detail_url_domain(String product_detail_url_domain) {
        this.product_detail_url_domain = product_detail_url_domain;
    }

    public String getYear_rent_return_rate() {
        return year_rent_return_rate;
    }

    public void setYear_rent_return_rate(String year_rent_return_rate) {
        this.year_rent_return_rate = year_rent_return_rate;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getApartment_area() {
        return apartment_area;
    }

    public String getId() {
        return id;
    }

    public String getBase_id() {
        return base_id;
    }

    public String getCommission() {
        return commission;
    }

    /**
     * commission and commission_str are stored separately, and setting one does not update the
     * other.
     */
    public String getCommission_str() {
        return commission_str;
    }

    public String getCycle_time() {
        return cycle_time;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getFeature() {
        return feature;
    }

    /**
     * Reads finance_synopsis, which is declared just below. Java resolves fields no matter where
     * they appear in the class body.
     */
    public String getFinance_synopsis() {
        return finance_synopsis;
    }

    private String finance_synopsis;

    public String getIncrease() {
        return increase;
    }

    public String getInvest_term() {
        return invest_term;
    }

    /**
     * isIs_legalize and isIs_on_line follow the is-prefix rule for boolean getters, so JavaBeans
     * introspection reads the properties as is_legalize and is_on_line.
     */
    public boolean isIs_legalize() {
        return is_legalize;
    }

    public boolean isIs_on_line() {
        return is_on_line;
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

    public String getManagement_feature() {
        return management_feature;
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

    public String getName() {
        return name;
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

    public String getProduct_logo() {
        return product_logo;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProfit_type() {
        return profit_type;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApartment_area(String apartment_area) {
        this.apartment_area = apartment_area;
    }

    public void setBase_id(String base_id) {
        this.base_id = base_id;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommission_str(String commission_str) {
        this.commission_str = commission_str;
    }

    public void setCycle_time(String cycle_time) {
        this.cycle_time = cycle_time;
    }

    public void setDown_payment(String down_payment) {
        this.down_payment = down_payment;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFinance_synopsis(String finance_synopsis) {
        this.finance_synopsis = finance_synopsis;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public void setIs_on_line(boolean is_on_line) {
        this.is_on_line = is_on_line;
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

    public void setManagement_feature(String management_feature) {
        this.management_feature = management_feature;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPayment_years(String payment_years) {
        this.payment_years = payment_years;
    }

    public void setProduct_detail_investor_url(
            String product_detail_investor_url) {
        this.product_detail_investor_url = product_detail_investor_url;
    }

    public void setProduct_detail_url(String product_detail_url) {
        this.product_detail_url = product_detail_url;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProfit_type(String profit_type) {
        this.profit_type = profit_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<BasicNameValue> getSub_title_list() {
        return sub_title_list;
    }

    public void setSub_title_list(List<BasicNameValue> sub_title_list) {
        this.sub_title_list = sub_title_list;
    }

    /**
     * Boxed like commission_sort and jump_type: null means never set, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer cmn_float;

    public Integer getCmn_float() {
        return cmn_float;
    }

    public void setCmn_float(Integer cmn_float) {
        this.cmn_float = cmn_float;
    }

    /**
     * jump_type is an Integer code and jump_url is a String. Nothing here ties them together, so a
     * jump_type may be present without a URL, and readers must handle either one being null.
     */
    private Integer jump_type;
    private String jump_url;

    /**
     * A title and value pair kept as two separate Strings. Each has its own setter, so one can be
     * set without the other.
     */
    private String fund_change_title;
    private String fund_change_value;

    public String getFund_change_title() {
        return fund_change_title;
    }

    public void setFund_change_title(String fund_change_title) {
        this.fund_change_title = fund_change_title;
    }

    public String getFund_change_value() {
        return fund_change_value;
    }

    public void setFund_change_value(String fund_change_value) {
        this.fund_change_value = fund_change_value;
    }

    public Integer getJump_type() {
        return jump_type;
    }

    public void setJump_type(Integer jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
