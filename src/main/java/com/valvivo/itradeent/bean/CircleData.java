/*
 * Carries a list of forwarded CircleMesBean entries plus two numeric flags, and is Serializable,
 * so the CircleMesBean elements must also be serializable for the whole object to be written.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleData implements Serializable{
    
    private ArrayList<CircleMesBean> forward_info;

    public ArrayList<CircleMesBean> getForward_info() {
        return forward_info;
    }

    public void setForward_info(ArrayList<CircleMesBean> forward_info) {
        this.forward_info = forward_info;
    }
    
    private Integer is_exist_shop;

    public Integer getIs_exist_shop() {
        return is_exist_shop;
    }

    public void setIs_exist_shop(Integer is_exist_shop) {
        this.is_exist_shop = is_exist_shop;
    }
    
    private Integer is_favor;

    /**
     * Returns a primitive and maps a null field to 0, so an unset flag and an explicit 0 read the
     * same: null gives 0, 1 gives 1.
     */
    public int getIs_favor() {
        return is_favor == null ? 0 : is_favor;
    }

    public void setIs_favor(Integer is_favor) {
        this.is_favor = is_favor;
    }

    /**
     * The int overload boxes its argument; a literal null resolves to the Integer overload, which
     * stores null.
     */
    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }
}
