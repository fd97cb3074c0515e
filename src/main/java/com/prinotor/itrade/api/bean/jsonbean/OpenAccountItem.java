/*
 * Describes one entry of an open-account menu: text, an icon, a link and a jump type, each held as
 * set with no checks. Not Serializable, matching the OpenAccountBody that lists it.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class OpenAccountItem {

    private String desc;
    private String icon;
    private String jump_url;
    /**
     * A boxed Integer, so an unset value is null; unboxing it, as in int t =
     * item.getNative_jump_type(), throws NullPointerException.
     */
    private Integer native_jump_type;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public Integer getNative_jump_type() {
        return native_jump_type;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setNative_jump_type(Integer native_jump_type) {
        this.native_jump_type = native_jump_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
