/*
 * Mutable holder for one statistics entry with plain getters and setters and no logic of its own.
 * Each setter stores its argument unchanged with no checks, so nulls, negative ints and any double
 * all pass through as given.
 */
package com.prinotor.itrade.api.bean.statistica;

public class CluesArticle {

    private int counts;
    /**
     * file_type, jump_web_url, prd_base_id, product_type, type and url are public as well as
     * having accessors, so code can read or change them without going through the setters.
     */
    public String file_type;
    private int id;
    private int jump_type;
    public String jump_web_url;
    private String name;
    private int page_id;
    /**
     * Stored as given; nothing here bounds it to a range or ties it to counts.
     */
    private double percent;
    public String prd_base_id;
    public String product_type;
    public String type;
    public String url;


    public int getCounts() {
        return counts;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getId() {
        return id;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_web_url() {
        return jump_web_url;
    }

    public String getName() {
        return name;
    }

    public int getPage_id() {
        return page_id;
    }

    public double getPercent() {
        return percent;
    }

    public String getPrd_base_id() {
        return prd_base_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_web_url(String jump_web_url) {
        this.jump_web_url = jump_web_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setPrd_base_id(String prd_base_id) {
        this.prd_base_id = prd_base_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
