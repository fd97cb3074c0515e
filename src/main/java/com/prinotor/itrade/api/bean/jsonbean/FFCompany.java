/*
 * Holds a company id, name and logo, with toString giving just the name.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FFCompany implements Serializable {
    private int management_id;
    private String management_name;
    private String logo;

    /**
     * Leaves management_id at 0 and both Strings null until setters run.
     */
    public FFCompany() {
    }

    public String getLogo() {
        return logo;
    }

    public int getManagement_id() {
        return management_id;
    }

    public String getManagement_name() {
        return management_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setManagement_id(int management_id) {
        this.management_id = management_id;
    }


    public void setManagement_name(String management_name) {
        this.management_name = management_name;
    }

    @Override
    public String toString() {
        // Returns just the name, so displaying the object through toString shows only
        // management_name.
        return management_name;
    }

    /**
     * Leaves logo null; use the three-argument form or setLogo to supply it.
     */
    public FFCompany(int management_id, String management_name) {
        this.management_id = management_id;
        this.management_name = management_name;
    }

    public FFCompany(int management_id, String management_name, String logo) {
        this.management_id = management_id;
        this.management_name = management_name;
        this.logo = logo;
    }
}
