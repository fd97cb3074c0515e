/*
 * Holds a new password and its confirmation as two strings; nothing here checks that they match.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyReSetBean {

    private String confirm_password;
    private String new_password;

    public String getConfirm_password() {
        return this.confirm_password;
    }

    public String getNew_password() {
        return this.new_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    @Override
    public String toString() {
        // Prints both values in full under the label BodyReSet, not the class name.
        return "BodyReSet{confirm_password='" + this.confirm_password + '\'' + ", new_password='" + this.new_password + '\'' + '}';
    }
}
