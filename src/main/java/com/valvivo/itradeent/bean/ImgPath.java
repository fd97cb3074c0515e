/*
 * Holds an image entry made of a title, a picture URL and a jump destination, each a string with
 * plain accessors. Nothing here loads the picture or follows the destination.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class ImgPath implements Serializable {
    private String title;
    private String jump_dest;
    private String pic_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump_dest() {
        return jump_dest;
    }

    public void setJump_dest(String jump_dest) {
        this.jump_dest = jump_dest;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
