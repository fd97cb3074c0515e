/*
 * Carries one order row as 45 fields, mostly Strings plus three boolean flags and one int. Each
 * getter and setter reads or writes only its own field; no method derives or cross-checks values,
 * so amounts, dates and statuses arrive as text and any parsing or formatting happens in the
 * caller. The primitives default to false and 0, so an unset flag cannot be told apart from an
 * explicit false. toString reports 34 of the fields. Java serialization is declared without a
 * serialVersionUID, so adding or removing a field makes previously serialized copies unreadable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class OrderList implements Serializable {
    private String advisor_id;
    private String advisor_name;
    private String applicant_customer_phone; // 投保人电话
    private String code;
    private String commission_amount;   // 佣金
    private String created_at;  //申请日期
    private String delivery_time;
    private String finance_logo;   //金融公司图标
    private String finance_name;  // 公司名字
    /**
     * The accessors repeat this spelling, getFinince_id and setFinince_id, so renaming must change
     * field and both accessors together to keep the bean property name in step.
     */
    private String finince_id;  //金融公司id
    private String first_name;
    /**
     * first_payment_status and its _desc partner are set separately; updating the status never
     * refreshes the description, and neither appears in toString.
     */
    private String first_payment_status;
    private String first_payment_status_desc;
    private String first_sum_premium;  // 首年保费
    private String house_num;
    /**
     * id and order_number are two independent strings; nothing here ties one to the other or
     * checks that either is present.
     */
    private String id;  // 订单id
    private String immigrant_country;
    private String immigration_type;
    private String insurant_customer_chinese_name;
    /**
     * Amounts here and in total_capital_earnings are text; summing orders needs parsing such as
     * new BigDecimal("1200.50"), which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String invest_amount;   // 投资金额
    private String invest_term; // 投资期限
    private String last_name;
    private String mid_class;
    private String next_policy_amount; //  下期应缴金额
    /**
     * Stored as whatever text the setter received; nothing parses or validates it, so ordering
     * orders by due date requires the caller to parse it first.
     */
    private String next_policy_due_date; // 下期应缴日期
    private String order_number;    //  订单号
    private String order_status;
    private String order_status_desc;
    private String order_type;
    private String payment_method;
    /**
     * Independent of applicant_customer_phone; toString prints this phone but not the applicant's.
     */
    private String phone;
    private String policy_amount; // 缴费金额
    private String policy_period;   // 保险期限

    private String supplier_name;
    private String total_capital_earnings;  // 总收益
    private String user_id;
    private String user_name_cn;


    /**
     * Kept apart from order_status and order_status_desc; no setter updates another, and only the
     * order_status pair appears in toString.
     */
    private String real_status;

    /**
     * Primitive flags start false, so a missing value reads the same as an explicit false.
     */
    private  boolean from_clb;
    private  boolean if_can_edit;
    private  boolean need_handel_pending;
    /**
     * A separate field from policy_amount despite the similar name: getPolicyAmount and
     * getPolicy_amount return different values, setting one leaves the other unchanged, and only
     * policy_amount appears in toString.
     */
    private String policyAmount;
    private String reserve_date;
    /**
     * A primitive int defaulting to 0, so 0 means either set to zero or never set.
     * NotificationBean holds its jump_type as a String and OpenAccountItem uses a nullable
     * Integer, so values moving between them need converting.
     */
    private int jump_type;

    private String url;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getApplicant_customer_phone() {
        return applicant_customer_phone;
    }

    public String getCode() {
        return code;
    }

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getFinance_logo() {
        return finance_logo;
    }

    public String getFinance_name() {
        return finance_name;
    }

    public String getFinince_id() {
        return finince_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFirst_payment_status() {
        return first_payment_status;
    }

    public String getFirst_payment_status_desc() {
        return first_payment_status_desc;
    }

    public String getFirst_sum_premium() {
        return first_sum_premium;
    }

    public String getHouse_num() {
        return house_num;
    }

    public String getId() {
        return id;
    }

    public String getImmigrant_country() {
        return immigrant_country;
    }

    public String getImmigration_type() {
        return immigration_type;
    }

    public String getInsurant_customer_chinese_name() {
        return insurant_customer_chinese_name;
    }

    public String getInvest_amount() {
        return invest_amount;
    }

    public String getInvest_term() {
        return invest_term;
    }

    /**
     * Accessors are ordered alphabetically by name rather than by field order, which is why this
     * getter sits between the investment and name getters.
     */
    public int getJump_type() {
        return jump_type;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMid_class() {
        return mid_class;
    }

    public String getNext_policy_amount() {
        return next_policy_amount;
    }

    public String getNext_policy_due_date() {
        return next_policy_due_date;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPhone() {
        return phone;
    }

    public String getPolicyAmount() {
        return policyAmount;
    }

    public String getPolicy_amount() {
        return policy_amount;
    }

    public String getPolicy_period() {
        return policy_period;
    }

    public String getReal_status() {
        return real_status;
    }

    public String getReserve_date() {
        return reserve_date;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getTotal_capital_earnings() {
        return total_capital_earnings;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name_cn() {
        return user_name_cn;
    }

    /**
     * Boolean getters use the is prefix, so bean introspection exposes properties from_clb,
     * if_can_edit and need_handel_pending; a lookup that expects getFrom_clb finds nothing.
     */
    public boolean isFrom_clb() {
        return from_clb;
    }

    public boolean isIf_can_edit() {
        return if_can_edit;
    }

    public boolean isNeed_handel_pending() {
        return need_handel_pending;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setApplicant_customer_phone(String applicant_customer_phone) {
        this.applicant_customer_phone = applicant_customer_phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setFinance_logo(String finance_logo) {
        this.finance_logo = finance_logo;
    }

    public void setFinance_name(String finance_name) {
        this.finance_name = finance_name;
    }

    public void setFinince_id(String finince_id) {
        this.finince_id = finince_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFirst_payment_status(String first_payment_status) {
        this.first_payment_status = first_payment_status;
    }

    public void setFirst_payment_status_desc(String first_payment_status_desc) {
        this.first_payment_status_desc = first_payment_status_desc;
    }

    public void setFirst_sum_premium(String first_sum_premium) {
        this.first_sum_premium = first_sum_premium;
    }

    public void setFrom_clb(boolean from_clb) {
        this.from_clb = from_clb;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_can_edit(boolean if_can_edit) {
        this.if_can_edit = if_can_edit;
    }

    public void setImmigrant_country(String immigrant_country) {
        this.immigrant_country = immigrant_country;
    }

    public void setImmigration_type(String immigration_type) {
        this.immigration_type = immigration_type;
    }

    public void setInsurant_customer_chinese_name(String insurant_customer_chinese_name) {
        this.insurant_customer_chinese_name = insurant_customer_chinese_name;
    }

    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setMid_class(String mid_class) {
        this.mid_class = mid_class;
    }

    public void setNeed_handel_pending(boolean need_handel_pending) {
        this.need_handel_pending = need_handel_pending;
    }

    public void setNext_policy_amount(String next_policy_amount) {
        this.next_policy_amount = next_policy_amount;
    }

    public void setNext_policy_due_date(String next_policy_due_date) {
        this.next_policy_due_date = next_policy_due_date;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPolicyAmount(String policyAmount) {
        this.policyAmount = policyAmount;
    }

    public void setPolicy_amount(String policy_amount) {
        this.policy_amount = policy_amount;
    }

    public void setPolicy_period(String policy_period) {
        this.policy_period = policy_period;
    }

    public void setReal_status(String real_status) {
        this.real_status = real_status;
    }

    public void setReserve_date(String reserve_date) {
        this.reserve_date = reserve_date;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setTotal_capital_earnings(String total_capital_earnings) {
        this.total_capital_earnings = total_capital_earnings;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name_cn(String user_name_cn) {
        this.user_name_cn = user_name_cn;
    }

    @Override
    public String toString() {
        // Lists 34 of the 45 fields; applicant_customer_phone, finance_logo, first_payment_status,
        // first_payment_status_desc, first_sum_premium, real_status, need_handel_pending,
        // policyAmount, reserve_date, jump_type and url are left out. Strings are quoted and
        // booleans bare, e.g. from_clb=false, and a null string prints as 'null'. Phone and name
        // fields are included, so anything that logs this string records those values.
        return "OrderList{" +
                "advisor_id='" + advisor_id + '\'' +
                ", advisor_name='" + advisor_name + '\'' +
                ", code='" + code + '\'' +
                ", commission_amount='" + commission_amount + '\'' +
                ", created_at='" + created_at + '\'' +
                ", delivery_time='" + delivery_time + '\'' +
                ", finance_name='" + finance_name + '\'' +
                ", finince_id='" + finince_id + '\'' +
                ", first_name='" + first_name + '\'' +
                ", from_clb=" + from_clb +
                ", house_num='" + house_num + '\'' +
                ", id='" + id + '\'' +
                ", if_can_edit=" + if_can_edit +
                ", immigrant_country='" + immigrant_country + '\'' +
                ", immigration_type='" + immigration_type + '\'' +
                ", insurant_customer_chinese_name='" + insurant_customer_chinese_name + '\'' +
                ", invest_amount='" + invest_amount + '\'' +
                ", invest_term='" + invest_term + '\'' +
                ", last_name='" + last_name + '\'' +
                ", mid_class='" + mid_class + '\'' +
                ", next_policy_amount='" + next_policy_amount + '\'' +
                ", next_policy_due_date='" + next_policy_due_date + '\'' +
                ", order_number='" + order_number + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_status_desc='" + order_status_desc + '\'' +
                ", order_type='" + order_type + '\'' +
                ", payment_method='" + payment_method + '\'' +
                ", phone='" + phone + '\'' +
                ", policy_amount='" + policy_amount + '\'' +
                ", policy_period='" + policy_period + '\'' +
                ", supplier_name='" + supplier_name + '\'' +
                ", total_capital_earnings='" + total_capital_earnings + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name_cn='" + user_name_cn + '\'' +
                '}';
    }
}
