package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response/request bean; fields as the server names them.
 */
public class VisittrendInfo implements Serializable {
    private ArrayList<Integer> data;

    public ArrayList<Integer> getData() {
        return data;
    }

    public void setData(ArrayList<Integer> data) {
        this.data = data;
    }
}
