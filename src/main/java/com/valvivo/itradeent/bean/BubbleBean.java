/*
 * Wraps one list of Bubble entries as a serializable value; the list is null until set and is
 * returned without copying.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BubbleBean implements Serializable {
    private ArrayList<Bubble> bubble_list;

    public ArrayList<Bubble> getBubble_list() {
        return bubble_list;
    }

    public void setBubble_list(ArrayList<Bubble> bubble_list) {
        this.bubble_list = bubble_list;
    }
}
