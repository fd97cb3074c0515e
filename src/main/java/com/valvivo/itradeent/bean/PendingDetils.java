/*
 * Holds the details of one pending entry: text fields such as applyClass, dealEndDate and
 * statusMeaning, one boolean flag, and a list of PendingFollowList records. Values pass through
 * plain getters and setters with no checks, so unset Strings read as null and the flag reads as
 * false. toString renders every field. The follow list is rendered through ArrayList's own
 * toString, which calls PendingFollowList.toString on each element.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 属性
 * applyClass	string	申请分类
 * applyItem	string	申请项目
 * dealEndDate	string	要求处理完成日期
 * status	string	状态
 * statusMeaning	string	状态显示
 * pendingNumber	string	申请编号
 * orderInfo	string	订单信息
 * showFollowButton	boolean	操作是否显示
 * pendingFollowList	array	跟进记录
 * pendingId	string	待办id
 * insuranceApplicantName	string	投保人
 */

public class PendingDetils implements Serializable {
    private String applyClass;
    private String applyItem;
    private String dealEndDate;
    private String insuranceApplicantName;
    private String orderInfo;
    private String pendingId;
    private String pendingNumber;
    /**
     * A primitive boolean, so an absent value is false, never null; read it through
     * isShowFollowButton.
     */
    private boolean showFollowButton;
    /**
     * status and statusMeaning are separate Strings; nothing here maps one to the other, so both
     * must be set.
     */
    private String status;
    private String statusMeaning;
    /**
     * Held by reference and may be null; the getter and setter both pass the same list object
     * through.
     */
    private ArrayList<PendingFollowList> pendingFollowList;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, but the boolean and the list are not. With nothing
        // set, the output starts PendingDetils{applyClass='null', and ends showFollowButton=false,
        // status='null', statusMeaning='null', pendingFollowList=null}.
        return "PendingDetils{" +
                "applyClass='" + applyClass + '\'' +
                ", applyItem='" + applyItem + '\'' +
                ", dealEndDate='" + dealEndDate + '\'' +
                ", insuranceApplicantName='" + insuranceApplicantName + '\'' +
                ", orderInfo='" + orderInfo + '\'' +
                ", pendingId='" + pendingId + '\'' +
                ", pendingNumber='" + pendingNumber + '\'' +
                ", showFollowButton=" + showFollowButton +
                ", status='" + status + '\'' +
                ", statusMeaning='" + statusMeaning + '\'' +
                ", pendingFollowList=" + pendingFollowList +
                '}';
    }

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

    public String getInsuranceApplicantName() {
        return insuranceApplicantName;
    }

    public void setInsuranceApplicantName(String insuranceApplicantName) {
        this.insuranceApplicantName = insuranceApplicantName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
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

    public boolean isShowFollowButton() {
        return showFollowButton;
    }

    public void setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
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

    public ArrayList<PendingFollowList> getPendingFollowList() {
        return pendingFollowList;
    }

    public void setPendingFollowList(ArrayList<PendingFollowList> pendingFollowList) {
        this.pendingFollowList = pendingFollowList;
    }


}
