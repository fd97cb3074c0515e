/*
 * Carries the data behind a jump link: the target URL, product and data ids, product type, a
 * favourite flag, share details in a Share_Info object and a list of JumpBtn buttons. Getters and
 * setters pass every value through unchanged.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.util.List;

// 跳转链接的数据
public class JumpUrlWebData {
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show up
     * through getButtons.
     */
    private List<JumpBtn> buttons;
    private String data_id;
    /**
     * Primitive boolean, so it reads false until set. The getter is named isIs_favor because the
     * field name already starts with is.
     */
    private boolean is_favor;
    private String jump_url;
    private String product_id;
    private String product_type;
    private Share_Info share_info;

    public List<JumpBtn> getButtons() {
        return buttons;
    }

    public void setButtons(List<JumpBtn> buttons) {
        this.buttons = buttons;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public boolean isIs_favor() {
        return is_favor;
    }

    public void setIs_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public Share_Info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }
}
