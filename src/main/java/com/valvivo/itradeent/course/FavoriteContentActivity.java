/*
 * Builds the favorites screen as a tab header with one CourseFragment per tab. onCreate fills
 * mTagsList with five Type entries (products 0, activities 5, courses 2, wiki 3 and articles 4)
 * before calling initTab. getTag hands that list to the base class, getTabName reads each title
 * and getItemFragment builds the fragment for a tab's Type.
 */
package com.valvivo.itradeent.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/FavoriteContentActivity")
public class FavoriteContentActivity extends TabHeadActivity<CourseFragment.Type> {

    public ArrayList<CourseFragment.Type> mTagsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTagsList = new ArrayList<>();
        setTitle("我的收藏");

        mTagsList.add(new CourseFragment.Type("产品", 0));
        mTagsList.add(new CourseFragment.Type("活动", 5));
        mTagsList.add(new CourseFragment.Type("课程", 2));
        mTagsList.add(new CourseFragment.Type("百科", 3));
        mTagsList.add(new CourseFragment.Type("文章", 4));
        onStatistics("my_collection:init:visit", "");
        initTab();
    }

    @Override
    public BaseFragment getItemFragment(int position, CourseFragment.Type item) {
        return CourseFragment.newInstance(item);
    }

    @Override
    public List getTag() {
        return mTagsList;
    }

    @Override
    public String getTabName(int index) {
        return mTagsList.get(index).title;
    }
}
