/*
 * Pairs an int img with a String context through plain getters and setters; img reads 0 and
 * context null until each is set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class PopuWindowDataBean {
    private int img;
    private String context;

    public String getContext() {
        return context;
    }

    public int getImg() {
        return img;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImg(int img) {
        this.img = img;
    }


}
