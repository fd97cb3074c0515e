/*
 * Carries the detail record of one product as plain mutable fields, most of them strings, with
 * nested lists and objects for its documents, images, FAQ entries, cases and extension blocks.
 * Every accessor reads or writes one field directly; no method converts, validates or copies. A
 * caller that reads amounts, rates or dates must parse the strings itself and must handle null for
 * anything never set. toString gathers most fields into one line for logging. No method depends on
 * another having been called first.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.BannerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and reading older
 * serialized copies then fails with InvalidClassException. Java serialization also requires every
 * non-null nested object and list element held here to be serializable itself, or writing fails
 * with NotSerializableException.
 */
public class TrdParticulars implements Serializable {



    /**
     * Declared as List, while several other collections below are declared as ArrayList. The
     * declared type fixes what the matching setter accepts, so a caller holding another List
     * implementation can pass it here but not to the ArrayList setters.
     */
    private List<Auxiliary_Documents> auxiliary_documents;
    private String base_id;
    private String calculator_json;
    /**
     * cmn_float and its max, min and recommended companions are all strings, and no method here
     * compares them. Checking 3.5 against a max of 5 means parsing both first; comparing them as
     * strings would put "10" before "5".
     */
    private String cmn_float;
    private String cmn_float_max;
    private String cmn_float_min;
    private String cmn_float_recommended;
    /**
     * commission and commission_str are two separate fields with their own setters; setting one
     * never updates the other.
     */
    private String commission;
    private String commission_str;
    private String description;
    /**
     * The sale and interest dates are kept as raw strings with no parsing, so their format is
     * whatever was stored. Nothing here checks that the start sale day comes before the end sale
     * day.
     */
    private String end_sale_day; //终止发售日期
    private String english_name;
    private String feature;
    private String finance_synopsis;
    private String group_id;
    private String highlights_content;
    private String highlights_title;
    private String id;
    private String invest_par_value;
    private String invest_term;
    private String investor_type;
    /**
     * Primitive booleans such as this one read false until set, so an absent value and an explicit
     * false look the same to callers.
     */
    private boolean is_legalize;
    /**
     * Boxed Boolean, unlike the neighbouring flags, so it stays null until set. getIs_favor can
     * therefore return null, and using it directly in an if statement would throw
     * NullPointerException on unboxing.
     */
    private Boolean is_favor;
    private boolean is_on_line;
    private String logo;
    private String management_id;
    private String management_source;
    private String management_tag;
    private String map_image;
    private String map_json;
    /**
     * The amount limits are strings too; an empty or non-numeric value passes through untouched,
     * so parsing code must be ready for NumberFormatException.
     */
    private String max_amount;
    private String minimum_invest_amount;
    private String name;
    private String number;
    private String product_type;
    private String return_rate;
    private String sort_order;
    private String start_interest_day; //起息日期
    private String start_sale_day;  //开始发售日期
    private String status;  // 产品状态
    private String summary;
    private String tags;
    private String video_url;
    private String insurance_type;  //保险类型

    /**
     * descs, finance_estate_desc and finance_extend are nested types whose contents this class
     * never inspects; it only stores and returns them.
     */
    private List<Descs> descs;  //主要特色
    private TrdFnance_Estate_Eesc finance_estate_desc;
    private TrdFinance_Extend finance_extend;
    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList; a list from
     * Arrays.asList or List.of would have to be copied into one first.
     */
    private ArrayList<TrdFinance_Question_List> finance_question_list;  //产品常见问题
    private ArrayList<String> images;



    /**
     * Kept beside images, which is a list of plain strings; the two lists are independent, and no
     * method keeps them in step.
     */
    private ArrayList<BannerBean> img_list;
    /**
     * introduction_documents, legal_documents_intl and legal_documents_usa all hold TrdLegal, so a
     * change to TrdLegal affects all three lists at once.
     */
    private ArrayList<TrdLegal> introduction_documents;
    private List<TrdInvestment_Required_Documents> investment_required_documents;
    private ArrayList<TrdLegal> legal_documents_intl;
    private ArrayList<TrdLegal> legal_documents_usa;
    private List<TrdProduct_Book_Documents> product_book_documents; //产品文档

    private List<TrdProduct_Case> product_case;

    /**
     * Uses the same element type, TrdProduct_Case, as product_case above, though this one is
     * declared as ArrayList and product_case as List.
     */
    private ArrayList<TrdProduct_Case> sales_process;  //销售流程



    /**
     * toString does not print these two URL strings or the boolean flags declared below, so logs
     * built from it will not show them.
     */
    private String product_detail_investor_url;
    private String product_detail_url_domain;

    private boolean is_limit_time_discount;
    private boolean is_add_to_shop;

    private boolean is_show_cmn_float_edit_remind;
    private boolean has_edit_cnl_product_cmn_float;
    private boolean is_support_cmn_float;

    private boolean is_show_train_button;
    /**
     * Named isIs_ because a primitive boolean getter takes the is prefix in front of a field that
     * already starts with is_. JavaBeans introspection strips the is and lowercases the next
     * letter, which gives back the property name is_show_train_button. The other isIs_ getters
     * follow the same pattern.
     */
    public boolean isIs_show_train_button() {
        return is_show_train_button;
    }
    public void setIs_show_train_button(boolean is_show_train_button) {
        this.is_show_train_button = is_show_train_button;
    }

    private TrdFinance_Insurance_Extend finance_insurance_extend;  //保险尊享

    private TrdFinance_Immigrant_Extend finance_immigrant_extend;  //移民尊享

    /**
     * Separate from video_url: setting a URL does not set this flag, and the flag can be true
     * while video_url is null.
     */
    private boolean has_product_video;  //是否展示产品视频



    public boolean isHas_product_video() {
        return has_product_video;
    }

    public void setHas_product_video(boolean has_product_video) {
        this.has_product_video = has_product_video;
    }





    public boolean isIs_limit_time_discount() {
        return is_limit_time_discount;
    }

    public void setIs_limit_time_discount(boolean is_limit_time_discount) {
        this.is_limit_time_discount = is_limit_time_discount;
    }



    /**
     * has_edit_cnl_product_cmn_float, is_support_cmn_float and is_show_cmn_float_edit_remind are
     * independent flags. No setter changes another, so any rule linking them has to be applied by
     * whoever fills this object.
     */
    public boolean isHas_edit_cnl_product_cmn_float() {
        return has_edit_cnl_product_cmn_float;
    }

    public void setHas_edit_cnl_product_cmn_float(boolean has_edit_cnl_product_cmn_float) {
        this.has_edit_cnl_product_cmn_float = has_edit_cnl_product_cmn_float;
    }

    public boolean isIs_support_cmn_float() {
        return is_support_cmn_float;
    }

    public void setIs_support_cmn_float(boolean is_support_cmn_float) {
        this.is_support_cmn_float = is_support_cmn_float;
    }






    public TrdFinance_Immigrant_Extend getFinance_immigrant_extend() {
        return finance_immigrant_extend;
    }

    public void setFinance_immigrant_extend(TrdFinance_Immigrant_Extend finance_immigrant_extend) {
        this.finance_immigrant_extend = finance_immigrant_extend;
    }

    public TrdFinance_Insurance_Extend getFinance_insurance_extend() {
        return finance_insurance_extend;
    }

    public void setFinance_insurance_extend(TrdFinance_Insurance_Extend finance_insurance_extend) {
        this.finance_insurance_extend = finance_insurance_extend;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }



    /**
     * Uses get rather than is because the field is a boxed Boolean. The JavaBeans is prefix
     * applies only to primitive boolean, so tools following that convention look for getIs_favor
     * here.
     */
    public Boolean getIs_favor() {
        return is_favor;
    }

    public void setIs_favor(Boolean is_favor) {
        this.is_favor = is_favor;
    }





    public String getEnd_sale_day() {
        return end_sale_day;
    }

    public void setEnd_sale_day(String end_sale_day) {
        this.end_sale_day = end_sale_day;
    }

    public String getStart_interest_day() {
        return start_interest_day;
    }

    public void setStart_interest_day(String start_interest_day) {
        this.start_interest_day = start_interest_day;
    }

    public String getStart_sale_day() {
        return start_sale_day;
    }

    public void setStart_sale_day(String start_sale_day) {
        this.start_sale_day = start_sale_day;
    }



    public String getMinimum_invest_amount() {
        return minimum_invest_amount;
    }

    public void setMinimum_invest_amount(String minimum_invest_amount) {
        this.minimum_invest_amount = minimum_invest_amount;
    }




    public String getReturn_rate() {
        return return_rate;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }




    public String getInvest_par_value() {
        return invest_par_value;
    }

    public void setInvest_par_value(String invest_par_value) {
        this.invest_par_value = invest_par_value;
    }









    public String getHighlights_content() {
        return highlights_content;
    }

    public void setHighlights_content(String highlights_content) {
        this.highlights_content = highlights_content;
    }

    public String getHighlights_title() {
        return highlights_title;
    }

    public void setHighlights_title(String highlights_title) {
        this.highlights_title = highlights_title;
    }





    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }




    public String getInvest_term() {
        return invest_term;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }





    public String getVideo_url() {
        return video_url;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object; the result is null if the setter was never called.
     */
    public ArrayList<TrdFinance_Question_List> getFinance_question_list() {
        return finance_question_list;
    }

    public void setFinance_question_list(ArrayList<TrdFinance_Question_List> finance_question_list) {
        this.finance_question_list = finance_question_list;
    }

    public List<Auxiliary_Documents> getAuxiliary_documents() {
        return auxiliary_documents;
    }

    /**
     * Stores the given reference as is, null included; later changes the caller makes to that list
     * show through this object.
     */
    public void setAuxiliary_documents(List<Auxiliary_Documents> auxiliary_documents) {
        this.auxiliary_documents = auxiliary_documents;
    }

    public String getCommission_str() {
        return commission_str;
    }

    public void setCommission_str(String commission_str) {
        this.commission_str = commission_str;
    }

    public boolean isIs_add_to_shop() {
        return is_add_to_shop;
    }

    public void setIs_add_to_shop(boolean is_add_to_shop) {
        this.is_add_to_shop = is_add_to_shop;
    }

    public String getCmn_float_recommended() {
        return cmn_float_recommended;
    }

    public void setCmn_float_recommended(String cmn_float_recommended) {
        this.cmn_float_recommended = cmn_float_recommended;
    }

    public String getCmn_float_max() {
        return cmn_float_max;
    }

    public void setCmn_float_max(String cmn_float_max) {
        this.cmn_float_max = cmn_float_max;
    }

    public String getCmn_float_min() {
        return cmn_float_min;
    }

    public void setCmn_float_min(String cmn_float_min) {
        this.cmn_float_min = cmn_float_min;
    }

    public String getCmn_float() {
        return cmn_float;
    }

    public void setCmn_float(String cmn_float) {
        this.cmn_float = cmn_float;
    }

    public boolean isIs_show_cmn_float_edit_remind() {
        return is_show_cmn_float_edit_remind;
    }

    public void setIs_show_cmn_float_edit_remind(boolean is_show_cmn_float_edit_remind) {
        this.is_show_cmn_float_edit_remind = is_show_cmn_float_edit_remind;
    }

    @Override
    public String toString() {
        // Single-quotes each string field, so a null shows as 'null' and cannot be told apart from
        // the text null. Booleans print bare, and lists print through their own toString, which in
        // turn calls each element's toString.
        return "TrdParticulars{" +
                "calculator_json='" + calculator_json + '\'' +
                ", commission='" + commission + '\'' +
                ", description='" + description + '\'' +
                ", end_sale_day='" + end_sale_day + '\'' +
                ", english_name='" + english_name + '\'' +
                ", feature='" + feature + '\'' +
                ", finance_synopsis='" + finance_synopsis + '\'' +
                ", group_id='" + group_id + '\'' +
                ", highlights_content='" + highlights_content + '\'' +
                ", highlights_title='" + highlights_title + '\'' +
                ", id='" + id + '\'' +
                ", invest_par_value='" + invest_par_value + '\'' +
                ", invest_term='" + invest_term + '\'' +
                ", investor_type='" + investor_type + '\'' +
                ", is_legalize=" + is_legalize +
                ", is_favor=" + is_favor +
                ", is_on_line=" + is_on_line +
                ", logo='" + logo + '\'' +
                ", management_id='" + management_id + '\'' +
                ", management_tag='" + management_tag + '\'' +
                ", map_image='" + map_image + '\'' +
                ", map_json='" + map_json + '\'' +
                ", max_amount='" + max_amount + '\'' +
                ", minimum_invest_amount='" + minimum_invest_amount + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", product_type='" + product_type + '\'' +
                ", return_rate='" + return_rate + '\'' +
                ", sort_order='" + sort_order + '\'' +
                ", start_interest_day='" + start_interest_day + '\'' +
                ", start_sale_day='" + start_sale_day + '\'' +
                ", status='" + status + '\'' +
                ", summary='" + summary + '\'' +
                ", tags='" + tags + '\'' +
                ", video_url='" + video_url + '\'' +
                ", insurance_type='" + insurance_type + '\'' +
                ", auxiliary_documents=" + auxiliary_documents +
                ", descs=" + descs +
                ", finance_estate_desc=" + finance_estate_desc +
                ", finance_extend=" + finance_extend +
                ", finance_immigrant_extend=" + finance_immigrant_extend +
                ", finance_insurance_extend=" + finance_insurance_extend +
                ", finance_question_list=" + finance_question_list +
                ", images=" + images +
                ", img_list=" + img_list +
                ", introduction_documents=" + introduction_documents +
                ", investment_required_documents=" + investment_required_documents +
                ", legal_documents_intl=" + legal_documents_intl +
                ", legal_documents_usa=" + legal_documents_usa +
                ", product_book_documents=" + product_book_documents +
                ", product_case=" + product_case +
                ", sales_process=" + sales_process +
                '}';
    }

    public String getMap_image() {
        return map_image;
    }

    public void setMap_image(String map_image) {
        this.map_image = map_image;
    }

    public String getMap_json() {
        return map_json;
    }

    public void setMap_json(String map_json) {
        this.map_json = map_json;
    }

    public List<TrdProduct_Case> getProduct_case() {
        return product_case;
    }

    public void setProduct_case(List<TrdProduct_Case> product_case) {
        this.product_case = product_case;
    }

    public List<Descs> getDescs() {
        return descs;
    }

    public void setDescs(List<Descs> descs) {
        this.descs = descs;
    }



    public String getManagement_tag() {
        return management_tag;
    }

    public void setManagement_tag(String management_tag) {
        this.management_tag = management_tag;
    }

    public String getManagement_source() {
        return management_source;
    }

    public void setManagement_source(String management_source) {
        this.management_source = management_source;
    }





    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * tags is one string, not a list, and this class does not split it.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }





    /**
     * status is a free string; this class enforces no set of allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }





    /**
     * Held as a string, so sorting products by it directly would put "10" before "9"; parse it
     * before comparing.
     */
    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }





    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }



    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * calculator_json and map_json hold JSON as raw text. Nothing here parses or checks it, so a
     * malformed value is stored and returned unchanged.
     */
    public String getCalculator_json() {
        return calculator_json;
    }

    public void setCalculator_json(String calculator_json) {
        this.calculator_json = calculator_json;
    }

    public boolean isIs_on_line() {
        return is_on_line;
    }

    public void setIs_on_line(boolean is_on_line) {
        this.is_on_line = is_on_line;
    }

    /**
     * id and base_id are separate strings with their own accessors; this class does not relate
     * them.
     */
    public String getBase_id() {
        return base_id;
    }

    public void setBase_id(String base_id) {
        this.base_id = base_id;
    }



    public String getManagement_id() {
        return management_id;
    }

    public void setManagement_id(String management_id) {
        this.management_id = management_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public String getFinance_synopsis() {
        return finance_synopsis;
    }

    public void setFinance_synopsis(String finance_synopsis) {
        this.finance_synopsis = finance_synopsis;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getProduct_detail_url_domain() {
        return product_detail_url_domain;
    }

    public void setProduct_detail_url_domain(String product_detail_url_domain) {
        this.product_detail_url_domain = product_detail_url_domain;
    }

    public String getProduct_detail_investor_url() {
        return product_detail_investor_url;
    }

    public void setProduct_detail_investor_url(String product_detail_investor_url) {
        this.product_detail_investor_url = product_detail_investor_url;
    }



    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public ArrayList<BannerBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(ArrayList<BannerBean> img_list) {
        this.img_list = img_list;
    }

    public ArrayList<TrdLegal> getIntroduction_documents() {
        return introduction_documents;
    }

    public void setIntroduction_documents(ArrayList<TrdLegal> introduction_documents) {
        this.introduction_documents = introduction_documents;
    }

    public List<TrdProduct_Book_Documents> getProduct_book_documents() {
        return product_book_documents;
    }

    public void setProduct_book_documents(List<TrdProduct_Book_Documents> product_book_documents) {
        this.product_book_documents = product_book_documents;
    }

    public List<TrdInvestment_Required_Documents> getInvestment_required_documents() {
        return investment_required_documents;
    }

    public void setInvestment_required_documents(List<TrdInvestment_Required_Documents> investment_required_documents) {
        this.investment_required_documents = investment_required_documents;
    }

    public ArrayList<TrdLegal> getLegal_documents_intl() {
        return legal_documents_intl;
    }

    public void setLegal_documents_intl(ArrayList<TrdLegal> legal_documents_intl) {
        this.legal_documents_intl = legal_documents_intl;
    }

    public ArrayList<TrdLegal> getLegal_documents_usa() {
        return legal_documents_usa;
    }

    public void setLegal_documents_usa(ArrayList<TrdLegal> legal_documents_usa) {
        this.legal_documents_usa = legal_documents_usa;
    }



    public ArrayList<TrdProduct_Case> getSales_process() {
        return sales_process;
    }

    public void setSales_process(ArrayList<TrdProduct_Case> sales_process) {
        this.sales_process = sales_process;
    }


    public TrdFinance_Extend getFinance_extend() {
        return finance_extend;
    }

    public void setFinance_extend(TrdFinance_Extend finance_extend) {
        this.finance_extend = finance_extend;
    }

    public TrdFnance_Estate_Eesc getFinance_estate_desc() {
        return finance_estate_desc;
    }

    public void setFinance_estate_desc(TrdFnance_Estate_Eesc finance_estate_desc) {
        this.finance_estate_desc = finance_estate_desc;
    }
}
