/*
 * Holds one row of the invite list kept in MyInvite. It has the invitee's admin id, name, phone,
 * role, creation time, last order date, order amount, reward and the is_legalize flag. Fields are
 * only stored and read back.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class MyList {
    private String admin_id;
    /**
     * build_order_amount and my_reward are strings, so summing them, for example "100.5" plus
     * "20", needs parsing first; joined as text they would give "100.520".
     */
    private String build_order_amount;
    private String create_at;
    /**
     * Primitive boolean, so an unset value reads false.
     */
    private boolean is_legalize;
    private String last_order_date;
    private String my_reward;
    private String name;
    private String phone;
    private String role;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getBuild_order_amount() {
        return build_order_amount;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getLast_order_date() {
        return last_order_date;
    }

    public String getMy_reward() {
        return my_reward;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public boolean isIs_legalize() {
        return is_legalize;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setBuild_order_amount(String build_order_amount) {
        this.build_order_amount = build_order_amount;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setIs_legalize(boolean is_legalize) {
        this.is_legalize = is_legalize;
    }

    public void setLast_order_date(String last_order_date) {
        this.last_order_date = last_order_date;
    }

    public void setMy_reward(String my_reward) {
        this.my_reward = my_reward;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
