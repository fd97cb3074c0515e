/*
 * Serializable holder of a single has_shop flag, which stays false until setHas_shop stores true.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class LineBean implements Serializable {
    private boolean has_shop;

    public boolean isHas_shop() {
        return has_shop;
    }

    public void setHas_shop(boolean has_shop) {
        this.has_shop = has_shop;
    }
}
