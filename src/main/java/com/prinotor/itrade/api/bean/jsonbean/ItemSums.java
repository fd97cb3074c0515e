/*
 * Holds four text values for one item (an amount, an identifier, a name and a rate) behind plain
 * accessors with no checks; amount and rate stay strings, so any sum or percentage must be parsed
 * by the caller.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class ItemSums implements Serializable {

    private String amount;
    private String itemId;
    private String itemName;
    private String rate;

    public String getAmount() {
        return amount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getRate() {
        return rate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Prints all four fields in declaration order; an unset field shows as 'null', for example
     * ItemSums{amount='null', ...}.
     */
    @Override
    public String toString() {
        return "ItemSums{" +
                "amount='" + amount + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}
