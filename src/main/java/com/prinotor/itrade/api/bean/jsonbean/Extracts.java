/*
 * Holds one extract entry: an amount with from and to values, all as unparsed text.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 存储供款退佣数据
 */

public class Extracts implements Serializable{

    /**
     * All three values are text, so compared as text "100" sorts before "20"; parse them before
     * any numeric check or arithmetic.
     */
    private String extract_amount;
    private String extract_from;
    private String extract_to;

    public String getExtract_amount() {
        return extract_amount;
    }

    public String getExtract_from() {
        return extract_from;
    }

    public String getExtract_to() {
        return extract_to;
    }

    public void setExtract_amount(String extract_amount) {
        this.extract_amount = extract_amount;
    }

    public void setExtract_from(String extract_from) {
        this.extract_from = extract_from;
    }

    public void setExtract_to(String extract_to) {
        this.extract_to = extract_to;
    }

    /**
     * Quotes each field, so unset values print as 'null'.
     */
    @Override
    public String toString() {
        return "Extracts{" +
                "extract_amount='" + extract_amount + '\'' +
                ", extract_from='" + extract_from + '\'' +
                ", extract_to='" + extract_to + '\'' +
                '}';
    }
}
