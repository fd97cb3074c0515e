/*
 * Holds one order's data as a mutable object: private fields, each read and written only through
 * its own getter and setter, with no checks and no link between fields. Amounts, rates, dates,
 * counts and statuses are all kept as text, so a caller that compares or adds them must parse them
 * first. Booleans start false, while every String, list and the nested commissions object start
 * null until a setter runs. Lists and the nested object are stored and handed back by reference,
 * so changes made through a returned list show up in the order too.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.PendingList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java object serialization, which also
 * needs OrderCommissions, the list element types and PendingList.PendingItem to be serializable.
 * There is no constructor, so every order starts from the default state and is filled field by
 * field.
 */
public class InsuranceOrder implements Serializable {

    /**
     * Kept as a String like the other money values below; nothing here checks that it holds a
     * number or a fixed count of decimal places.
     */
    private String accountBalance;
    private String applicantCustomerChineseName;
    private String applicantCustomerId;
    private String applicantCustomerPhone;
    /**
     * Stored as text, so a rate and any amount it is applied to must both be parsed before they
     * can be multiplied.
     */
    private String commissionRate;
    /**
     * Dates here and below are plain strings with no enforced format, so ordering two of them by
     * string comparison only works if every producer uses the same zero-padded, year-first layout.
     */
    private String creationDate;
    private String customerNumber;
    private String effectiveDate;
    private String feedbackBalance;
    private String firstSumPremium;
    private String insurantCustomerChineseName;
    private String insurantCustomerId;
    private String itemId;
    private String itemName;
    private String midClass;
    private String nextPolicyDueDate;
    /**
     * A single nested object rather than a list; it is held by reference and stays null until
     * setOrderCommissions is called.
     */
    private OrderCommissions orderCommissions;
    private String orderId;
    private String orderNumber;
    private String policyAmount;
    private String policyNumber;
    private String policyPeriod;
    private String renewalPremium;
    private String renewalYear;
    private String reserveDate;
    private String status;
    private String statusName;
    private String supplierName;
    /**
     * These three lists start null, not empty, so a caller that loops over them must check for
     * null first.
     */
    private List<OrderAdditions> orderAdditions;
    private List<OrderBeneficiaries> orderBeneficiaries;
    private List<OrderFiles> orderFiles;

    /**
     * lpoa and lpoa_LPOA are two separate fields with their own accessors; setting one never
     * changes the other.
     */
    private String lpoa;
    private String lpoa_LPOA;
    private String meetAddress;
    private String signAddress;
    private String signDate;
    private String signFileName;
    private String signMethod;
    private String signFileUrl;
    /**
     * Held separately from renewalPeriodsNum further down; neither setter touches the other field,
     * so the two can differ.
     */
    private String totalRenewalPeriods;
    private String yearPayAmount;
    /**
     * Kept apart from renewalPremium and yearPayAmount; no value here is computed from another, so
     * each one must be set on its own.
     */
    private String nextPeriodPremium;
    private String payMethod;
    private String investmentAdvisorName;
    private String changeStatusDate;
    private String statusUpdateRemarks;
    private String renewalPeriodsNum;
    private String orderType;
    private String targetPremium;
    private String cancelReason;
    /**
     * realPremium and realStatus sit beside targetPremium and status as independent fields; no
     * setter derives one from the other.
     */
    private String realPremium;
    private String realStatus;

    /**
     * The underscore names are kept as they stand, so the accessors are getFirst_payment_status
     * and setFirst_payment_status, and any code that maps names onto these fields must use the
     * same spelling.
     */
    private String first_payment_status;
    private String first_payment_status_desc;
    private String nextPremiumExpirationDate;
    private String contactPhone;
    private String contactPerson;
    /**
     * These flags start false, so a flag that is never set reads as off rather than as unknown.
     */
    private boolean showProcessDetail;
    private boolean showAfter;
    private boolean showReservationInformation;
    private boolean canModifyOrder;
    private boolean canCancelOrder;
    /**
     * Declared as ArrayList rather than List, so the setter only accepts that concrete type; the
     * list is kept by reference.
     */
    private ArrayList<PendingList.PendingItem> pendingList;
    /**
     * showPending and hasPending are independent; setPendingList does not update either one, so
     * the flags and the list contents can disagree unless the caller sets all three.
     */
    private boolean showPending;
    private boolean hasPending;
    private String needReviewContent;
    private String fileType;
    private String passportFileUrl;

    /**
     * Defaults to false until setCompletedInformation is called.
     */
    private boolean completedInformation;

    private String expressInformation;
    private boolean showSignService;
    private String arrivalDate;//到达时间

    /**
     * The accessors below only read or assign their field; none trims, converts or validates, so a
     * null or empty string passes through unchanged.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getNextPeriodPremium() {
        return nextPeriodPremium;
    }

    public void setNextPeriodPremium(String nextPeriodPremium) {
        this.nextPeriodPremium = nextPeriodPremium;
    }

    public String getYearPayAmount() {
        return yearPayAmount;
    }

    public void setYearPayAmount(String yearPayAmount) {
        this.yearPayAmount = yearPayAmount;
    }

    public String getTotalRenewalPeriods() {
        return totalRenewalPeriods;
    }

    public void setTotalRenewalPeriods(String totalRenewalPeriods) {
        this.totalRenewalPeriods = totalRenewalPeriods;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getApplicantCustomerChineseName() {
        return applicantCustomerChineseName;
    }

    public String getApplicantCustomerId() {
        return applicantCustomerId;
    }

    public String getApplicantCustomerPhone() {
        return applicantCustomerPhone;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getFeedbackBalance() {
        return feedbackBalance;
    }

    public String getFirstSumPremium() {
        return firstSumPremium;
    }

    public String getInsurantCustomerChineseName() {
        return insurantCustomerChineseName;
    }

    public String getInsurantCustomerId() {
        return insurantCustomerId;
    }

    public String getMidClass() {
        return midClass;
    }

    public String getNextPolicyDueDate() {
        return nextPolicyDueDate;
    }

    public OrderCommissions getOrderCommissions() {
        return orderCommissions;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPolicyAmount() {
        return policyAmount;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public String getRenewalPremium() {
        return renewalPremium;
    }

    public String getRenewalYear() {
        return renewalYear;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public List<OrderAdditions> getOrderAdditions() {
        return orderAdditions;
    }

    public List<OrderBeneficiaries> getOrderBeneficiaries() {
        return orderBeneficiaries;
    }

    public List<OrderFiles> getOrderFiles() {
        return orderFiles;
    }

    /**
     * Setters come after all the getters in this block; each replaces its field outright, so
     * calling one twice keeps only the second value.
     */
    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setApplicantCustomerChineseName(String applicantCustomerChineseName) {
        this.applicantCustomerChineseName = applicantCustomerChineseName;
    }

    public void setApplicantCustomerId(String applicantCustomerId) {
        this.applicantCustomerId = applicantCustomerId;
    }

    public void setApplicantCustomerPhone(String applicantCustomerPhone) {
        this.applicantCustomerPhone = applicantCustomerPhone;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setFeedbackBalance(String feedbackBalance) {
        this.feedbackBalance = feedbackBalance;
    }

    public void setFirstSumPremium(String firstSumPremium) {
        this.firstSumPremium = firstSumPremium;
    }

    public void setInsurantCustomerChineseName(String insurantCustomerChineseName) {
        this.insurantCustomerChineseName = insurantCustomerChineseName;
    }

    public void setInsurantCustomerId(String insurantCustomerId) {
        this.insurantCustomerId = insurantCustomerId;
    }

    public void setMidClass(String midClass) {
        this.midClass = midClass;
    }

    public void setNextPolicyDueDate(String nextPolicyDueDate) {
        this.nextPolicyDueDate = nextPolicyDueDate;
    }

    /**
     * Stores the reference it is given, so later changes to that object are seen through
     * getOrderCommissions.
     */
    public void setOrderCommissions(OrderCommissions orderCommissions) {
        this.orderCommissions = orderCommissions;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPolicyAmount(String policyAmount) {
        this.policyAmount = policyAmount;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public void setRenewalPremium(String renewalPremium) {
        this.renewalPremium = renewalPremium;
    }

    public void setRenewalYear(String renewalYear) {
        this.renewalYear = renewalYear;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and the same holds for the two list
     * setters that follow.
     */
    public void setOrderAdditions(List<OrderAdditions> orderAdditions) {
        this.orderAdditions = orderAdditions;
    }

    public void setOrderBeneficiaries(List<OrderBeneficiaries> orderBeneficiaries) {
        this.orderBeneficiaries = orderBeneficiaries;
    }

    public void setOrderFiles(List<OrderFiles> orderFiles) {
        this.orderFiles = orderFiles;
    }

    public String getLpoa() {
        return lpoa;
    }

    public void setLpoa(String lpoa) {
        this.lpoa = lpoa;
    }

    public String getLpoa_LPOA() {
        return lpoa_LPOA;
    }

    public void setLpoa_LPOA(String lpoa_LPOA) {
        this.lpoa_LPOA = lpoa_LPOA;
    }

    public String getMeetAddress() {
        return meetAddress;
    }

    public void setMeetAddress(String meetAddress) {
        this.meetAddress = meetAddress;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignFileName() {
        return signFileName;
    }

    public void setSignFileName(String signFileName) {
        this.signFileName = signFileName;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getSignFileUrl() {
        return signFileUrl;
    }

    public void setSignFileUrl(String signFileUrl) {
        this.signFileUrl = signFileUrl;
    }

    public String getInvestmentAdvisorName() {
        return investmentAdvisorName;
    }

    public void setInvestmentAdvisorName(String investmentAdvisorName) {
        this.investmentAdvisorName = investmentAdvisorName;
    }

    public String getChangeStatusDate() {
        return changeStatusDate;
    }

    public void setChangeStatusDate(String changeStatusDate) {
        this.changeStatusDate = changeStatusDate;
    }

    public String getStatusUpdateRemarks() {
        return statusUpdateRemarks;
    }

    public void setStatusUpdateRemarks(String statusUpdateRemarks) {
        this.statusUpdateRemarks = statusUpdateRemarks;
    }

    public String getRenewalPeriodsNum() {
        return renewalPeriodsNum;
    }

    public void setRenewalPeriodsNum(String renewalPeriodsNum) {
        this.renewalPeriodsNum = renewalPeriodsNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTargetPremium() {
        return targetPremium;
    }

    public void setTargetPremium(String targetPremium) {
        this.targetPremium = targetPremium;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getRealPremium() {
        return realPremium;
    }

    public void setRealPremium(String realPremium) {
        this.realPremium = realPremium;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    /**
     * Reads a field declared just below these accessors; Java lets members be used before their
     * declaration, so the placement has no effect and the field starts null like the others.
     */
    public String getRenewalDueDate() {
        return renewalDueDate;
    }

    public void setRenewalDueDate(String renewalDueDate) {
        this.renewalDueDate = renewalDueDate;
    }

    private String renewalDueDate;

    public String getFirst_payment_status() {
        return first_payment_status;
    }

    public void setFirst_payment_status(String first_payment_status) {
        this.first_payment_status = first_payment_status;
    }

    public String getFirst_payment_status_desc() {
        return first_payment_status_desc;
    }

    public void setFirst_payment_status_desc(String first_payment_status_desc) {
        this.first_payment_status_desc = first_payment_status_desc;
    }

    public String getNextPremiumExpirationDate() {
        return nextPremiumExpirationDate;
    }

    public void setNextPremiumExpirationDate(String nextPremiumExpirationDate) {
        this.nextPremiumExpirationDate = nextPremiumExpirationDate;
    }

    /**
     * Boolean accessors use the is prefix, so under JavaBeans naming the property is
     * showProcessDetail, not isShowProcessDetail.
     */
    public boolean isShowProcessDetail() {
        return showProcessDetail;
    }

    public void setShowProcessDetail(boolean showProcessDetail) {
        this.showProcessDetail = showProcessDetail;
    }

    public boolean isShowAfter() {
        return showAfter;
    }

    public void setShowAfter(boolean showAfter) {
        this.showAfter = showAfter;
    }

    public boolean isShowReservationInformation() {
        return showReservationInformation;
    }

    public void setShowReservationInformation(boolean showReservationInformation) {
        this.showReservationInformation = showReservationInformation;
    }

    /**
     * With the is prefix stripped, the JavaBeans property is canModifyOrder, matching the field
     * name.
     */
    public boolean isCanModifyOrder() {
        return canModifyOrder;
    }

    public void setCanModifyOrder(boolean canModifyOrder) {
        this.canModifyOrder = canModifyOrder;
    }

    /**
     * Nothing here derives this flag from status or realStatus; it reads false until
     * setCanCancelOrder(true) is called.
     */
    public boolean isCanCancelOrder() {
        return canCancelOrder;
    }

    public void setCanCancelOrder(boolean canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    /**
     * Builds text from accountBalance through supplierName plus the three lists and the
     * commissions object, in a fixed order; fields declared from lpoa onward, including every
     * boolean and pendingList, do not appear in the output.
     */
    @Override
    public String toString() {
        // Each String is wrapped in single quotes, and an unset one prints as the word null, as in
        // status='null'; the lists and the nested object print through their own toString.
        return "InsuranceOrderActivity{" +
                "accountBalance='" + accountBalance + '\''
                + ", applicantCustomerChineseName='" + applicantCustomerChineseName + '\''
                + ", applicantCustomerId='" + applicantCustomerId + '\''
                + ", applicantCustomerPhone='" + applicantCustomerPhone + '\''
                + ", commissionRate='" + commissionRate + '\''
                + ", creationDate='" + creationDate + '\''
                + ", customerNumber='" + customerNumber + '\''
                + ", effectiveDate='" + effectiveDate + '\''
                + ", feedbackBalance='" + feedbackBalance + '\''
                + ", firstSumPremium='" + firstSumPremium + '\''
                + ", insurantCustomerChineseName='" + insurantCustomerChineseName + '\''
                + ", insurantCustomerId='" + insurantCustomerId + '\''
                + ", itemId='" + itemId + '\''
                + ", itemName='" + itemName + '\''
                + ", midClass='" + midClass + '\''
                + ", nextPolicyDueDate='" + nextPolicyDueDate + '\''
                + ", orderAdditions=" + orderAdditions
                + ", orderBeneficiaries=" + orderBeneficiaries
                + ", orderCommissions=" + orderCommissions
                + ", orderFiles=" + orderFiles
                + ", orderId='" + orderId + '\''
                + ", orderNumber='" + orderNumber + '\''
                + ", policyAmount='" + policyAmount + '\''
                + ", policyNumber='" + policyNumber + '\''
                + ", policyPeriod='" + policyPeriod + '\''
                + ", renewalPremium='" + renewalPremium + '\''
                + ", renewalYear='" + renewalYear + '\''
                + ", reserveDate='" + reserveDate + '\''
                + ", status='" + status + '\''
                + ", statusName='" + statusName + '\''
                + ", supplierName='" + supplierName + '\''
                + '}';
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this order's
     * pending items.
     */
    public ArrayList<PendingList.PendingItem> getPendingList() {
        return pendingList;
    }

    /**
     * Keeps the caller's list rather than a copy; a null argument leaves the field null.
     */
    public void setPendingList(ArrayList<PendingList.PendingItem> pendingList) {
        this.pendingList = pendingList;
    }

    public boolean isShowPending() {
        return showPending;
    }

    public void setShowPending(boolean showPending) {
        this.showPending = showPending;
    }

    public String getNeedReviewContent() {
        return needReviewContent;
    }

    public void setNeedReviewContent(String needReviewContent) {
        this.needReviewContent = needReviewContent;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPassportFileUrl() {
        return passportFileUrl;
    }

    public void setPassportFileUrl(String passportFileUrl) {
        this.passportFileUrl = passportFileUrl;
    }

    /**
     * The field has no is in its name, so this getter maps to the JavaBeans property
     * completedInformation.
     */
    public boolean isCompletedInformation() {
        return completedInformation;
    }

    public void setCompletedInformation(boolean completedInformation) {
        this.completedInformation = completedInformation;
    }

    public String getExpressInformation() {
        return expressInformation;
    }

    public void setExpressInformation(String expressInformation) {
        this.expressInformation = expressInformation;
    }

    /**
     * The is prefix plus a has field gives the JavaBeans property hasPending.
     */
    public boolean isHasPending() {
        return hasPending;
    }

    public void setHasPending(boolean hasPending) {
        this.hasPending = hasPending;
    }

    public boolean isShowSignService() {
        return showSignService;
    }

    public void setShowSignService(boolean showSignService) {
        this.showSignService = showSignService;
    }

    /**
     * Returns the text exactly as set; no parsing into a date type happens here.
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
}
