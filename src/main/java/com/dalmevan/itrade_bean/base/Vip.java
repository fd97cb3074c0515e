/*
 * Has the same two members as OpenVip, an expiry time as text and a trial flag, but neither class
 * extends the other.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class Vip implements Serializable {

    private String time; //到期时间
    private boolean is_experience; //是否体验会员

    public String getTime() {
        return time;
    }

    public boolean isIs_experience() {
        return is_experience;
    }

    public void setIs_experience(boolean is_experience) {
        this.is_experience = is_experience;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
