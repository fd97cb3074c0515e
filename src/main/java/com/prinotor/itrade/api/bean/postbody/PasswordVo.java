/*
 * Holds an old password, a new one and its confirmation as three strings; nothing in the class
 * compares them or checks their strength.
 */
package com.prinotor.itrade.api.bean.postbody;

public class PasswordVo {

    private String confirm_password;
    private String new_password;
    private String old_password;

    public String getConfirm_password() {
        return this.confirm_password;
    }

    public String getNew_password() {
        return this.new_password;
    }

    public String getOld_password() {
        return this.old_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    @Override
    public String toString() {
        // Prints all three values in full, starting with old_password, which differs from
        // declaration order.
        return "PasswordVo{old_password='" + this.old_password + '\'' + ", new_password='" + this.new_password + '\'' + ", confirm_password='" + this.confirm_password + '\'' + '}';
    }
}
