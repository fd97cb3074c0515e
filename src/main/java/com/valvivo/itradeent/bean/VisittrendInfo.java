package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response/request bean; fields as the server names them.
 */
public class VisittrendInfo implements Serializable {
    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }
}
