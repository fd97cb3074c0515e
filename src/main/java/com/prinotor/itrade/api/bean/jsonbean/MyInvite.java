/*
 * Holds one page of invite results: a list of MyList rows, a flag marking the last page, and the
 * month and total channel rewards as strings.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.util.List;

public class MyInvite {
    /**
     * Primitive boolean, so it reads false until set. That looks the same as a page that is not
     * the last.
     */
    private boolean is_last_page;
    private List<MyList> list;
    private String month_channel_reward;
    private String total_channel_reward;

    public List<MyList> getList() {
        return list;
    }

    public String getMonth_channel_reward() {
        return month_channel_reward;
    }

    public String getTotal_channel_reward() {
        return total_channel_reward;
    }

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setList(List<MyList> list) {
        this.list = list;
    }

    public void setMonth_channel_reward(String month_channel_reward) {
        this.month_channel_reward = month_channel_reward;
    }

    public void setTotal_channel_reward(String total_channel_reward) {
        this.total_channel_reward = total_channel_reward;
    }
}
