/*
 * Holds a product type's commission setting, a message and a flag for viewing sub catalogues. The
 * setters assign and the getters return the stored values, with no checks.
 */
package com.valvivo.itradeent.bean;

public class CommissionSetBean {
    private String product_type;
    private String config_commission;

    private String msg;
    /**
     * Reads false until set, the same as an explicit false.
     */
    private boolean can_view_sub_catalog;

    public void setCan_view_sub_catalog(boolean can_view_sub_catalog) {
        this.can_view_sub_catalog = can_view_sub_catalog;
    }

    public boolean isCan_view_sub_catalog() {
        return can_view_sub_catalog;
    }

    public String getConfig_commission() {
        return config_commission;
    }

    public String getMsg() {
        return msg;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setConfig_commission(String config_commission) {
        this.config_commission = config_commission;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
