/*
 * Holds commission figures for an order as an array of period totals and a list of PeriodSums. The
 * getters return the stored array and list themselves, so edits by a caller change this bean.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Java serialization succeeds only if the list implementation and every PeriodSums element it
 * holds are themselves serializable.
 */
public class OrderCommissions implements Serializable {

    private String[] periodAmountSum;
    private List<PeriodSums> periodSums;

    public String[] getPeriodAmountSum() {
        return periodAmountSum;
    }

    public List<PeriodSums> getPeriodSums() {
        return periodSums;
    }

    public void setPeriodAmountSum(String[] periodAmountSum) {
        this.periodAmountSum = periodAmountSum;
    }

    public void setPeriodSums(List<PeriodSums> periodSums) {
        this.periodSums = periodSums;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's contents, e.g. [10, 20], or null when unset; the list
        // prints through its own toString.
        return "OrderCommissions{" +
                "periodAmountSum=" + Arrays.toString(periodAmountSum) +
                ", periodSums=" + periodSums +
                '}';
    }
}
