/*
 * Defines the jump targets for event types, each pairing an integer code with a Chinese display
 * label; callers read the code as a string through getType and the label through getDesc.
 */
package com.valvivo.itradeent.utils;

/**
 * 事件类型跳转字符类型
 */
public enum JumpsTypeEnum {

    //四个金刚区
    MY_CLIENT(100, "我的客户"),
    MY_PLAN(101, "我的计划书"),
    MY_ORDER(102, "我的订单"),
    MY_STATEMENT(103, "对账单"),

    MY_BANK(110, "我的银行"),
    MY_SERVICE(111, "我的服务经理"),
    MY_CHANNELS(112, "我的渠道"),
    MY_REMEMBERS(113, "我的员工"),

    JOINACT(104, "活动报名"),
    PRO_COLLECT(105, "产品收藏"),
    MY_COLLECT(106, "我的收藏"),
    REPORT(107, "投资报告"),
    CLIENT_SUPPORT(108, "会客支援"),
    COMMISSION_TAB(109, "推广费"),
    // 服务更多
    SERVICE_MORE(203, "更多服务"),
    //品牌设置
    SHOP_MANAGE_STUDY(114, "品牌设置"),
    //产品配置
    SHOP_MANAGE_LIVE(115, "产品配置"),

    /**
     * This lone semicolon ends the constant list. The codes do not follow declaration order:
     * SERVICE_MORE is 203, and 110–113 come before 104–109.
     */
    ;

    private Integer type;
    private String desc;


    JumpsTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public String getDesc() {
        return desc;
    }

    /**
     * The code is stored as an Integer but returned as its decimal string, so MY_PLAN gives "101"
     * and SERVICE_MORE gives "203".
     */
    public String getType() {
        return String.valueOf(type);
    }


}
