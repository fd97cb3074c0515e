/*
 * Maps integer category codes to named constants, each paired with a Chinese description string.
 * getEnumByCateGory turns a code back into its constant by scanning every constant, and
 * getCategory and getDesc read the pair back. The codes are unique but neither contiguous nor in
 * declaration order, so ordinal() never stands in for a code.
 */
package com.dalmevan.itrade_bean.base;

public enum BeanActionCategoryEnum {
    /**
     * Code 0 resolves to NONE rather than null, so an int field left at its default still finds a
     * constant.
     */
    NONE(0, "无跳转"),
    hot_product(1, "热门产品"),
    public_sale(29, "大家在卖"),
    /**
     * road_show and activity share the same desc string, as do study2 and study, so desc alone
     * does not identify a constant.
     */
    road_show(2, "活动"),
    activity(20, "活动"),
    train(30, "培训"),
    study2(3, "课程"),
    study(23, "课程"),
    invite(4, "展业邀请"),
    customer(5, "客户"),
    orders(6, "订单"),
    order_list(28, "客户订单"),
    statement(7, "对账单"),
    channel(8, "渠道"),
    new_user_guide(9, "新手指南"),
    brand_pavilion(10, "品牌馆"),
    house_trusteeship(11, "房屋托管"),
    introduction_course(12, "入门课程"),
    help_self_service(13, "更多服务"),
    marketing_track(14, "营销线索"),
    fund(15, "基金"),
    overseas_estate(16, "海外房产"),
    insurance_policy(17, "保单管理"),
    immigrant_passport(18, "移民护照"),
    hk_usa_open_account(19, "港美股开户"),
    plan_request(21, "计划书"),
    bank_open_account(22, "银行开户"),
    fixed_income(24, "固收"),
    product_selected_by_self(25, "产品自选"),
    favoured_policy(26, "优惠政策"),
    user_open_account(27, "客户开户"),
    platform_rule(31, "平台规则"),
    live_broadcast(32, "直播"),
    product_library(33, "产品库"),
    activity_discount(34, "活动优惠"),
    WEB_URL(35, "外部h5"),
    INSIDE_URL(36, "内部h5"),
    APP_INDEX(100, "app首页"),
    ACTIVITY_APPLY(104, "活动报名"),
    MY_FAVOR(106, "我的收藏"),
    INVEST_REPORT(107, "投资报告"),
    MEET_SUPPORT(108, "会客支援"),
    PROMOTION_FEE(109, "推广费"),
    MY_BANK(110, "我的银行"),
    SERVICE_MANAGER(111, "我的服务经理"),
    MY_CHANNEL(112, "我的渠道"),
    MY_STAFF(113, "我的员工"),
    BRAND_SET(114, "品牌设置"),
    PRODUCT_MANAGE(115, "产品配置"),
    FUND_ORDER(116, "基金订单"),
    FUND_INDEX(2070, "基金首页"),
    FINANCE_INDEX(2010, "私募首页"),
    INSURANCE_INDEX(2030, "保险首页"),
    PRODUCT_DETAIL(2000, "产品详情"),
    PRODUCT_LIST(2001, "产品列表"),
    PRODUCT_MANAGEMENT_DETAIL(2002, "产品资管搜索產品"),
    PRODUCT_FILTER_LIST(2003, "产品筛选列表"),
    STUDY_DETAIL(3000, "课程详情"),
    CLOUD_SCHOOL(3001, "云学堂"),
    LIVE_DETAIL(4000, "直播详情"),
    ACTIVITY_DETAIL(4001, "活动详情"),
    ACTIVITY_CALENDAR(4002, "活动日历"),
    OFFLINE_ACTIVITY(4003, "线下活动"),
    NOTICE_ANNOUNCEMENT(5001, "公告消息"),
    NOTICE_ACTIVITY(5002, "活动消息"),
    ACCOUNT_OPEN_LIST(9000, "账户开通产品列表"),
    HK_OPEN_BANK(9001, "香港银行开户"),
    CUSTOMER_SERVICE(9002, "客服页面-原生"),
    MY_SHOP_WORK(9003, "我的网店工作室-原生"),
    CRM_CREATE(9004, "新建CRM原生"),
    MORE_APP_LIST(9005, "更多应用列表"),
    APP_VIP(9006, "投顾通"),
    APP_USE_GUIDE(9007, "操作手册"),
    GET_USER_NEWS(9008, "获客资讯"),
    TRANS_NEWS(9009, "转发助手"),
    MY_SHOP(9010, "我的网店-原生"),
    MARKETING_POSTER(9011, "营销海报"),
    MARKETING_ADVICE(9012, "营销建议"),
    VISIT_TREND(9013, "访问趋势"),
    CUSTOMER_CARE(9014, "客户关心"),
    need_diagnose(9015, "需求诊断"),
    property_sale(9016, "资产转卖"),
    CHAT_GROUP(9017, "群聊"),
    FIND_ARTICLE(9018, "发现");
    
    /**
     * Assigned only in the constructor; no method here changes them.
     */
    private int category;
    private String desc;

    private BeanActionCategoryEnum(int category, String desc) {
        this.category = category;
        this.desc = desc;
    }

    /**
     * Scans values() linearly, which builds a fresh array on each call. For example, 9018 returns
     * FIND_ARTICLE after checking every constant, 0 returns NONE, and -1 matches nothing and
     * returns null. Declaration order decides the winner if two constants ever shared a code.
     */
    public static BeanActionCategoryEnum getEnumByCateGory(int i) {
        for (BeanActionCategoryEnum beanActionCategoryEnum : values()) {
            if (beanActionCategoryEnum.getCategory() == i) {
                return beanActionCategoryEnum;
            }
        }
        return null;
    }

    public int getCategory() {
        return this.category;
    }

    public String getDesc() {
        return this.desc;
    }
}
