/*
 * Holds the details of one policy process record: status and its display name, premiums, signing
 * data, and payment and delivery information. All eighteen fields are Strings with a matching
 * getter and setter and no checks. Dates, amounts and status codes are therefore kept exactly as
 * supplied, and each is null until set.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ProcessDetailBean implements Serializable {

    /**
     * Unlike the snake_case beans beside it, this class uses camelCase field names. If a
     * name-based mapper such as Gson fills it, each field binds by its exact name, so a rename
     * changes which key populates it.
     */
    private String createTime;
    private String description;
    private String expressDeliveryInfo;
    private String fileType;
    private String lpoa;
    /**
     * nextPeriodPremium, realPremium and targetPremium are text, and nothing here validates their
     * format. Comparing or summing them needs parsing, plus handling of null or non-numeric
     * values.
     */
    private String nextPeriodPremium;
    /**
     * nextPremiumExpirationDate, signDate and createTime are also plain strings, so ordering
     * records by them as dates needs parsing by the caller.
     */
    private String nextPremiumExpirationDate;
    private String payMethod;
    private String policyNumber;
    private String realPremium;
    private String signAddress;
    private String signDate;
    private String signFileName;
    private String signFileUrl;
    private String signMethod;
    /**
     * status and statusName are stored independently; setting one does not update the other. A
     * caller that changes status must also set statusName if both are displayed.
     */
    private String status;
    private String statusName;
    private String targetPremium;


    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExpressDeliveryInfo() {
        return expressDeliveryInfo;
    }

    public String getFileType() {
        return fileType;
    }

    public String getLpoa() {
        return lpoa;
    }

    public String getNextPeriodPremium() {
        return nextPeriodPremium;
    }

    public String getNextPremiumExpirationDate() {
        return nextPremiumExpirationDate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getRealPremium() {
        return realPremium;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getSignFileName() {
        return signFileName;
    }

    public String getSignFileUrl() {
        return signFileUrl;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTargetPremium() {
        return targetPremium;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpressDeliveryInfo(String expressDeliveryInfo) {
        this.expressDeliveryInfo = expressDeliveryInfo;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setLpoa(String lpoa) {
        this.lpoa = lpoa;
    }

    public void setNextPeriodPremium(String nextPeriodPremium) {
        this.nextPeriodPremium = nextPeriodPremium;
    }

    public void setNextPremiumExpirationDate(String nextPremiumExpirationDate) {
        this.nextPremiumExpirationDate = nextPremiumExpirationDate;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setRealPremium(String realPremium) {
        this.realPremium = realPremium;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignFileName(String signFileName) {
        this.signFileName = signFileName;
    }

    public void setSignFileUrl(String signFileUrl) {
        this.signFileUrl = signFileUrl;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTargetPremium(String targetPremium) {
        this.targetPremium = targetPremium;
    }
}
