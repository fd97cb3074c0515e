/*
 * Holds one banner's image id, name, url, jump destination and an inner type as a serializable
 * value with plain accessors.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    /**
     * Both int fields read 0 when never set.
     */
    private  int    image_id;
    private  String name;
    private  String url;
    private  String jump_dest;
    private  int    img_inner_type;

    public int getImage_id() {
        return image_id;
    }

    public int getImg_inner_type() {
        return img_inner_type;
    }

    public String getJump_dest() {
        return jump_dest;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setImg_inner_type(int img_inner_type) {
        this.img_inner_type = img_inner_type;
    }

    public void setJump_dest(String jump_dest) {
        this.jump_dest = jump_dest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists four of the five fields and leaves out img_inner_type, so that field never shows
        // in this text. Unset strings print as null, for example name='null'.
        return "BannerBean{" +
                "image_id=" + image_id +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", jump_dest='" + jump_dest + '\'' +
                '}';
    }
}
