/*
 * Holds one button's settings for a jump page: a numeric type plus icon, link and title strings.
 * Each value is stored and returned exactly as set, with no checks.
 */
package com.prinotor.itrade.api.bean.jsonbean;

// 跳转HTML按钮属性
public class JumpBtn {
    /**
     * Primitive int, so a button whose type was never set reads as 0 rather than null.
     */
    private int button_type;    //按钮类型
    private String icon;        //图标
    private String jump_url;    //跳转链接
    private String title;       //标题

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
