/*
 * Describes one entry in a document list: name, cover, file type, link, share data and a watermark
 * flag, with plain accessors and no logic. It implements MaterialBean.Item, yet getTypeString
 * returns null for every instance.
 */
package com.valvivo.itradeent.bean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;

/**
 * 资料库列表
 */

public class ProFileItem implements Serializable, MaterialBean.Item {

    private String cover_img;
    private String doc_name;
    private String id;
    /**
     * doc_type is an int here and defaults to 0, whereas ProductDocList keeps doc_type as a
     * String; values moved between the two classes need converting.
     */
    private int doc_type;
    private String file_type;
    private Share_Info share_info;
    private String url;
    /**
     * mType is held apart from doc_type and file_type; getmType and setmType only read and write
     * it, and nothing here derives it from those fields.
     */
    private int mType;
    private boolean is_need_water_mark;


    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public boolean isIs_need_water_mark() {
        return is_need_water_mark;
    }

    public void setIs_need_water_mark(boolean is_need_water_mark) {
        this.is_need_water_mark = is_need_water_mark;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getId() {
        return id;
    }

    public Share_Info getShare_info() {
        return share_info;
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

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShare_info(Share_Info share_info) {
        this.share_info = share_info;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getTypeString() {
        return null;
    }
}
