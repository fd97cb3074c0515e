/*
 * Shows preference tags in titled groups, lets the user toggle them, and posts the selection to
 * the server. onCreate reads two boolean extras that set the mode. isAct gives two groups without
 * icons and a shop button; otherwise there are three groups with icons and a title. isFromSet
 * hides skip and guards the toolbar back button. getNewProfileTag fills the outer adapter, and
 * each row binds its own three-column grid of ProfileTag objects whose selection flags taps flip
 * in place. saveData gathers those flags through getResult, and the mode decides where the user
 * goes after a successful save.
 */
package com.valvivo.itradeent.start;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ProfileTag;
import com.prinotor.itrade.api.bean.jsonbean.ProfileTagAll;
import com.valvivo.itradeent.bean.LineBean;
import com.valvivo.itradeent.bean.NewTag;
import com.valvivo.itradeent.bean.TagBean;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SafeClickListener;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

/**
 * 偏好设置界面
 *
 */
public class NewInterestActivity extends ListActivity {


    @BindView(R.id.but_save)
    public Button but_save;
    @BindView(R.id.tv_skip)
    public TextView tv_skip;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    /**
     * Backing list of the outer adapter; getNewProfileTag only appends to it, and it is called
     * only from onCreate.
     */
    public ArrayList<TagGroup> modleItems = new ArrayList<>();
    /**
     * Set in onCreate from the extras "intent_extra" (isFromSet) and "intent_extra1" (isAct), both
     * false when absent, which is how NewLocationCityActivity starts this screen.
     */
    private boolean isFromSet, isAct;
    /**
     * Set only by a tag toggle and never cleared; while true, the toolbar back (isFromSet only)
     * and the back key ask whether to save.
     */
    private boolean isChange = false;

    /**
     * Skip action: outside the settings flow it moves on to NewLoginSucceedActivity; with
     * isFromSet the skip view is hidden, so this does nothing.
     */
    private void onBackClicked(View v) {
        if (!isFromSet) {
            ActivityNavigator.launchClass(activity, NewLoginSucceedActivity.class);
        }
    }


    /**
     * Asks before leaving with unsaved toggles: onStart closes without saving, onStop runs
     * saveData, which leaves the screen only after the update succeeds and stays if nothing is
     * selected.
     */
    private void backHint() {
        DialogHelper.init(this);
        DialogHelper.confirm("是否保存已修改内容？",
                new ActionHandler() {
                    @Override
                    public void onStart() {
                        finish();
                    }

                    @Override
                    public void onStop() {
                        saveData();
                    }
                }).setCancelText("不保存").setCancelTextColor(R.color.color_55)
                .setCancelBackground(R.drawable.bg_ios_left_white_4)
                .setConfirmText("保存").setConfirmTextColor(R.color.main_color)
                .setConfirmBackground(R.drawable.bg_ios_right_white_4).show();

    }

    /**
     * Toolbar back handler, installed only when isFromSet: unsaved changes go through the dialog,
     * otherwise the screen simply closes.
     */
    private void onBackClick(View v) {
        if (isChange) {

            backHint();
        } else {
            finish();
        }
    }

    private TagGroupAdapter baseAdapter;

    /**
     * Loads every tag group; the loading indicator is hidden in onAfter so it also goes away on
     * failure. The titles set here must match the strings getResult compares, and the icon 0 in
     * the isAct branch leaves the title without a drawable.
     */
    private void getNewProfileTag() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorPreferenceTag(), new ToastCallback<ProfileTagAll>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(ProfileTagAll o) {
                super.onResponse(o);
                ArrayList<ProfileTag> activity_tag = o.getActivity_tag(),
                        article_tag = o.getArticle_tag(),
                        product_tag = o.getProduct_tag();
                if (isAct) {
                    modleItems.add(new TagGroup("经营的产品类型", product_tag, 0));
                    modleItems.add(new TagGroup("感兴趣的资讯类型", article_tag, 0));
                } else {
                    modleItems.add(new TagGroup("产品", product_tag, R.mipmap.selector_tab_product1));
                    modleItems.add(new TagGroup("资讯", article_tag, R.mipmap.module_interest_ic_info));
                    modleItems.add(new TagGroup("活动", activity_tag, R.mipmap.module_interest_icn_act));
                }
                baseAdapter.setNewData(modleItems);
            }
        });
    }

    /**
     * Builds the save payload by sorting each selected tag into one of three lists by its group
     * title; either mode's product or article title picks that list, and any other title, such as
     * "活动", lands in the activity list. Example: selecting two product tags and nothing else
     * yields a product list of two and empty article and activity lists.
     */
    private TagBean getResult() {
        TagBean result = new TagBean();
        result.setActivity_tag(new ArrayList<>());
        result.setArticle_tag(new ArrayList<>());
        result.setProduct_tag(new ArrayList<>());
        for (TagGroup group : baseAdapter.getData()) {
            ArrayList<ProfileTag> groupTags = group.items;
            for (ProfileTag tag : groupTags) {
                if (group.title.equals("产品") || group.title.equals("经营的产品类型")) {
                    if (tag.isSelectd()) {
                        result.getProduct_tag().add(new NewTag(tag.getTag_name(), tag.getId()));
                    }
                } else if (group.title.equals("资讯") || group.title.equals("感兴趣的资讯类型")) {
                    if (tag.isSelectd()) {
                        result.getArticle_tag().add(new NewTag(tag.getTag_name(), tag.getId()));
                    }
                } else {
                    if (tag.isSelectd()) {
                        result.getActivity_tag().add(new NewTag(tag.getTag_name(), tag.getId()));
                    }
                }
            }
        }
        return result;
    }

    private void saveData() {
        TagBean result = getResult();
        // An all-empty selection is rejected before any request is sent.
        if (result.getArticle_tag().size() == 0 && result.getActivity_tag().size() == 0 && result.getProduct_tag().size() == 0) {
            showToast("请选择至少选择一项");
            return;
        }
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).updateAdvisorProfile(result), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // In isAct mode the save is followed by a shop request; the screen closes with
                // RESULT_OK only when the reply reports a shop, otherwise it stays open.
                if (isAct) {
                    enqueueCall(RetrofitClient.getService(ApiService.class).getCreateShop(), new ToastCallback<LineBean>() {
                        @Override
                        public void onResponse(LineBean s) {
                            super.onResponse(s);
                            if (s.isHas_shop()) {
                                showToast("保存成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                } else {
                    // From settings the user returns to the previous screen; in the onboarding
                    // flow they move on to NewLoginSucceedActivity without closing this one.
                    if (isFromSet) {
                        showToast("保存成功");
                        finish();
                    } else {
                        ActivityNavigator.launchClass(activity, NewLoginSucceedActivity.class);
                    }
                }
            }
        });

    }


    /**
     * Gives a row's inner list a three-column grid and a fresh adapter on every bind; the adapter
     * holds the group's ProfileTag objects, so toggles made here are what getResult later reads
     * through baseAdapter.getData().
     */
    private BaseAdapter<ProfileTag> setKindsAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        BaseAdapter<ProfileTag> adapter = new BaseAdapter<ProfileTag>(activity, R.layout.module_recycle_item_gridview,
                new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, ProfileTag tag) {
                holder.setText(R.id.tv_content, tag.getTag_name());
                TextView textView = holder.getView(R.id.tv_content);
                textView.setSelected(tag.isSelectd());
                // The listener captures this bind's tag and holder and is replaced whenever the
                // row rebinds.
                holder.itemView.setOnClickListener((v) -> toggleSelected(tag, textView, holder, v));
            }

            private void toggleSelected(ProfileTag tag, TextView textView, BaseViewHolder holder, View v) {
                tag.setSelectd(!tag.isSelectd());
                textView.setSelected(!tag.isSelectd());
                // Rebinding the item reruns convert, which sets the text view's selected state
                // from the tag's flag.
                notifyItemChanged(holder.getAdapterPosition());
                isChange = true;
            }
        };
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromSet = getIntent().getBooleanExtra("intent_extra", false);
        isAct = getIntent().getBooleanExtra("intent_extra1", false);
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f4f4f4);
        // The list's layout params are edited in place to leave room for the 105dp header (only
        // when the top bar shows) and the 76dp footer button.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        if (isAct) {
            rl_top.setVisibility(View.GONE);
            but_save.setText("一键生成网店");
            params.bottomMargin = ScreenUtils2.dpToPx(76.0F);
        } else {
            setTitle("偏好设置");
            params.topMargin = ScreenUtils2.dpToPx(105.0F);
            params.bottomMargin = ScreenUtils2.dpToPx(76.0F);
            but_save.setText("完成");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        baseAdapter = new TagGroupAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        but_save.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                saveData();
            }
        });

        tv_skip.setOnClickListener(v -> onBackClicked(v));
        // The request starts after baseAdapter exists, since its callback calls setNewData on it.
        getNewProfileTag();
        if (isFromSet) {
            tv_skip.setVisibility(View.GONE);
            getBtn_back().setOnClickListener(v -> onBackClick(v));
        }
    }


    /**
     * Footer and header layouts handed to ListActivity around the list.
     */
    @Override
    public int getFootLayout() {
        return R.layout.module_foot_bottom_but;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.module_activity_new_interest;
    }

    /**
     * One titled group of tags with an optional icon resource; the constructor's third parameter
     * is that icon despite its name, and 0 means no icon.
     */
    public static class TagGroup {

        public String title;
        public ArrayList<ProfileTag> items;
        @DrawableRes
        public int iconRes;

        public TagGroup(String title, ArrayList<ProfileTag> items, @DrawableRes int tag_name) {
            this.items = items;
            this.title = title;
            this.iconRes = tag_name;
        }
    }

    /**
     * Outer adapter: one row per TagGroup showing its title, the icon at the start of the title,
     * and a nested grid of its tags.
     */
    public class TagGroupAdapter extends BaseAdapter<TagGroup> {

        public TagGroupAdapter(Context context) {
            super(context, R.layout.module_recycle_base_item_gridview, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TagGroup item) {
            TextView textView = holder.getView(R.id.tv_title);
            holder.setText(R.id.tv_title, item.title);
            textView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);

            RecyclerView recyclerView = holder.getView(R.id.reclcy);
            BaseAdapter<ProfileTag> kindsAdapter = setKindsAdapter(recyclerView);
            kindsAdapter.setNewData(item.items);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key with unsaved toggles opens the save dialog and consumes the event; otherwise
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChange) {
            backHint();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
