/*
 * Holds a name, a phone, a wx_qrcode string and a list of PosterBean entries. The fields are
 * public, so callers can skip the setters and write them directly. Because Post is Serializable,
 * PosterBean must be serializable too whenever a Post is serialized.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import com.valvivo.itradeent.bean.PosterBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description 海报实体
 */

public class Post implements Serializable {

    public String name;
    public String phone;
    public String wx_qrcode;
    /**
     * Null until set; the getter returns this same ArrayList, so callers' edits change the bean.
     */
    public ArrayList<PosterBean> img_list;

    public ArrayList<PosterBean> getImg_list() {
        return img_list;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getWx_qrcode() {
        return wx_qrcode;
    }

    public void setImg_list(ArrayList<PosterBean> img_list) {
        this.img_list = img_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWx_qrcode(String wx_qrcode) {
        this.wx_qrcode = wx_qrcode;
    }
}
