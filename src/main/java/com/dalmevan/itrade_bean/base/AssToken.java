package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class AssToken implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
