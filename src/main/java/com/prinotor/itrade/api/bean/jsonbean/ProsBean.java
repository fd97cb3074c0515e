/*
 * Holds one batch of TradiongListBean items plus an is_last_page flag. The flag is a primitive, so
 * an unset flag reads false, the same as an explicit false.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ProsBean implements Serializable{

    private boolean is_last_page;
    private List<TradiongListBean> product_list;

    public List<TradiongListBean> getProduct_list() {
        return product_list;
    }

    /**
     * The is-prefix joined to the field name gives isIs_last_page.
     */
    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setProduct_list(List<TradiongListBean> product_list) {
        this.product_list = product_list;
    }
}
