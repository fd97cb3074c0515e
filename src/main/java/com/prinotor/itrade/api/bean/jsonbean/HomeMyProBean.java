/*
 * Pairs two lists of TradiongListBean, today_recommend and favor, each null until set and returned
 * by reference. Unlike the neighbouring beans, it does not implement Serializable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.util.ArrayList;

public class HomeMyProBean {
    private ArrayList<TradiongListBean> today_recommend;
    private ArrayList<TradiongListBean> favor;

    public ArrayList<TradiongListBean> getToday_recommend() {
        return today_recommend;
    }

    public void setToday_recommend(ArrayList<TradiongListBean> today_recommend) {
        this.today_recommend = today_recommend;
    }

    public ArrayList<TradiongListBean> getFavor() {
        return favor;
    }

    public void setFavor(ArrayList<TradiongListBean> favor) {
        this.favor = favor;
    }
}
