/*
 * Wraps a list of PendingItem summaries, each holding eight Strings with plain accessors and no
 * checks. PendingItem is a static nested class that is itself Serializable, so the list serializes
 * together with its elements. Compared with PendingDetils, a summary carries orderId but has no
 * follow list, no insuranceApplicantName and no button flag.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PendingList implements Serializable {


    /**
     * Null until setPendingList runs, so callers must check before iterating.
     */
    private ArrayList<PendingItem> pendingList;

    /**
     * Static, so items can be created and deserialized without a PendingList instance; the
     * implicit constructor leaves all eight fields null.
     */
    public static class PendingItem implements Serializable {

        private String applyClass;
        private String applyItem;
        private String dealEndDate;
        private String orderId;
        private String pendingId;
        private String pendingNumber;
        private String status;
        private String statusMeaning;

        public String getApplyClass() {
            return applyClass;
        }

        public void setApplyClass(String applyClass) {
            this.applyClass = applyClass;
        }

        public String getApplyItem() {
            return applyItem;
        }

        public void setApplyItem(String applyItem) {
            this.applyItem = applyItem;
        }

        public String getDealEndDate() {
            return dealEndDate;
        }

        public void setDealEndDate(String dealEndDate) {
            this.dealEndDate = dealEndDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPendingId() {
            return pendingId;
        }

        public void setPendingId(String pendingId) {
            this.pendingId = pendingId;
        }

        public String getPendingNumber() {
            return pendingNumber;
        }

        public void setPendingNumber(String pendingNumber) {
            this.pendingNumber = pendingNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusMeaning() {
            return statusMeaning;
        }

        public void setStatusMeaning(String statusMeaning) {
            this.statusMeaning = statusMeaning;
        }

        @Override
        public String toString() {
            // The output starts with PendingList{ even though it describes a single PendingItem,
            // so a printed list repeats that prefix once per element inside ArrayList's brackets.
            return "PendingList{" +
                    "applyClass='" + applyClass + '\'' +
                    ", applyItem='" + applyItem + '\'' +
                    ", dealEndDate='" + dealEndDate + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", pendingId='" + pendingId + '\'' +
                    ", pendingNumber='" + pendingNumber + '\'' +
                    ", status='" + status + '\'' +
                    ", statusMeaning='" + statusMeaning + '\'' +
                    '}';
        }
    }

    public ArrayList<PendingItem> getPendingList() {
        return pendingList;
    }

    /**
     * Stores the passed list itself, not a copy; the parameter name pendingListBean differs from
     * the field but holds the same value.
     */
    public void setPendingList(ArrayList<PendingItem> pendingListBean) {
        this.pendingList = pendingListBean;
    }

}
