package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Result of an add/remove call: "result" carries the outcome text shown to the user.
 */
public class Result implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
