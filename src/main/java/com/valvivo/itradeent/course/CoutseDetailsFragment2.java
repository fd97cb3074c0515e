/*
 * Lists the lessons of one study-details object and handles tapping, playing, buying and sharing
 * them. initView fills a CourseSubItemAdapter once from the arguments, with no paging. A tap goes
 * through purchaseOrPlay, which either starts the payment screen or plays. Playing warns first on
 * connection type 0, then asks the hosting CourseDetailsActivity to play and records the lesson on
 * the server. A child-view tap shares the lesson after a login check.
 */
package com.valvivo.itradeent.course;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbemex.videoview.widgets.MmediaController;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.CourseSubItemAdapter;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.prinotor.itrade.api.bean.jsonbean.Study_lesson;
import com.prinotor.itrade.ui.view.WrapContentHeightViewPager;
import com.valvivo.itradeent.paymoney.PaySelectActivity;
import com.valvivo.itradeent.widget.ShareCourseDialog;

import app.api.ApiService;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.callback.ItemClickListener;

import app.common.ActivityNavigator;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.wechat.WeChatShare2;

import app.net.RetrofitClient;

import app.links.AppUtils;

public class CoutseDetailsFragment2 extends ListFragment {
    private JsonStudyDetails details;
    public WrapContentHeightViewPager viewPager;
    /**
     * Page index in the pager, set by setViewPager.
     */
    public int position = 0;
    public CourseSubItemAdapter adapter;

    public static CoutseDetailsFragment2 newInstance(JsonStudyDetails title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", title);
        CoutseDetailsFragment2 fragment = new CoutseDetailsFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        details = (JsonStudyDetails) getArguments().getSerializable("intent_data");
        if (viewPager != null) {
            // Done before the null check so the pager receives this page even without details.
            viewPager.putPageView(view, position);
        }

        if (details == null) {
            return;
        }
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap under each lesson row.
                outRect.bottom = ScreenUtils2.dpToPx(1.0F);
            }
        });

        adapter = new CourseSubItemAdapter(getActivity());
        adapter.setEmptyType(EmptyType.ACT);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onLessonClick(adapter, view1, position);
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onLessonChildClick(adapter, view1, position);
        });
        recyclerView.setAdapter(adapter);
        // The whole lesson list comes from the details object at once; nothing is requested from
        // the server here.
        adapter.addData(details.getStudy_lesson_vo_list());


    }

    /**
     * Decides by price and purchase state. A price that parses to 0 or less plays at once. A
     * priced lesson whose has_bought is empty or "false" needs a logged-in user and opens
     * PaySelectActivity with the details and the position under request code 11000. A bought
     * lesson plays.
     */
    public void purchaseOrPlay(int position) {
        Study_lesson lesson = adapter.getData().get(position);
        // getPrice is parsed as a double, e.g. "0" or "0.00" counts as free.
        if (Double.valueOf(lesson.getPrice()) <= 0) {
            checkNetworkAndPlay(lesson);
        } else {
            if (TextUtils.isEmpty(lesson.getHas_bought()) || lesson.getHas_bought().equals("false")) {
                if (!AppUtils.ensureLoggedIn()) {
                    return;
                }
                trackEvent("study_detail:study_item_pay_button:click", lesson.getId());

                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", details);
                // The lesson index, not its id, is passed to the payment screen.
                bundle.putSerializable("intent_type", position);
                ActivityNavigator.startActivityWithRequest(activity, PaySelectActivity.class, bundle, 11000);
            } else {
                checkNetworkAndPlay(lesson);
            }
        }
    }

    private void onLessonClick(BaseQuickAdapter adapter, View view, int position) {
        purchaseOrPlay(position);
    }

    private void onLessonChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sharing requires a logged-in user; otherwise this method returns without sharing.
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }
        shareLesson((Study_lesson) this.adapter.getData().get(position));
    }

    private void checkNetworkAndPlay(Study_lesson study_lesson) {
        // Connection type 0 shows a confirm dialog warning, per its text, that a non-WiFi network
        // will use paid data; only the continue button plays, and cancel does nothing.
        if (MmediaController.getConnectedType(activity) == 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您正在使用非WIFI网络，播放将产生流量费用")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("继续播放", (di, cmd) -> {
                        onPlayConfirmed(study_lesson, di, cmd);
                    })
                    .show();
        } else {
            playLesson(study_lesson);
        }
    }

    private void onPlayConfirmed(Study_lesson study_lesson, DialogInterface dialog, int cmd) {
        playLesson(study_lesson);
    }

    private void playLesson(Study_lesson study_lesson) {
        // The activity cast means this fragment must be hosted by CourseDetailsActivity.
        boolean result = ((CourseDetailsActivity) activity).playItem(study_lesson);
        HashMap map = new HashMap();
        map.put("study_lession_id", study_lesson.getId());
        // The study record is sent with no callback, whether or not playItem succeeded; only the
        // highlighted lesson depends on the result.
        request(RetrofitClient.getService(ApiService.class).saveStudyLessonRecord(map), null);
        if (result) {
            adapter.setSelectedLesson(study_lesson);
        }
    }

    /**
     * If the details allow sharing to investors, a two-item list is shown. Index 1 logs the
     * advisor event and constructs ShareCourseDialog; any other index logs the investor event and
     * shares the lesson's share info through WeChatShare2. Without that permission,
     * ShareCourseDialog is constructed directly.
     */
    private void shareLesson(Study_lesson lesson) {
        trackEvent("study_detail:study_item_share_button:click", lesson.getId());
        // DialogHelper is initialised with the activity before createListDialog builds the list.
        DialogHelper.init(activity);
        if (details.isCan_share_to_investor()) {
            ArrayList<String> list = new ArrayList<>();
            list.add("发送客户");
            list.add("发送理财师");
            DialogHelper.createListDialog(list, new ItemClickListener() {
                @Override
                public void onItemClick(CharSequence text, int pose) {
                    if (pose == 1) {
                        trackEvent("study_detail:study_item_send_to_advisor:click", lesson.getId());
                        // Info carries the lesson id, its share info, the fixed kind 5 and the
                        // poster fields from details.
                        new ShareCourseDialog(activity, new ShareCourseDialog.Info(lesson.getId(), lesson.getShare_info(), 5, details.getShare_poster(), details.getActivity_poster_type()));
                    } else {
                        trackEvent("study_detail:study_item_send_to_investor:click", lesson.getId());
                        WeChatShare2.shareWebpage(lesson.getShare_info(), "only");
                    }
                }
            }).setCancelable(true, true).show();
        } else {
            new ShareCourseDialog(activity, new ShareCourseDialog.Info(lesson.getId(), lesson.getShare_info(), 5, details.getShare_poster(), details.getActivity_poster_type()));
        }
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    public void setViewPager(WrapContentHeightViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }
}
