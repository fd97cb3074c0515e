/*
 * Holds one page of results: two lists of ActItemBean, four raw String fields, a page size and two
 * boolean last-page flags. The class does not link either flag to either list, so a caller paging
 * through both lists must read isHotIsLastPage and isLastPage separately. No value is checked.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动日历列表
 */

public class ActCalendarList implements Serializable{

    private List<ActItemBean> activityHotList;
    /**
     * A single String, while activityHotList and activityList are typed lists; whatever is set
     * here stays one raw String and is never parsed.
     */
    private String noInfoActivityList;
    private List<ActItemBean> activityList;
    private String studyList;
    private String titleList;
    private String carouselList;
    /**
     * Integer, so it reads as null until set.
     */
    private Integer pageSize;
    /**
     * The field is named isLastPage, but its accessors are isLastPage and setLastPage. Name-based
     * bean lookup therefore sees a property called lastPage, not isLastPage.
     */
    private boolean isLastPage;
    /**
     * A primitive boolean, so it reads as false both when set to false and when never set.
     */
    private boolean hotIsLastPage;

    public List<ActItemBean> getActivityHotList() {
        return activityHotList;
    }

    public List<ActItemBean> getActivityList() {
        return activityList;
    }

    public String getCarouselList() {
        return carouselList;
    }

    public String getNoInfoActivityList() {
        return noInfoActivityList;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStudyList() {
        return studyList;
    }

    public String getTitleList() {
        return titleList;
    }

    public boolean isHotIsLastPage() {
        return hotIsLastPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setActivityHotList(List<ActItemBean> activityHotList) {
        this.activityHotList = activityHotList;
    }

    public void setActivityList(List<ActItemBean> activityList) {
        this.activityList = activityList;
    }

    public void setCarouselList(String carouselList) {
        this.carouselList = carouselList;
    }

    public void setHotIsLastPage(boolean hotIsLastPage) {
        this.hotIsLastPage = hotIsLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setNoInfoActivityList(String noInfoActivityList) {
        this.noInfoActivityList = noInfoActivityList;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStudyList(String studyList) {
        this.studyList = studyList;
    }

    public void setTitleList(String titleList) {
        this.titleList = titleList;
    }

    @Override
    public String toString() {
        // Prints the two lists and the four String fields only. pageSize and both last-page flags
        // are left out, so two objects that differ only in paging print the same.
        return "ActCalendarList{" +
                "activityHotList=" + activityHotList +
                ", noInfoActivityList='" + noInfoActivityList + '\'' +
                ", activityList=" + activityList +
                ", studyList='" + studyList + '\'' +
                ", titleList='" + titleList + '\'' +
                ", carouselList='" + carouselList + '\'' +
                '}';
    }

}
