/*
 * User contact record with id, name, phone, email and investor type. Unlike the other beans shown,
 * it defines value equality: equals and hashCode both use all five fields, so equal objects always
 * have equal hash codes and can serve as keys in hash-based sets and maps. toString returns only
 * the name, so a list of these prints as a list of names.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdMessageInfo implements Serializable {


    private String user_id;
    private String user_name_cn;
    private String phone;
    private String email;
    private String investor_type;

    public String getEmail() {
        return email;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name_cn() {
        return user_name_cn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name_cn(String user_name_cn) {
        this.user_name_cn = user_name_cn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
        // TrdMessageInfo, even when all the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        TrdMessageInfo that = (TrdMessageInfo) o;

        // Each field is compared null-safely: two nulls count as equal, and a null against a
        // non-null value makes the objects unequal.
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (investor_type != null ? !investor_type.equals(that.investor_type) : that.investor_type != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (user_id != null ? !user_id.equals(that.user_id) : that.user_id != null) return false;
        // The last field's result is returned directly, so all five fields have to match for true.
        return !(user_name_cn != null ? !user_name_cn.equals(that.user_name_cn) : that.user_name_cn != null);

    }

    @Override
    public int hashCode() {
        // Null fields add 0. With every field null the result stays 0, and 31 * 0 + 0 at each step
        // keeps it 0. The multiply-by-31 chain means the same values placed in different fields
        // usually give different hashes.
        int result = user_id != null ? user_id.hashCode() : 0;
        result = 31 * result + (user_name_cn != null ? user_name_cn.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (investor_type != null ? investor_type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns only user_name_cn, which may be null. String concatenation then shows the text
        // "null", and a direct call can return null to callers that expect a string.
        return user_name_cn;
    }

}
