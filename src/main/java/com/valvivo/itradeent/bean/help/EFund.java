/*
 * Lists fund categories, each pairing a display name with a string type code, with NULL standing
 * for all types and an empty code. get maps a code back to its constant, and toString returns the
 * display name.
 */
package com.valvivo.itradeent.bean.help;

import java.util.Arrays;
import java.util.List;

/**
 * 基金辅助栏
 */
public enum EFund {
    NULL("全部", ""),
    /**
     * 基金类型
     */
    CURRENCY("货币型", "1"),
    SHARES("股票型", "2"),
    BOND("债券型", "3"),
    MIX("混合型", "4"),
    ;


    private String name;
    private String type;

    EFund(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * 依据类型查询
     */
    public static EFund get(String type) {
        // Any code other than "1" to "4", the empty string included, falls through to NULL; a null
        // type throws NullPointerException, because a switch on a null String does.
        switch (type) {
            case "1":
                return CURRENCY;
            case "2":
                return SHARES;
            case "3":
                return BOND;
            case "4":
                return MIX;
            default:
                return NULL;
        }

    }

    /**
     * 获取所有基础类型
     *
     */
    public static List<EFund> getTypeAll() {
        // Returns a fixed-size list in declaration order, with NULL first.
        return Arrays.asList(
                NULL, CURRENCY, SHARES, BOND, MIX
        );
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * The setters change the shared enum constant, so a change is seen everywhere that constant is
     * used.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
