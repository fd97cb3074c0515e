/*
 * Pairs a text value num with a list of ItemSums entries; the list is held by reference and may be
 * null.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PeriodSums implements Serializable{
    private List<ItemSums> itemSums;
    private String num;

    public List<ItemSums> getItemSums() {
        return itemSums;
    }

    public String getNum() {
        return num;
    }

    public void setItemSums(List<ItemSums> itemSums) {
        this.itemSums = itemSums;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // The list part prints through List.toString, so a null list shows as null and each
        // element uses its own toString.
        return "PeriodSums{" +
                "itemSums=" + itemSums +
                ", num='" + num + '\'' +
                '}';
    }
}
