/*
 * Carries the details of one redemption application: amounts, timestamps, status and remark texts,
 * two Boolean permission flags, a Share_Info object and an ordered list of process steps held in
 * the nested ProcessListBean class. Every field has a setter that stores the argument as given and
 * a getter that returns the stored value or reference, with no checks, defaults or derived values.
 * All fields start null until set, including the two Boolean flags and the process list.
 */
package com.dalmevan.itrade_bean.order.finance;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.util.List;

public class RedempationDatail {
    /**
     * application_amount and invest_amount are separate Strings, and no total or difference
     * between them is computed here.
     */
    private String application_amount;

    private String application_at;

    private String application_form_url;

    private String application_type_desc;

    private String apply_status_desc;

    private String audit_fail_remark;

    /**
     * id is a String here, unlike the Integer ids in the order finance record classes, so equality
     * checks must use equals rather than ==.
     */
    private String id;

    private String invest_amount;

    /**
     * This boxed Boolean has three states: true, false, or null when never set. Using it directly
     * in an if statement unboxes it and throws NullPointerException on null, while
     * Boolean.TRUE.equals(...) tests it without unboxing.
     */
    private Boolean is_investor_can_cancel;

    /**
     * The same three-state rule as is_investor_can_cancel applies. The two flags are independent,
     * and nothing here stops both being true or both false.
     */
    private Boolean is_investor_can_update;

    private String order_created_at;

    private String order_number;

    private String product_name;

    /**
     * The getter returns this same Share_Info object, so changes made through it also alter what
     * this bean holds.
     */
    private Share_Info redeem_share_info;

    private String redemption_at;

    private String redemption_reason;

    private String remain_amount_type_desc;

    private String transfer_product_name;

    private String user_name_en;

    /**
     * Entries keep the order of the list passed to the setter; nothing here sorts them or checks
     * that process_rate rises from step to step.
     */
    private List<ProcessListBean> process_list;

    public void setApplication_amount(String application_amount) {
        this.application_amount = application_amount;
    }

    public String getApplication_amount() {
        return this.application_amount;
    }

    public void setApplication_at(String application_at) {
        this.application_at = application_at;
    }

    public String getApplication_at() {
        return this.application_at;
    }

    public void setApplication_form_url(String application_form_url) {
        this.application_form_url = application_form_url;
    }

    public String getApplication_form_url() {
        return this.application_form_url;
    }

    public void setApplication_type_desc(String application_type_desc) {
        this.application_type_desc = application_type_desc;
    }

    public String getApplication_type_desc() {
        return this.application_type_desc;
    }

    public void setApply_status_desc(String apply_status_desc) {
        this.apply_status_desc = apply_status_desc;
    }

    public String getApply_status_desc() {
        return this.apply_status_desc;
    }

    public void setAudit_fail_remark(String audit_fail_remark) {
        this.audit_fail_remark = audit_fail_remark;
    }

    public String getAudit_fail_remark() {
        return this.audit_fail_remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public String getInvest_amount() {
        return this.invest_amount;
    }

    public void setIs_investor_can_cancel( Boolean is_investor_can_cancel) {
        this.is_investor_can_cancel = is_investor_can_cancel;
    }

    public Boolean getIs_investor_can_cancel() {
        return this.is_investor_can_cancel;
    }

    public void setIs_investor_can_update( Boolean is_investor_can_update) {
        this.is_investor_can_update = is_investor_can_update;
    }

    public Boolean getIs_investor_can_update() {
        return this.is_investor_can_update;
    }

    public void setOrder_created_at(String order_created_at) {
        this.order_created_at = order_created_at;
    }

    public String getOrder_created_at() {
        return this.order_created_at;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_number() {
        return this.order_number;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setRedeem_share_info(Share_Info redeem_share_info) {
        this.redeem_share_info = redeem_share_info;
    }

    public Share_Info getRedeem_share_info() {
        return this.redeem_share_info;
    }

    public void setRedemption_at(String redemption_at) {
        this.redemption_at = redemption_at;
    }

    public String getRedemption_at() {
        return this.redemption_at;
    }

    public void setRedemption_reason(String redemption_reason) {
        this.redemption_reason = redemption_reason;
    }

    public String getRedemption_reason() {
        return this.redemption_reason;
    }

    public void setRemain_amount_type_desc(String remain_amount_type_desc) {
        this.remain_amount_type_desc = remain_amount_type_desc;
    }

    public String getRemain_amount_type_desc() {
        return this.remain_amount_type_desc;
    }

    public void setTransfer_product_name(String transfer_product_name) {
        this.transfer_product_name = transfer_product_name;
    }

    public String getTransfer_product_name() {
        return this.transfer_product_name;
    }

    public void setUser_name_en(String user_name_en) {
        this.user_name_en = user_name_en;
    }

    public String getUser_name_en() {
        return this.user_name_en;
    }

    public void setProcess_list(List<ProcessListBean> process_list) {
        this.process_list = process_list;
    }

    public List<ProcessListBean> getProcess_list() {
        return this.process_list;
    }

    /**
     * One step of the process list: a title, a description, a status text and a rate, with none of
     * the four fields checked against the others.
     */
    public static class ProcessListBean {
        private String desc;

        /**
         * Because this is an Integer, not an int, a missing rate stays null instead of 0.
         * Arithmetic or a progress display that unboxes it throws NullPointerException when it is
         * null, and the setter enforces no range.
         */
        private Integer process_rate;

        private String status;

        private String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return this.desc;
        }

        public void setProcess_rate(Integer process_rate) {
            this.process_rate = process_rate;
        }

        public Integer getProcess_rate() {
            return this.process_rate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return this.status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }
    }
}
