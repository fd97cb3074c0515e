/*
 * Pairs a year label with a list of CollectData entries; nothing here checks that the entries
 * match that year.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.util.List;

public class Collect {

    private List<CollectData> data;
    private String year;

    public List<CollectData> getData() {
        return data;
    }

    public String getYear() {
        return year;
    }

    public void setData(List<CollectData> data) {
        this.data = data;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Prints the list under the label CollectData rather than data; a standard List expands each
     * entry through its own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "Collect{" +
                "CollectData=" + data +
                ", year='" + year + '\'' +
                '}';
    }
}
