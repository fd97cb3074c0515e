/*
 * Holds one product document as four Strings: cover image, name, type and URL, all null until set.
 * Its doc_type is text, unlike the int doc_type in ProFileItem, so values shared between the two
 * classes need conversion.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ProductDocList implements Serializable {

    private String cover_img;
    private String doc_name;
    private String doc_type;
    private String url;

    public String getCover_img() {
        return cover_img;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getUrl() {
        return url;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
