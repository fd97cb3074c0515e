/*
 * Holds the details of one investment order: amounts, status texts, product and advisor fields,
 * and the investor's identity and contact data. It also carries three nested bank-detail objects,
 * lists of attached files, documents and withdrawals, and the redemption state with its share
 * data. Every accessor reads or writes a single field with no checks, conversions or side effects.
 * Fields are therefore independent, setters may be called in any order, and a field never set
 * stays null, or false for the two boolean flags.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes the whole object graph. The
 * nested BankNonUs, BankUs, WireBank and Share_Info objects, the list implementations and their
 * FileList, DocumentList and WithdrawList elements must all be serializable as well, or
 * writeObject throws NotSerializableException.
 */
public class OrderParticulas implements Serializable{
    /**
     * Unlike the two boolean flags further down, this flag is text, so callers compare its value
     * as a string and must handle null when it was never set.
     */
    private String is_on_line;
    /**
     * Money and rate values from here down are stored as text exactly as given. The class never
     * parses them or relates amount, received_amount and remain_amount to one another, so any sum
     * or difference must be computed by callers after converting. A null or non-numeric value only
     * fails at that point.
     */
    private String amount;
    private String received_amount;
    private String remain_amount;
    private String return_rate;
    /**
     * order_status, order_status_desc and original_order_status are three separate fields, and
     * setting one never updates the others, so code that changes a status must set each field it
     * relies on.
     */
    private String order_status;
    private String order_status_desc;
    private String original_order_status;
    private String user_id;
    private String order_number;
    private String invest_amount;
    /**
     * Time and date values such as this one, redeem_at, created_at and start_interest_day are kept
     * as raw strings with no parsing or format check.
     */
    private String end_sale_time;
    private String commission_amount;
    private String commission;
    private String redeem_id;
    private String redeem_at;
    private String created_at;
    private String product_id;
    private String product_number;
    private String product_name;
    private String start_interest_day;
    private String advisor_id;
    private String advisor_name;
    private String advisor_code;
    /**
     * first_name, last_name and name are stored separately; name is never derived from the other
     * two.
     */
    private String first_name;
    private String last_name;
    private String name;
    private String towards;
    private String investor_type;
    private String phone;
    private String area;
    private String number;
    private String verify_code;
    private String order_type;
    private String order_house_id;
    /**
     * bank_type is independent text; nothing links it to which of bank_non_us, bank_us or
     * wire_bank is set.
     */
    private String bank_type;
    private String payment_method;
    private String channel_code;
    private String commission_str;
    private String product_status;
    private String finance_synopsis;
    private String failed_remark_desc;
    /**
     * The three investor URL fields are plain strings; nothing checks that they are well formed or
     * non-empty.
     */
    private String investor_up_redeem_url;
    private String investor_apply_redeem_url;
    private String investor_recommit_investor_info_url;
    /**
     * Each of the three bank objects is held by reference and may be null, and any combination of
     * them can be set at once; the class does not choose between them.
     */
    private BankNonUs bank_non_us;
    private BankUs bank_us;
    private WireBank wire_bank;
    private String invest_term;

    /**
     * The three lists are held by the reference passed to their setters, so later changes to a
     * caller's list show through the getters, and each list is null until set.
     */
    private List<FileList> file_list;
    private List<DocumentList> document_list;
    private List<WithdrawList> withdraw_list;
    /**
     * withdraw_sum is set on its own and is never recomputed from withdraw_list, so the two can
     * disagree if only one is updated.
     */
    private String withdraw_sum;
    /**
     * redeem_status, redeem_desc and redeem_explain_remark are independent texts with no link kept
     * to redeem_id or redeem_at.
     */
    private String redeem_status;
    private String redeem_desc;
    private String redeem_explain_remark;

    private String redeem_apply_status_desc;

    /**
     * 赎回失败时代表赎回驳回描述
     */
    private String redeem_fail_remark;

    /**
     * 是否展示赎回的本金文案
     */
    private boolean is_show_capital;

    private String redeem_apply_type;

    /**
     * Defaults to false when the setter is never called, which callers cannot tell apart from an
     * explicit false.
     */
    private boolean is_need_initiative_redeem;

    /**
     * Only the reference is kept; none of this object's own fields are read or copied here.
     */
    private Share_Info redeem_share_info;


    public String getAdvisor_code() {
        return advisor_code;
    }

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getAdvisor_name() {
        return advisor_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it affect this
     * order's data.
     */
    public BankNonUs getBank_non_us() {
        return bank_non_us;
    }

    public String getBank_type() {
        return bank_type;
    }

    public BankUs getBank_us() {
        return bank_us;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getCommission_str() {
        return commission_str;
    }

    public String getCreated_at() {
        return created_at;
    }


    public List<DocumentList> getDocument_list() {
        return document_list;
    }

    public String getEnd_sale_time() {
        return end_sale_time;
    }

    public String getFailed_remark_desc() {
        return failed_remark_desc;
    }

    /**
     * May return null when no list was set, so callers that iterate it should check first.
     */
    public List<FileList> getFile_list() {
        return file_list;
    }

    public String getFinance_synopsis() {
        return finance_synopsis;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getInvest_amount() {
        return invest_amount;
    }

    public String getInvest_term() {
        return invest_term;
    }

    public String getInvestor_apply_redeem_url() {
        return investor_apply_redeem_url;
    }

    public String getInvestor_recommit_investor_info_url() {
        return investor_recommit_investor_info_url;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getInvestor_up_redeem_url() {
        return investor_up_redeem_url;
    }

    /**
     * Returns the raw text; there is no boolean view of this flag.
     */
    public String getIs_on_line() {
        return is_on_line;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_house_id() {
        return order_house_id;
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

    public String getOriginal_order_status() {
        return original_order_status;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPhone() {
        return phone;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_number() {
        return product_number;
    }

    public String getProduct_status() {
        return product_status;
    }

    public String getReceived_amount() {
        return received_amount;
    }

    public String getRedeem_apply_status_desc() {
        return redeem_apply_status_desc;
    }

    public String getRedeem_apply_type() {
        return redeem_apply_type;
    }

    public String getRedeem_at() {
        return redeem_at;
    }

    public String getRedeem_desc() {
        return redeem_desc;
    }

    public String getRedeem_explain_remark() {
        return redeem_explain_remark;
    }

    public String getRedeem_fail_remark() {
        return redeem_fail_remark;
    }

    public String getRedeem_id() {
        return redeem_id;
    }

    public Share_Info getRedeem_share_info() {
        return redeem_share_info;
    }

    public String getRedeem_status() {
        return redeem_status;
    }

    public String getRemain_amount() {
        return remain_amount;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getStart_interest_day() {
        return start_interest_day;
    }

    public String getTowards() {
        return towards;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public WireBank getWire_bank() {
        return wire_bank;
    }

    public List<WithdrawList> getWithdraw_list() {
        return withdraw_list;
    }

    public String getWithdraw_sum() {
        return withdraw_sum;
    }

    /**
     * The field's own name starts with is_, so the bean-style boolean getter name ends up with a
     * doubled Is.
     */
    public boolean isIs_need_initiative_redeem() {
        return is_need_initiative_redeem;
    }

    /**
     * This getter uses the field's own name rather than the isIs_ form used above, while its
     * setter is setIs_show_capital. Any code that pairs getters and setters by name has to treat
     * this flag separately.
     */
    public boolean is_show_capital() {
        return is_show_capital;
    }

    public void setAdvisor_code(String advisor_code) {
        this.advisor_code = advisor_code;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setAdvisor_name(String advisor_name) {
        this.advisor_name = advisor_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Stores the reference as given, including null, which clears any earlier value.
     */
    public void setBank_non_us(BankNonUs bank_non_us) {
        this.bank_non_us = bank_non_us;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public void setBank_us(BankUs bank_us) {
        this.bank_us = bank_us;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public void setCommission_str(String commission_str) {
        this.commission_str = commission_str;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }



    public void setDocument_list(List<DocumentList> document_list) {
        this.document_list = document_list;
    }

    public void setEnd_sale_time(String end_sale_time) {
        this.end_sale_time = end_sale_time;
    }

    public void setFailed_remark_desc(String failed_remark_desc) {
        this.failed_remark_desc = failed_remark_desc;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setFile_list(List<FileList> file_list) {
        this.file_list = file_list;
    }

    public void setFinance_synopsis(String finance_synopsis) {
        this.finance_synopsis = finance_synopsis;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public void setInvest_term(String invest_term) {
        this.invest_term = invest_term;
    }

    public void setInvestor_apply_redeem_url(String investor_apply_redeem_url) {
        this.investor_apply_redeem_url = investor_apply_redeem_url;
    }

    public void setInvestor_recommit_investor_info_url(String investor_recommit_investor_info_url) {
        this.investor_recommit_investor_info_url = investor_recommit_investor_info_url;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setInvestor_up_redeem_url(String investor_up_redeem_url) {
        this.investor_up_redeem_url = investor_up_redeem_url;
    }

    /**
     * Only a primitive true or false can be stored; there is no unset state.
     */
    public void setIs_need_initiative_redeem(boolean is_need_initiative_redeem) {
        this.is_need_initiative_redeem = is_need_initiative_redeem;
    }

    public void setIs_on_line(String is_on_line) {
        this.is_on_line = is_on_line;
    }

    /**
     * Sets the flag read by is_show_capital(); see the note there on its naming.
     */
    public void setIs_show_capital(boolean is_show_capital) {
        this.is_show_capital = is_show_capital;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_house_id(String order_house_id) {
        this.order_house_id = order_house_id;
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

    public void setOriginal_order_status(String original_order_status) {
        this.original_order_status = original_order_status;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public void setReceived_amount(String received_amount) {
        this.received_amount = received_amount;
    }

    public void setRedeem_apply_status_desc(String redeem_apply_status_desc) {
        this.redeem_apply_status_desc = redeem_apply_status_desc;
    }

    public void setRedeem_apply_type(String redeem_apply_type) {
        this.redeem_apply_type = redeem_apply_type;
    }

    public void setRedeem_at(String redeem_at) {
        this.redeem_at = redeem_at;
    }

    public void setRedeem_desc(String redeem_desc) {
        this.redeem_desc = redeem_desc;
    }

    public void setRedeem_explain_remark(String redeem_explain_remark) {
        this.redeem_explain_remark = redeem_explain_remark;
    }

    public void setRedeem_fail_remark(String redeem_fail_remark) {
        this.redeem_fail_remark = redeem_fail_remark;
    }

    public void setRedeem_id(String redeem_id) {
        this.redeem_id = redeem_id;
    }

    /**
     * Replaces the share data reference wholesale; fields of the old object are not merged into
     * the new one.
     */
    public void setRedeem_share_info(Share_Info redeem_share_info) {
        this.redeem_share_info = redeem_share_info;
    }

    public void setRedeem_status(String redeem_status) {
        this.redeem_status = redeem_status;
    }

    public void setRemain_amount(String remain_amount) {
        this.remain_amount = remain_amount;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setStart_interest_day(String start_interest_day) {
        this.start_interest_day = start_interest_day;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setWire_bank(WireBank wire_bank) {
        this.wire_bank = wire_bank;
    }

    /**
     * Does not update withdraw_sum, so that must be set separately when the list changes.
     */
    public void setWithdraw_list(List<WithdrawList> withdraw_list) {
        this.withdraw_list = withdraw_list;
    }

    /**
     * Stored as given and never checked against the entries in withdraw_list.
     */
    public void setWithdraw_sum(String withdraw_sum) {
        this.withdraw_sum = withdraw_sum;
    }


}
