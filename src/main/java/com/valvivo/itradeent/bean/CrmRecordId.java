/*
 * Serializable holder of one string id, which reads null until setWx_info_id stores a value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class CrmRecordId implements Serializable {
    private String wx_info_id;

    public String getWx_info_id() {
        return wx_info_id;
    }

    public void setWx_info_id(String wx_info_id) {
        this.wx_info_id = wx_info_id;
    }
}
