/*
 * Holds extra details of an order: a first payment amount and the ids and names of an item and a
 * subline item. Five String fields with plain accessors and a toString that prints all of them.
 * Java serialization is declared without a serialVersionUID, so changing fields breaks reading
 * older serialized copies.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class OrderAdditions implements Serializable {

    /**
     * The amount is text; arithmetic needs parsing, e.g. new BigDecimal("100.50"), which throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String firstPayAmount;
    private String itemId;
    private String itemName;
    /**
     * The subline id and name are stored independently of itemId and itemName; no method links or
     * checks the pair.
     */
    private String sublineItemId;
    private String sublineItemName;

    public String getFirstPayAmount() {
        return firstPayAmount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSublineItemId() {
        return sublineItemId;
    }

    public String getSublineItemName() {
        return sublineItemName;
    }

    public void setFirstPayAmount(String firstPayAmount) {
        this.firstPayAmount = firstPayAmount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSublineItemId(String sublineItemId) {
        this.sublineItemId = sublineItemId;
    }

    public void setSublineItemName(String sublineItemName) {
        this.sublineItemName = sublineItemName;
    }

    @Override
    public String toString() {
        // Prints every field quoted; a null shows as 'null'.
        return "OrderAdditions{" +
                "firstPayAmount='" + firstPayAmount + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", sublineItemId='" + sublineItemId + '\'' +
                ", sublineItemName='" + sublineItemName + '\'' +
                '}';
    }
}
