/*
 * Pairs a data string with its dataId, both null until set. Unlike most of the types here, it is
 * not Serializable.
 */
package com.dalmevan.itrade_bean.base;

public class SigninCodeBean {
    private String data;
    private String dataId;

    public String getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
