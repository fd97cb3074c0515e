/*
 * Couples an item id and name, given at construction, with descriptive product properties that
 * start as null and are filled by setters. toString returns only the item name, so anything that
 * displays the object through toString shows that name. The class is Serializable, and writing an
 * instance also needs every element of the highlights list to be serializable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class FFAdvanced implements Serializable {
    /**
     * Rate, period, age and payment values are text, so they need parsing before use as numbers.
     */
    private String maxCommissionRate;
    private String midClass;
    private String paymentYears;
    private String policyHoldersAge;
    private String policyPeriod;
    /**
     * List<?> accepts any list, but through this type callers read elements only as Object and can
     * add nothing except null.
     */
    private List<?> productHighlights;
    private String supplierId;
    private String supplierName;

    private int itemId;
    private String itemName;

    /**
     * This is the only constructor, so there is no no-argument one and every instance needs an id
     * and name up front; both can still be replaced later by their setters.
     */
    public FFAdvanced(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMaxCommissionRate() {
        return maxCommissionRate;
    }

    public String getMidClass() {
        return midClass;
    }

    public String getPaymentYears() {
        return paymentYears;
    }

    public String getPolicyHoldersAge() {
        return policyHoldersAge;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public List<?> getProductHighlights() {
        return productHighlights;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }


    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMaxCommissionRate(String maxCommissionRate) {
        this.maxCommissionRate = maxCommissionRate;
    }

    public void setMidClass(String midClass) {
        this.midClass = midClass;
    }

    public void setPaymentYears(String paymentYears) {
        this.paymentYears = paymentYears;
    }

    public void setPolicyHoldersAge(String policyHoldersAge) {
        this.policyHoldersAge = policyHoldersAge;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public void setProductHighlights(List<?> productHighlights) {
        this.productHighlights = productHighlights;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }


    /**
     * Returns itemName alone, or null if it was set to null.
     */
    @Override
    public String toString() {
        return itemName;
    }
}
