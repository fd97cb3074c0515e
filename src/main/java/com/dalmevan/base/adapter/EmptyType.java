/*
 * Enumerates the empty-list states that BaseAdapter.setEmptyType renders: each constant carries a
 * drawable id, a message and an optional button label, set by the constructors and changeable
 * through the setters.
 */
package com.dalmevan.base.adapter;

import androidx.annotation.DrawableRes;

import prinotor.com.admini.ittade.R;

/**
 * 空数据显示状态
 */
public enum EmptyType {

    CHANNEL(R.drawable.ic_null_channel,"等待合作的渠道"),
    REMEMBER(R.drawable.ic_null_remember,"等待召集的员工们"),
    PROJECT(R.drawable.my_ico_no_date,"暂无银行信息"),
    PROJECT1(R.drawable.ic_empty_pro2,"暂无相关产品"),
    INFO(R.drawable.ic_null_info,"搜索数据中...没有发现..."),
    ORDER(R.drawable.ic_null_order,"搜索订单中...没有发现..."),
    DEFAULT(R.drawable.itade_no_data, "暂无内容"),
    NO_COMMENT(R.drawable.trd_bg_img, ""),
    NO_COLLECT(R.drawable.ico_home_no_hidden, "暂无收藏"),
    PLAN(R.drawable.ic_null_plan, "无申请记录"),
    ACT(R.drawable.ic_null_plan, "暂无内容"),
    SECURITY_INVEST(R.drawable.ic_null_security_invest, ""),
    SECURITY_REWARD(R.drawable.ic_null_security_reward, ""),
    NO_PRODUCT(R.drawable.bg_no_product, "尚未添加产品"),
    NO_CONSULT(R.drawable.bg_no_consult, "尚未添加朋友圈文章", "立即去添加>"),
    NO_RECORD(R.drawable.ic_null_record, "暂无拜访记录",""),
    NO_SEARCH_BRAND(R.drawable.itrade_bg_search, ""),
    NO_GROUP(R.drawable.ico_null_group, "暂无群组"),
    NO_SEARCH_MARKE(R.drawable.ico_no_date_marke, "暂无数据"),
    NO_CARD_NO_HONOR(R.drawable.ic_empty_card_info, "暂未添加个人荣誉"),
    NO_SHOP_CIRCLE(R.drawable.ic_shop_empty2, "暂无新的资产动态"),
    NO_SHOP_PRODUCT(R.drawable.ic_shop_empty1, ""),
    NO_CARD_INFO(R.drawable.ic_empty_card_info, "该用户很懒，什么都没有留下~"),
    NO_CARD_NO_WORK(R.drawable.ic_empty_card_info, "暂未添加工作经历");

    /**
     * Zero means no icon; setEmptyType then hides the image view.
     */
    @DrawableRes
    private int icon;
    private String info;
    /**
     * Null for constants built with one or two arguments, and empty for NO_RECORD; either way the
     * adapter hides the button, so only NO_CONSULT shows one.
     */
    private String buttonText;

    public String getBut() {
        return buttonText;
    }

    public int getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the state for every later
     * user of that constant in the process.
     */
    public void setBut(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // The button label is not included.
        return "EmptyType{info='" + this.info + '\'' + ", icon=" + this.icon + '}';
    }

    /**
     * Leaves icon at 0 and buttonText null.
     */
    EmptyType(String info) {
        this.info = info;
    }

    EmptyType(@DrawableRes int icon, String info) {
        this.icon = icon;
        this.info = info;
    }

    EmptyType(@DrawableRes int icon, String info, String button) {
        this.info = info;
        this.buttonText = button;
        this.icon = icon;
    }

}
