/*
 * Holds an activity type, an advisor id and paging numbers for a list request; the int fields
 * default to 0 and advisor_id stays null until set.
 */
package com.prinotor.itrade.api.bean.postbody;

public class BodyStudyBean {

    private int activity_type;
    private String advisor_id;
    private int page_num;
    private int page_size;

    public int getActivity_type() {
        return this.activity_type;
    }

    public String getAdvisor_id() {
        return this.advisor_id;
    }

    public int getPage_num() {
        return this.page_num;
    }

    public int getPage_size() {
        return this.page_size;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    @Override
    public String toString() {
        // Wraps the int activity_type in quotes, so type 3 prints as activity_type='3', while the
        // page numbers print bare; the label is BodyStudy, not the class name.
        return "BodyStudy{activity_type='" + this.activity_type + '\'' + ", advisor_id='" + this.advisor_id + '\'' + ", page_num=" + this.page_num + ", page_size=" + this.page_size + '}';
    }
}
