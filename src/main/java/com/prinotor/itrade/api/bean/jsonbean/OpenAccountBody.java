/*
 * Groups two lists of OpenAccountItem entries, investors and trusteeships. Neither list is created
 * here, so both are null until set. The getters return the stored list itself, so a caller's
 * changes show up in the bean.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.util.List;

/**
 * It does not implement Serializable, unlike the order and notice beans, so Java serialization of
 * it fails.
 */
public class OpenAccountBody {

    private List<OpenAccountItem> investors;
    private List<OpenAccountItem> trusteeships;

    public List<OpenAccountItem> getInvestors() {
        return investors;
    }

    public List<OpenAccountItem> getTrusteeships() {
        return trusteeships;
    }

    public void setInvestors(List<OpenAccountItem> investors) {
        this.investors = investors;
    }

    public void setTrusteeships(List<OpenAccountItem> trusteeships) {
        this.trusteeships = trusteeships;
    }
}
