/*
 * Product reference with product_id, product_type, name and its own id, all strings. id and
 * product_id are separate fields, set and read independently, and nothing here links them.
 */
package com.prinotor.itrade.api.bean.postbody;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class ProductBase implements Serializable {
    private String product_id;
    private String product_type;
    private String name;
    private String id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
