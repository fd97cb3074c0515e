/*
 * Wraps a single Share_Info value as a serializable object; the field is null until setShare_info
 * is called.
 */
package com.valvivo.itradeent.bean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;

public class BodyShare implements Serializable {
    private Share_Info share_info;

    public Share_Info getShare_info() {
        return share_info;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

}
