/*
 * Shows a five-image first-run guide in a ViewPager and, once the user accepts the user agreement,
 * records that the guide was seen and moves on to the main tabs or the login screen. initView
 * inflates one page per image into mPageCache, hands them to PageAdapter, and drives the row of
 * five indicator views and the start button from the page-change listener. The start button and a
 * tap on the last page both open the agreement dialog. Only the dialog's confirm path writes the
 * "frist" flag, which the splash screen reads to decide whether to show the guide again.
 */
package com.valvivo.itradeent.start;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.valvivo.itradeent.account.LoginActivity;

import app.common.ActivityNavigator;
import app.common.DialogHelper;
import app.links.AppUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 引导页
 */

public class GuidePager extends BaseActivity {


    @BindView(R.id.id_viewPager)
    public ViewPager viewPager;
    @BindView(R.id.ll_index)
    public LinearLayout ll_index;
    @BindView(R.id.btn_start)
    public Button btn_start;
    /**
     * Page backgrounds in display order. Its length sets the page count and which index is the
     * last page, so it has to stay in step with the five indicator views gathered in initView.
     */
    private int[] guidance = {R.mipmap.guidance01,R.mipmap.guidance02,R.mipmap.guidance03,R.mipmap.guidance04,R.mipmap.guidance05};
    /**
     * Pages are inflated once and reused: the adapter adds and removes these same View objects
     * instead of inflating new ones.
     */
    private List<View> mPageCache = new ArrayList<>();

    private void onLastPageClicked(View v) {

        // Cancelling the dialog does nothing, so the user stays on the guide and can try again.
        new DialogHelper().showUserAgreementDialog(activity, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                // commit() writes synchronously, so the flag is stored before this activity
                // finishes; MainActivity.startActivity reads "frist" from the "guide" file and
                // skips the guide once it is true.
                SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("frist", true).commit();
                if(AppUtils.isLoggedIn()) {
                    ActivityNavigator.launchClass(GuidePager.this, TabMainActivity.class);
                } else {
                    ActivityNavigator.launchClass(GuidePager.this, LoginActivity.class);
                }
                // Finishing takes the guide off the back stack, so Back from the next screen does
                // not come back here.
                finish();
            }

            @Override
            public void onCancelDismiss() {

            }
        });
    }

    private void onStartButtonClicked(View v) {

        // Runs the same agreement flow as a tap on the last page. The button is the way through on
        // the earlier pages, because the page-change listener hides it on the last one.
        new DialogHelper().showUserAgreementDialog(activity, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirmDismiss() {
                SharedPreferences sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("frist", true).commit();
                if(AppUtils.isLoggedIn()) {
                    ActivityNavigator.launchClass(GuidePager.this, TabMainActivity.class);
                } else {
                    ActivityNavigator.launchClass(GuidePager.this, LoginActivity.class);
                }
                finish();
            }

            @Override
            public void onCancelDismiss() {

            }
        });
    }

    /**
     * Called from onCreate after super.onCreate. It dereferences viewPager, ll_index and
     * btn_start, so those bindings must already be set.
     */
    private void initView() {

        // Indicator i is matched to page i by position, so this list needs as many entries as
        // guidance.
        final List<View> indicators = new ArrayList<>();
        View v1 = findViewById(R.id.ic_bg_guidance_item1);
        View v2 = findViewById(R.id.ic_bg_guidance_item2);
        View v3 = findViewById(R.id.ic_bg_guidance_item3);
        View v4 = findViewById(R.id.ic_bg_guidance_item4);
        View v5 = findViewById(R.id.ic_bg_guidance_item5);
        indicators.add(v1);
        indicators.add(v2);
        indicators.add(v3);
        indicators.add(v4);
        indicators.add(v5);
        for (int i = 0; i < guidance.length; i++) {
            // Inflated with no parent, so the page is not attached anywhere until the adapter adds
            // it to the pager.
            View page = LayoutInflater.from(this).inflate(R.layout.guideager_item, null);
            page.setBackgroundResource(guidance[i]);
            // Only the last page reacts to taps, because the start button is hidden there.
            if (i == guidance.length - 1) {
                page.setOnClickListener(this::onLastPageClicked);
            }
            mPageCache.add(page);
        }


        viewPager.setAdapter(new PageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator is visible: the one whose index equals the selected
                // position. The rest become INVISIBLE, which keeps their space so the row does not
                // shift. For example, position 2 shows v3 and hides v1, v2, v4 and v5. Until a
                // page change is reported, visibility comes from the layout.
                for (int i = 0; i < indicators.size(); i++) {
                    View indicator = indicators.get(i);
                    if (position == i) {
                        if (indicator.getVisibility() == View.INVISIBLE) {
                            indicators.get(i).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (indicator.getVisibility() == View.VISIBLE) {
                            indicators.get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // On the last page (position 4 with five images) the indicator row and the start
                // button are GONE, so tapping the page itself is the way to continue. Swiping back
                // to an earlier page restores both.
                if(position == guidance.length-1) {
                    if(ll_index.getVisibility() == View.VISIBLE) {
                        ll_index.setVisibility(View.GONE);
                    }
                    if(btn_start.getVisibility() == View.VISIBLE) {
                        btn_start.setVisibility(View.GONE);
                    }
                } else {
                    if(ll_index.getVisibility() == View.GONE) {
                        ll_index.setVisibility(View.VISIBLE);
                    }
                    if(btn_start.getVisibility() == View.GONE) {
                        btn_start.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        btn_start.setOnClickListener(this::onStartButtonClicked);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_viewpage;
    }

    /**
     * Serves the cached pages. Because instantiateItem returns the page View itself,
     * isViewFromObject can match by identity.
     */
    public class PageAdapter extends PagerAdapter {

        public PageAdapter() {
        }

        @Override
        public int getCount() {
            return mPageCache == null ? 0 : mPageCache.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mPageCache.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is only detached. It stays in mPageCache, so instantiateItem can re-add the
            // same view when the user swipes back.
            container.removeView(mPageCache.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
