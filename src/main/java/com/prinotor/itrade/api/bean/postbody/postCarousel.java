/*
 * Two int settings, size and type; each reads 0 until set.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class postCarousel implements Serializable {
    private int size;
    private int type;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
