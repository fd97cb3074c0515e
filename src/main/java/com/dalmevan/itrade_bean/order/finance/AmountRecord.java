/*
 * Groups three independent record lists for one order: dividend entries, received-amount entries
 * and redemption entries, each typed by a nested static class below. The outer class only stores
 * and returns the three lists; it does not merge, sort or count them, and nothing ties an entry in
 * one list to an entry in another. Each list starts null and is set by reference, so a getter
 * hands back the same list object a setter received, and changes made through it show up in this
 * bean.
 */
package com.dalmevan.itrade_bean.order.finance;

import java.util.List;

public class AmountRecord {
    /**
     * A list that was never set is null, which differs from an empty list, so code that iterates
     * over it must check for null first.
     */
    private List<OrdIncomeRecordDto> dividend_record_list;
    private List<ReceiveRecordListBean> receive_record_list;
    private List<RedeemRecordListBean> redeem_record_list;

    public List<OrdIncomeRecordDto> getDividend_record_list() {
        return dividend_record_list;
    }

    public List<ReceiveRecordListBean> getReceive_record_list() {
        return receive_record_list;
    }

    public List<RedeemRecordListBean> getRedeem_record_list() {
        return redeem_record_list;
    }

    public void setDividend_record_list(List<OrdIncomeRecordDto> dividend_record_list) {
        this.dividend_record_list = dividend_record_list;
    }

    public void setReceive_record_list(List<ReceiveRecordListBean> receive_record_list) {
        this.receive_record_list = receive_record_list;
    }

    public void setRedeem_record_list(List<RedeemRecordListBean> redeem_record_list) {
        this.redeem_record_list = redeem_record_list;
    }

    /**
     * One dividend entry. Amounts and timestamps are Strings, so no numeric or date checks happen
     * here, and the URL fields are stored exactly as given.
     */
    public static class OrdIncomeRecordDto {
        private String receipt_at;
        private String receipt_url;
        private String dividend_type_cn;
        private String dividend_amount;
        /**
         * This is a boxed Integer, so it can be null. Assigning it to an int or comparing it with
         * an int unboxes it and throws NullPointerException when it is null, while == between two
         * Integer values compares references, not numbers.
         */
        private Integer dividend_id;
        private String interest_day;
        /**
         * dividend_status_cn and dividend_type_cn are plain Strings with no code or enum behind
         * them in this class.
         */
        private String dividend_status_cn;
        private String report_url;

        public String getReceipt_at() {
            return receipt_at;
        }

        public String getReceipt_url() {
            return receipt_url;
        }

        public String getDividend_type_cn() {
            return dividend_type_cn;
        }

        public String getDividend_amount() {
            return dividend_amount;
        }

        public Integer getDividend_id() {
            return dividend_id;
        }

        public String getInterest_day() {
            return interest_day;
        }

        public String getDividend_status_cn() {
            return dividend_status_cn;
        }

        public String getReport_url() {
            return report_url;
        }

        public void setReceipt_at(String receipt_at) {
            this.receipt_at = receipt_at;
        }

        public void setReceipt_url(String receipt_url) {
            this.receipt_url = receipt_url;
        }

        public void setDividend_type_cn(String dividend_type_cn) {
            this.dividend_type_cn = dividend_type_cn;
        }

        public void setDividend_amount(String dividend_amount) {
            this.dividend_amount = dividend_amount;
        }

        public void setDividend_id(Integer dividend_id) {
            this.dividend_id = dividend_id;
        }

        public void setInterest_day(String interest_day) {
            this.interest_day = interest_day;
        }

        public void setDividend_status_cn(String dividend_status_cn) {
            this.dividend_status_cn = dividend_status_cn;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }
    }

    /**
     * One received-amount entry holding amount, remaining amount, fee and time, all as Strings.
     * Any sum or comparison between received_amount and receive_remain_amount must parse them
     * first, and this class keeps no relation between them.
     */
    public static class ReceiveRecordListBean {
        private String receipt_url;
        private String receive_remain_amount;
        private String received_amount;
        private String received_at;
        private String subscribe_fee;

        public String getReceipt_url() {
            return receipt_url;
        }

        public String getReceive_remain_amount() {
            return receive_remain_amount;
        }

        public String getReceived_amount() {
            return received_amount;
        }

        public String getReceived_at() {
            return received_at;
        }

        public String getSubscribe_fee() {
            return subscribe_fee;
        }

        public void setReceipt_url(String receipt_url) {
            this.receipt_url = receipt_url;
        }

        public void setReceive_remain_amount(String receive_remain_amount) {
            this.receive_remain_amount = receive_remain_amount;
        }

        public void setReceived_amount(String received_amount) {
            this.received_amount = received_amount;
        }

        public void setReceived_at(String received_at) {
            this.received_at = received_at;
        }

        public void setSubscribe_fee(String subscribe_fee) {
            this.subscribe_fee = subscribe_fee;
        }
    }

    /**
     * One redemption entry. It shares the receipt_at, receipt_url and report_url names with
     * OrdIncomeRecordDto, but the two classes are separate types with no common parent, so code
     * that handles both must read each one on its own.
     */
    public static class RedeemRecordListBean {
        /**
         * apply_form_url is the only field here with no counterpart in the dividend entry.
         */
        private String apply_form_url;
        private String receipt_at;
        private String receipt_url;
        private String redeem_amount;
        private String redeem_at;
        /**
         * The same null rule as dividend_id applies: a null redeem_id throws NullPointerException
         * when unboxed to int.
         */
        private Integer redeem_id;
        private String redeem_status_cn;
        private String redeem_type_cn;
        private String report_url;

        public String getApply_form_url() {
            return apply_form_url;
        }

        public String getReceipt_at() {
            return receipt_at;
        }

        public String getReceipt_url() {
            return receipt_url;
        }

        public String getRedeem_amount() {
            return redeem_amount;
        }

        public String getRedeem_at() {
            return redeem_at;
        }

        public Integer getRedeem_id() {
            return redeem_id;
        }

        public String getRedeem_status_cn() {
            return redeem_status_cn;
        }

        public String getRedeem_type_cn() {
            return redeem_type_cn;
        }

        public String getReport_url() {
            return report_url;
        }

        public void setApply_form_url(String apply_form_url) {
            this.apply_form_url = apply_form_url;
        }

        public void setReceipt_at(String receipt_at) {
            this.receipt_at = receipt_at;
        }

        public void setReceipt_url(String receipt_url) {
            this.receipt_url = receipt_url;
        }

        public void setRedeem_amount(String redeem_amount) {
            this.redeem_amount = redeem_amount;
        }

        public void setRedeem_at(String redeem_at) {
            this.redeem_at = redeem_at;
        }

        public void setRedeem_id(Integer redeem_id) {
            this.redeem_id = redeem_id;
        }

        public void setRedeem_status_cn(String redeem_status_cn) {
            this.redeem_status_cn = redeem_status_cn;
        }

        public void setRedeem_type_cn(String redeem_type_cn) {
            this.redeem_type_cn = redeem_type_cn;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }
    }
}
