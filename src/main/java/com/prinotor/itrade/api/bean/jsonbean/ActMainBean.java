/*
 * Groups five independently set lists: two of ActItemBean (activityHotList and activityList), plus
 * lists of ActCourseBean, ActBannerBean and ActTitleBean. Any of them may be null if never set,
 * and the getters return the stored lists themselves, not copies.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ActMainBean implements Serializable {
    private List<ActItemBean> activityHotList;
    private List<ActItemBean> activityList;
    private List<ActCourseBean> studyList;
    private List<ActBannerBean> carouselList;
    private List<ActTitleBean> titleList;

    public List<ActItemBean> getActivityHotList() {
        return activityHotList;
    }

    public List<ActItemBean> getActivityList() {
        return activityList;
    }

    public List<ActBannerBean> getCarouselList() {
        return carouselList;
    }

    public List<ActCourseBean> getStudyList() {
        return studyList;
    }

    public List<ActTitleBean> getTitleList() {
        return titleList;
    }

    public void setActivityHotList(List<ActItemBean> activityHotList) {
        this.activityHotList = activityHotList;
    }

    public void setActivityList(List<ActItemBean> activityList) {
        this.activityList = activityList;
    }

    public void setCarouselList(List<ActBannerBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setStudyList(List<ActCourseBean> studyList) {
        this.studyList = studyList;
    }

    public void setTitleList(List<ActTitleBean> titleList) {
        this.titleList = titleList;
    }


    /**
     * Each list prints through its elements' own toString, so ActItemBean and ActTitleBean entries
     * appear in their partial forms, and a list that was never set prints as, for example,
     * activityHotList=null.
     */
    @Override
    public String toString() {
        return "ActMainBean{" +
                "activityHotList=" + activityHotList +
                ", activityList=" + activityList +
                ", studyList=" + studyList +
                ", carouselList=" + carouselList +
                ", titleList=" + titleList +
                '}';
    }
}
