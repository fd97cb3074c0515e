/*
 * Serializable record of one posted item: its title, content, creation time, state, int id, a
 * management id and name, and a list of head image urls. It also carries an ImageInfo, which keeps
 * a width and height and turns them into layout params for a view. The id is a primitive int, so
 * it reads 0 until set, while the strings, the list and mImageInfo read null.
 */
package com.valvivo.itradeent.bean;

import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;

public class Dynamic implements Serializable {
    private String content;
    private String create_at;
    private ArrayList<String> head_images;
    private int id;
    private String management_id;
    private String management_name;
    private String state;
    private String title;
    private ImageInfo mImageInfo;


    /**
     * Pair of sizes fixed in the constructor. There is no setter, so changing the size needs a new
     * ImageInfo.
     */
    public static class ImageInfo {
        private int width;
        private int height;

        public ImageInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Builds a new MarginLayoutParams on each call, with all margins at zero, so callers can
         * set margins on the result without affecting other views. Width and height go in
         * unchanged, so they may also be ViewGroup.LayoutParams constants such as MATCH_PARENT.
         */
        public ViewGroup.LayoutParams getLayoutParmaas() {
            return new ViewGroup.MarginLayoutParams(
                    width, height);
        }
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public ArrayList<String> getHead_images() {
        return head_images;
    }

    public int getId() {
        return id;
    }

    public String getManagement_id() {
        return management_id;
    }

    public String getManagement_name() {
        return management_name;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setHead_images(ArrayList<String> head_images) {
        this.head_images = head_images;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManagement_id(String management_id) {
        this.management_id = management_id;
    }

    public void setManagement_name(String management_name) {
        this.management_name = management_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getmImageInfo() {
        return mImageInfo;
    }

    public void setmImageInfo(ImageInfo mImageInfo) {
        this.mImageInfo = mImageInfo;
    }
}
