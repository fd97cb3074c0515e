/*
 * Holds one entry with an avatar URL, a name and a liking degree, all strings with plain
 * accessors.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class Wx_User_Like implements Serializable {
    private String avatar_url;
    private String name;
    /**
     * The degree is a string, not a number, so sorting or comparing by it needs parsing first.
     */
    private String liking_degree;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLiking_degree() {
        return liking_degree;
    }

    public void setLiking_degree(String liking_degree) {
        this.liking_degree = liking_degree;
    }
}
