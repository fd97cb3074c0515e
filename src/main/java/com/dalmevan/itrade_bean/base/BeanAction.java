/*
 * Describes one action entry as a serializable bean. It carries display text and an icon URL, an
 * int width and height, a jump URL, an int category code, and string identifiers for data, product
 * and sharing. It holds no logic: each private field has one getter and one setter. Implementing
 * Serializable lets whole instances be written through Java serialization.
 */
package com.dalmevan.itrade_bean.base;

import java.io.Serializable;

public class BeanAction implements Serializable {
    private String app_product_type;
    private String app_product_type_name;
    /**
     * Plain int code that BeanActionCategoryEnum.getEnumByCateGory can map to a constant. A
     * matching value such as 35 yields WEB_URL, while an unmatched value such as 999 yields null,
     * so callers of that lookup need a null check.
     */
    private int category;
    private String data_id;
    private String data_sub_type;
    private String data_type;
    private String desc;
    /**
     * Primitive boolean, so an instance built without setting it reads false; its getter uses the
     * is-prefix form, isHas_on_live_activity.
     */
    private boolean has_on_live_activity;
    /**
     * Width and height are primitive ints that stay 0 until set, so a reader cannot tell an unset
     * size from a real zero.
     */
    private int height;
    private String icon_url;
    /**
     * The int id is separate from the string data_id, prd_base_id and share_jump_id fields, and
     * nothing in this class links them.
     */
    private int id;
    private String jump_url;
    private String management_source;
    private String prd_base_id;
    /**
     * Boxed Integer rather than int, so it stays null until set; unboxing a null from
     * getProduct_jump_type into an int throws NullPointerException.
     */
    private Integer product_jump_type;
    private String service_comment;
    private String share_jump_id;
    private String sub_category_id;
    private String subscript;
    private String title;
    private int width;

    public String getApp_product_type() {
        return this.app_product_type;
    }

    public String getApp_product_type_name() {
        return this.app_product_type_name;
    }

    public int getCategory() {
        return this.category;
    }

    public String getData_id() {
        return this.data_id;
    }

    public String getData_sub_type() {
        return this.data_sub_type;
    }

    public String getData_type() {
        return this.data_type;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getHeight() {
        return this.height;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public int getId() {
        return this.id;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public String getManagement_source() {
        return this.management_source;
    }

    public String getPrd_base_id() {
        return this.prd_base_id;
    }

    public Integer getProduct_jump_type() {
        return this.product_jump_type;
    }

    public String getService_comment() {
        return this.service_comment;
    }

    public String getShare_jump_id() {
        return this.share_jump_id;
    }

    public String getSub_category_id() {
        return this.sub_category_id;
    }

    public String getSubscript() {
        return this.subscript;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isHas_on_live_activity() {
        return this.has_on_live_activity;
    }

    public void setApp_product_type(String app_product_type) {
        this.app_product_type = app_product_type;
    }

    public void setApp_product_type_name(String app_product_type_name) {
        this.app_product_type_name = app_product_type_name;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setData_sub_type(String data_sub_type) {
        this.data_sub_type = data_sub_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHas_on_live_activity(boolean has_on_live_activity) {
        this.has_on_live_activity = has_on_live_activity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setManagement_source(String management_source) {
        this.management_source = management_source;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_jump_type(Integer product_jump_type) {
        this.product_jump_type = product_jump_type;
    }

    public void setService_comment(String service_comment) {
        this.service_comment = service_comment;
    }

    public void setShare_jump_id(String share_jump_id) {
        this.share_jump_id = share_jump_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
