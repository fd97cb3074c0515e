/*
 * Builds a tab-and-pager screen of article tags whose header and behaviour depend on pageType.
 * pageType is read from the arguments in getHeadLayout, and initView branches on it. The home,
 * fund-find and add-news types fetch the tags from the server and rebuild the pager when they
 * arrive. The shop type uses a single local "全部" tag with id "0". Each page gets pageType as its
 * content type: fund find gets a NewCircleRefreshFragment, and every other type gets a
 * NewCircleFragment, so TYPE_SHOP (2) pages load circle lists.
 */
package com.dalmevan.app.home.articel;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.PageFragment;
import com.prinotor.itrade.api.bean.jsonbean.HomeTag;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils2;

import app.net.ToastCallback;
import app.net.RetrofitClient;

import app.links.AppUtils;
import app.links.GuideDialog;
import app.links.Navigator;

import vb.ProductApi;
import prinotor.com.admini.ittade.R;

public class PageNewsFragment extends PageFragment<HomeTag> {


    /**
     * These values are also handed to each page as its content type, where 2 selects circles.
     */
    public final static int TYPE_HOME = 0;
    public final static int TYPE_ADD_NEWS = 1;
    public final static int TYPE_SHOP = 2;
    public final static int TYPE_FUNDFIND = 3;
    /**
     * Backs the titles and pages. A tag response replaces its contents.
     */
    public final ArrayList<HomeTag> tagList = new ArrayList<>();
    /**
     * Set in getHeadLayout from the "intent_data" argument, defaulting to 0.
     */
    private int pageType;

    /**
     * 根据需求传值
     */
    public static PageNewsFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", pageType);
        PageNewsFragment instance = new PageNewsFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mView) {
        super.initView(savedInstanceState, mView);
        if (pageType == TYPE_HOME) {
            // Home uses the tab layout from the parent fragment, which must be a BaseFragment that
            // holds tabLayout2.
            tabLayout = (TabLayout) ((BaseFragment) getParentFragment()).findView(R.id.tabLayout2);
            loadTags();
        } else if (pageType == TYPE_FUNDFIND) {
            ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(37);
            tabLayout = (TabLayout) findView(R.id.tabLayout);
            loadTags();
            // The selected tab gets a bold blue custom TextView. Unselecting clears the custom
            // view, so the default tab appearance returns.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView view = new TextView(activity);
                    // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, so the text size
                    // is 14sp.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    14,
                                    getResources().getDisplayMetrics()));
                    view.setTextColor(ContextCompat
                            .getColor(activity, R.color.color_1472ff));
                    view.getPaint().setFakeBoldText(true);
                    view.setText(tab.getText());
                    tab.setCustomView(view);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else if (pageType == TYPE_ADD_NEWS) {
            // The guide is shown while "isNoob5" is true or unset, since its default is true. This
            // code does not change the flag.
            if (AppUtils.getDomainPrefs().getBoolean("isNoob5", true)) {
                new GuideDialog(activity).showGuide(GuideDialog.STEP_THIRD).show();
            }

            ((FrameLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(89);
            tabLayout = (TabLayout) findView(R.id.tabLayout);
            findView(R.id.rl_item).setOnClickListener(v -> onWxArticleClick(v));
            loadTags();
        } else {
            findView(R.id.iv_shop_add_article).setOnClickListener(v -> onShopAddClick(v));
            //添加增加一个内容
            HomeTag homeTag = new HomeTag();
            homeTag.setId("0");
            homeTag.setName("全部");
            tagList.add(homeTag);
            setupViewPager();
        }

    }

    @Override
    public String getTitle(int pos) {
        // pos indexes tagList, so it must be below tagList.size().
        return tagList.get(pos).getName();
    }

    @Override
    public List<HomeTag> getPageItems() {
        return tagList;
    }

    @Override
    public BaseFragment createPage(int pos, HomeTag homeTag) {
        if (pageType == TYPE_FUNDFIND) {
            // pageType is passed as the page's content type.
            return NewCircleRefreshFragment.newInstance(pageType, tagList.get(pos));
        } else {
            return NewCircleFragment.newInstance(pageType, tagList.get(pos));
        }
    }

    public void loadTags() {
        request(RetrofitClient.getService(ProductApi.class).getArticleTags(),
                new ToastCallback<ArrayList<HomeTag>>() {
                    @Override
                    public void onResponse(ArrayList<HomeTag> response) {
                        super.onResponse(response);
                        // The tag list is replaced, not appended, and then the pager is rebuilt
                        // from it.
                        tagList.clear();
                        tagList.addAll(response);
                        setupViewPager();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }
                });
    }

    @Override
    public int getFootLayout() {
        // 0 means no footer layout.
        return 0;
    }

    @Override
    public int getHeadLayout() {
        // The home type and any unknown type return 0 and use no header layout.
        pageType = getArguments().getInt("intent_data", 0);
        if (pageType == TYPE_ADD_NEWS) {
            return R.layout.home_layout_tablayout_add_news;
        } else if (pageType == TYPE_SHOP) {
            return R.layout.home_layout_shop_article_add;
        } else if (pageType == TYPE_FUNDFIND) {
            return R.layout.home_layout_tablayout_fundfind;
        }
        return 0;
    }

    @Override
    public int getLayout() {
        return super.getLayout();
    }

    private void onWxArticleClick(View view) {
        // Stops silently if the user is not logged in or the verification check fails. Navigation
        // happens only when both checks pass.
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }

        if (!AppUtils.checkLegalize(activity)) {
            return;
        }

        Navigator.navigate("/app/WxArticleHomeActivity");
    }

    private void onShopAddClick(View view) {
        // Uses the same login and verification checks as onWxArticleClick.
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }

        if (!AppUtils.checkLegalize(activity)) {
            return;
        }

        // Opens the shop article screen for a result, with request code 11000.
        Navigator.navigateForResult(activity,
                "/app/WxArticleHomeShopActivity",
                11000);

    }
}
