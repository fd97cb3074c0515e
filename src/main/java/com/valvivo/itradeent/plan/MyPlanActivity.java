/*
 * Lists the user's plans in four tabs (all, processing, needs review, completed), each a
 * PlanListFragment in a ViewPager linked to a MagicIndicator tab bar. With "intent_type" 1 the
 * intent carries an FFCompanyPro. Its item id is then passed to every tab and to search, and the
 * create button, divider, badges and count request are dropped. The create button asks the server
 * for the remaining plan quota. With quota left it opens CreatePlanActivity under request 11000,
 * and a RESULT_OK reply finishes this screen. Each resume reloads the review and completed counts
 * into the two red badges.
 */
package com.valvivo.itradeent.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapter.PageAdapter;

import tracking.ClickTracker;

import app.api.ApiService;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.callback.ActionHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;

import app.common.ActivityNavigator;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.net.RetrofitClient;
import app.net.ToastCallback;

@Route(path = "/app/MyPlanActivity")
public class MyPlanActivity extends ToolbarActivity {
    /**
     * Stays null unless the screen was opened with intent_type 1.
     */
    public FFCompanyPro ffCompanyPro = null;
    /**
     * Read once in onCreate; the value 1 switches to the filtered mode used by getData and
     * onCreate.
     */
    public int INTENT_TYPE;
    /**
     * The titles' order must match the status indexes 0 to 3 that getFragments gives the pages, so
     * tab i shows page i.
     */
    public static String[] STATUS_STRING = new String[]{"全部", "处理中", "需复查", "已完成"};
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.view_line)
    public View view_line;
    @BindView(R.id.tv_red_num1)
    public TextView tv_red_num1;
    @BindView(R.id.tv_red_num2)
    public TextView tv_red_num2;

    @OnClick({R.id.btn_bottom})
    public void onClick(View view) {
        onStatistics("my_plan_list:create_button:click", "");

        checkCanCreate();
    }

    //查看计划书额度
    private void checkCanCreate() {

        // onBefore shows the loading dialog and onAfter hides it, whatever the outcome.
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPlanQuote(), new ToastCallback<HashMap<String, String>>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(HashMap<String, String> stringStringHashMap) {
                super.onResponse(stringStringHashMap);
                if (stringStringHashMap.containsKey("plan_quote")) {
                    // The value must parse as an integer. A quota of 0 or below counts as none
                    // left.
                    int plan_quote = Integer.valueOf(stringStringHashMap.get("plan_quote"));
                    if (plan_quote > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", 0);
                        // 11000 is the request code that onActivityResult checks before finishing
                        // this screen.
                        ActivityNavigator.startActivityWithRequest(activity, CreatePlanActivity.class, bundle, 11000);
                    } else {
                        // Existing dialogs are dismissed first so the alert is not stacked on top
                        // of another.
                        DialogHelper.dismissAll(activity);
                        // Embeds "add_plan_quote", the number of plans one signed policy adds; if
                        // the key is missing the text reads "null".
                        String msg = "您的计划书额度不够\n温馨提示：保单签单时可扩增计划书额度，1张签单=" + stringStringHashMap.get("add_plan_quote") + "份计划书";
                        DialogHelper.alert(msg, new ActionHandler() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                            }
                        }).setButtons("知道了", "", "").show();
                    }
                } else {
                    // Without "plan_quote" in the reply no screen opens, and only a failure toast
                    // is shown.
                    AppUtils.showToast("获取额度失败！");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的计划书");
        onStatistics("my_plan_list:init:visit", "");

        // Defaults to 0, the normal mode with creation and badges.
        INTENT_TYPE = getIntent().getIntExtra("intent_type", 0);
        if (INTENT_TYPE == 1) {
            ffCompanyPro = (FFCompanyPro) getIntent().getSerializableExtra("intent_data");
            // In filtered mode, creating plans and the count badges are hidden.
            btn_bottom.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_red_num1.setVisibility(View.GONE);
            tv_red_num2.setVisibility(View.GONE);
        }

        initMagicIndicator(ffCompanyPro);
    }

    @Override
    public int getLayout() {
        return R.layout.myprospectus;
    }

    private List<BaseFragment> getFragments(FFCompanyPro ffCompanyPro) {
        List<BaseFragment> fragments = new ArrayList<>();
        // Empty when no FFCompanyPro was passed; otherwise the product's item id as text, e.g. 42
        // becomes "42".
        String item_id = "";
        if (ffCompanyPro != null) {
            item_id = String.valueOf(ffCompanyPro.getItem_id());
        }
        // The first argument is the status index; all four pages share the same item_id.
        fragments.add(PlanListFragment.newInstance(0, item_id));
        fragments.add(PlanListFragment.newInstance(1, item_id));
        fragments.add(PlanListFragment.newInstance(2, item_id));
        fragments.add(PlanListFragment.newInstance(3, item_id));
        return fragments;
    }

    private void initMagicIndicator(FFCompanyPro ffCompanyPro) {
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), getFragments(ffCompanyPro)));
        // With four pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        viewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tab titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows STATUS_STRING, which must stay the same length as the
                // fragment list.
                return STATUS_STRING == null ? 0 : STATUS_STRING.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(STATUS_STRING[index]);
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(MyPlanActivity.this, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(MyPlanActivity.this, R.color.mainBlue));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        // Passing false jumps to the tapped page without the swipe animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });

                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(MyPlanActivity.this, R.color.mainBlue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab bar's highlight and scroll position in step with the ViewPager's swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful return from the create screen closes this list.
            if (requestCode == 11000) {
                finish();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_title) {
            Bundle bundle = new Bundle();
            if (ffCompanyPro != null) {
                // Search gets the product's item id only in filtered mode; otherwise the bundle
                // stays empty.
                bundle.putString("intent_data", String.valueOf(ffCompanyPro.getItem_id()));
            }
            ActivityNavigator.launchActivity(activity, PlanSearchActivity.class, bundle);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void getData() {
        // Filtered mode has no badges, so no count request is made.
        if (INTENT_TYPE == 1) {
            return;
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).getPlanCount(), new ToastCallback<HashMap<String, Integer>>() {
            @Override
            public void onResponse(HashMap<String, Integer> stringObjectHashMap) {
                super.onResponse(stringObjectHashMap);
                // A missing key counts as 0, which hides that badge.
                if (stringObjectHashMap.containsKey("completed")) {
                    // "completed" fills badge 2 and "review" fills badge 1.
                    setNum2(stringObjectHashMap.get("completed"));
                } else {
                    setNum2(0);
                }

                if (stringObjectHashMap.containsKey("review")) {
                    setNum1(stringObjectHashMap.get("review"));
                } else {
                    setNum1(0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts reload on every resume, so they update after returning from creating or viewing a
        // plan.
        getData();
    }

    public void setNum1(int num) {
        // Returns quietly when the badge view is null.
        if (tv_red_num1 == null) {
            return;
        }
        // For example, 3 shows "3". Zero or a negative value clears the text and hides the badge.
        if (num > 0) {
            tv_red_num1.setVisibility(View.VISIBLE);
            tv_red_num1.setText(String.valueOf(num));
        } else {
            tv_red_num1.setText("");
            tv_red_num1.setVisibility(View.GONE);
        }
    }

    public void setNum2(int num) {
        if (tv_red_num2 == null) {
            return;
        }
        // Same rule as setNum1, applied to the completed-count badge.
        if (num > 0) {
            tv_red_num2.setVisibility(View.VISIBLE);
            tv_red_num2.setText(String.valueOf(num));
        } else {
            tv_red_num2.setText("");
            tv_red_num2.setVisibility(View.GONE);
        }
    }

}
