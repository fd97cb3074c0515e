/*
 * Holds the flags and tokens returned for a login. The flags cover admin, basic rule, bd and bd
 * staff roles, whether a password is set, whether this is the first login and asset management. It
 * also keeps openid, mx_token and mx_secret strings. Values are only stored and read back; no
 * method derives one field from another.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class LoginByBean {
    private String assetManagementType;
    /**
     * has_orders is a String while the other yes/no fields are booleans, so callers must compare
     * its text rather than test it directly.
     */
    private String has_orders;
    private boolean has_password;
    /**
     * Because the field is named isAssetManagement, its accessors are isAssetManagement and
     * setAssetManagement. The bean property they form is assetManagement, not isAssetManagement.
     */
    private boolean isAssetManagement;
    private boolean is_admin;
    private boolean is_first_login;
    private String mx_secret;
    private String mx_token;
    private String openid;
    //基础用户
    private boolean is_basic_rule;
    private boolean is_bd_staff;
    private boolean is_bd;


    public String getAssetManagementType() {
        return assetManagementType;
    }

    public String getHas_orders() {
        return has_orders;
    }

    public String getMx_secret() {
        return mx_secret;
    }

    public String getMx_token() {
        return mx_token;
    }

    public String getOpenid() {
        return openid;
    }

    public boolean isAssetManagement() {
        return isAssetManagement;
    }

    public boolean isHas_password() {
        return has_password;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public boolean isIs_basic_rule() {
        return is_basic_rule;
    }

    public boolean isIs_bd() {
        return is_bd;
    }

    public boolean isIs_bd_staff() {
        return is_bd_staff;
    }

    public boolean isIs_first_login() {
        return is_first_login;
    }

    public void setAssetManagement(boolean assetManagement) {
        isAssetManagement = assetManagement;
    }

    public void setAssetManagementType(String assetManagementType) {
        this.assetManagementType = assetManagementType;
    }

    public void setHas_orders(String has_orders) {
        this.has_orders = has_orders;
    }

    public void setHas_password(boolean has_password) {
        this.has_password = has_password;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_basic_rule(boolean is_basic_rule) {
        this.is_basic_rule = is_basic_rule;
    }

    public void setIs_bd(boolean is_bd) {
        this.is_bd = is_bd;
    }

    public void setIs_bd_staff(boolean is_bd_staff) {
        this.is_bd_staff = is_bd_staff;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    public void setMx_secret(String mx_secret) {
        this.mx_secret = mx_secret;
    }

    public void setMx_token(String mx_token) {
        this.mx_token = mx_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        return "LoginByBean{" +
                "assetManagementType='" + assetManagementType + '\'' +
                ", has_orders='" + has_orders + '\'' +
                ", has_password=" + has_password +
                ", isAssetManagement=" + isAssetManagement +
                ", is_admin=" + is_admin +
                ", is_first_login=" + is_first_login +
                ", mx_secret='" + mx_secret + '\'' +
                ", mx_token='" + mx_token + '\'' +
                ", openid='" + openid + '\'' +
                ", is_basic_rule=" + is_basic_rule +
                ", is_bd_staff=" + is_bd_staff +
                ", is_bd=" + is_bd +
                '}';
    }
}
