/*
 * Product detail screen for a product id and type passed in the launching intent. onCreate records
 * a visit statistic and calls initView, which wires the header and tab strip before getData loads
 * the product. Until that load succeeds, entity is null and the bound action buttons do nothing.
 * The loaded entity then drives the rest: its type picks the layout, its status decides what the
 * order and share buttons allow, and its commission float flags decide whether showCommHint or
 * showEditComm step in before addOrder, addRule or sendShare run. Listener and callback classes in
 * this package call back into the package-visible methods addOrder, addRule, sendShare,
 * showEditComm and saveImg.
 */
package com.valvivo.itradeent.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Insurance_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;
import com.dalmevan.wieght.view.TabViewPager;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.plan.CreatePlanActivity;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.dialog2.EditCommissionDialog;
import app.links.AppUtils;
import app.media.ParticularsCache;
import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import dialog.DialogHelper;

import androidx.fragment.app.FragmentPagerAdapter;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import tracking.ClickTracker;

public class PrdNotHouseDetails extends BaseActivity implements View.OnClickListener {
    @BindView(prinotor.com.admini.ittade.R.id.iv_back)
    public RelativeLayout iv_back;
    @BindView(R.id.iv_menu)
    public ImageView iv_menu;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public TabViewPager viewPager;
    @BindView(R.id.trdhouse_particulars_client)
    public TextView particulars_client;
    @BindView(R.id.trdhouse_particulars_client1)
    public TextView particulars_client1;
    @BindView(R.id.prd_details_add_img1)
    public ImageView prd_details_add_img1;
    @BindView(R.id.prd_details_add_img2)
    public ImageView prd_details_add_img2;
    @BindView(R.id.prd_details_add_tv1)
    public TextView prd_details_add_tv1;
    @BindView(R.id.prd_details_add_tv2)
    public TextView prd_details_add_tv2;
    @BindView(R.id.particulars_title)
    public TextView particulars_title;
    @BindView(R.id.trdparticulars_title)
    public TextView trdparticulars_title;
    @BindView(R.id.trd_linead1)
    public LinearLayout trd_linead1;
    @BindView(R.id.trd_linead2)
    public LinearLayout trd_linead2;
    @BindView(R.id.trd_bommt_right)
    public LinearLayout trd_bommt_right;
    @BindView(R.id.tradiong_sign)
    public LinearLayout tradiong_sign;
    @BindView(R.id.trdiong_kefu)
    public LinearLayout trdiong_kefu;

    /**
     * Product loaded by getData; it is null until the first response arrives and is replaced on
     * each reload. It is put into ParticularsCache there and removed again in onDestroy.
     */
    TrdParticulars entity;
    /**
     * Product ids sent to the shop add and remove calls; addStore adds one base id and both calls
     * clear the list in onAfter, so each request carries a single id.
     */
    public ArrayList<String> storeId = new ArrayList<String>();
    /**
     * Tab titles; their count of 3 also fixes the adapter's page count and the step between blocks
     * of item ids.
     */
    private String[] mTitles = new String[]{"产品", "详情", "评论"};
    private List<String> mDataList = Arrays.asList(mTitles);
    private String productId;
    private String productType;
    /**
     * Whether the product is in the user's shop. It is set from the load and flipped by the add
     * and remove calls, and it drives setRefreshIco and which call addStore makes.
     */
    private boolean isStore;
    private FragmentPagerAdapter adapter;
    /**
     * Counts adapter rebuilds so each new adapter gets item ids no earlier adapter used; see
     * getData.
     */
    private long pageGeneration;
    /**
     * Favourite state, read when the popup menu is built to pick its icon and label, and by
     * netDateAddPrd to choose between adding and removing.
     */
    private boolean isCollect;

    @Override
    public int getLayout() {
        return R.layout.activity_tradiong_particulars;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras go unchanged into the detail request, the statistic and the tracking map;
        // nothing here checks them for null.
        productId = intent.getStringExtra("intent_id");
        productType = intent.getStringExtra("intent_type");

        HashMap<String, String> param = new HashMap<>();
        param.put("parent_id", productId);
        param.put("parent_event", "product_detail:init:visit");
        param.put("proType", productType);
        // The tracking map is written back into this activity's own intent under "intent_track",
        // so later readers of getIntent see the visit's parent id, event and type.
        intent.putExtra("intent_track", param);

        onStatistics("product_detail:init:visit", productId, productType);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ParticularsCache put made in getData's response handler.
        ParticularsCache.getInstance().remove(entity);
    }

    @Override
    @OnClick({R.id.id_trd_consult, R.id.id_trd_store, R.id.id_trd_order, R.id.id_trd_contract, R.id.trdhouse_particulars_client, R.id.trdhouse_particulars_client1, R.id.trdiong_kefu, R.id.tradiong_sign, R.id.particulars_title})
    public void onClick(View v) {
        ClickTracker.track(v);
        // Every bound button is tracked but then ignored until getData has filled entity, so taps
        // made during loading are dropped.
        if (entity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_trd_consult:
            // Both consult buttons toggle shop membership through addStore.
            case R.id.trdiong_kefu:
                addStore();
                break;
            case R.id.id_trd_contract:
                // Action 0 makes checkStatus take its ordering branches rather than the sharing
                // ones.
                checkStatus(0, entity.getStatus());
                break;
            case R.id.id_trd_order:
                // Types "3" and "5" never see the commission hint. For other types, the hint
                // appears only while the server's remind flag is set, with action 1 so the order
                // page follows it.
                if (!entity.getProduct_type().equals("3") && !entity.getProduct_type().equals("5")) {
                    if (entity.isIs_show_cmn_float_edit_remind()) {
                        showCommHint(1);
                    } else {
                        addOrder();
                    }
                } else {
                    addOrder();
                }
                break;
            case R.id.id_trd_store:
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", entity.getManagement_id());
                ActivityNavigator.launchActivity(PrdNotHouseDetails.this, TrdManagementActivity.class, bundle);
                break;
            case R.id.particulars_title:
                if (AppUtils.isNotNull(entity)) {
                    checkCanCreate();
                }
                break;
            case R.id.trdhouse_particulars_client:
            case R.id.trdhouse_particulars_client1:
                // Action 1 makes checkStatus take its sharing branches; types "3" and "5" share
                // directly without a status check.
                if (!entity.getProduct_type().equals("3") && !entity.getProduct_type().equals("5")) {
                    checkStatus(1, entity.getStatus());
                } else {
                    sendShare();
                }
                break;
            case R.id.tradiong_sign:
                appPoint();
                break;
        }
    }

    /**
     * Drop-down menu from the header button with two entries: share, and add or remove favourite.
     * As an inner class it reads isCollect and calls sendShare and netDateAddPrd on the outer
     * screen. Its favourite label reflects isCollect only at the moment it is built.
     */
    public class SharePopupWindow extends PopupWindow {
        private ViewGroup contentView = (ViewGroup) View.inflate(activity, R.layout.trd_popup_window, null);

        public SharePopupWindow(Activity context) {
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            ImageView image = contentView.findViewById(R.id.trd_popu_sc);
            TextView textView = contentView.findViewById(R.id.trd_popu_add_tv);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Fixed 81dp height fits the two rows; the width wraps the content.
            setHeight(ScreenUtils2.dpToPx(81));
            setFocusable(true);
            // Focusable plus outside-touchable lets a tap outside the menu close it.
            setOutsideTouchable(true);
            update();


            // A fully transparent background, so only the inflated layout is visible.
            ColorDrawable dw = new ColorDrawable(0x0000000);
            setBackgroundDrawable(dw);

            if (isCollect) {
                image.setImageResource(R.mipmap.ico_prd_details_ok);
                textView.setText("取消收藏");
            } else {
                image.setImageResource(R.mipmap.ico_add_prd_details);
                textView.setText("加入收藏");
            }

            contentView.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    sendShare();
                    dismiss();
                }
            });

            contentView.findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    // Dismisses before starting the favourite request so the menu doesn't stay
                    // open while the call runs.
                    dismiss();
                    netDateAddPrd();
                }
            });
        }

        /**
         * initView builds a new window on each menu tap, so there this always takes the show
         * branch.
         */
        public void toggle(View v) {
            if (!isShowing()) {
                // Shows below the anchor, shifted right by half the anchor's layout width and down
                // 5 px. With WRAP_CONTENT (-2) or MATCH_PARENT (-1) as the width, integer division
                // gives shifts of -1 and 0.
                showAsDropDown(v, v.getLayoutParams().width / 2, 5);
            } else {
                this.dismiss();
            }
        }
    }

    /**
     * Loads the product, caches it, reshapes the screen by type and rebuilds the pager adapter. It
     * runs from initView and again after setCmn saves a commission, so the response handler runs
     * more than once per screen.
     */
    private void getData() {
        showLoding("正在加载");
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductDetail(productId, productType), new ToastCallback<TrdParticulars>() {
            @Override
            public void onResponse(final TrdParticulars trdhouse) {
                super.onResponse(trdhouse);
                entity = trdhouse;
                ParticularsCache.getInstance().put(trdhouse);
                // Types "3" and "5" get the second bottom bar and the title, hide the tab strip
                // and lock swiping, leaving the product page in view. Other types show the first
                // bar and three swipeable tabs.
                if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
                    trd_linead2.setVisibility(View.VISIBLE);
                    trdparticulars_title.setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.GONE);
                    viewPager.setNoScroll(true);
                } else {
                    trd_linead1.setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.VISIBLE);
                    viewPager.setNoScroll(false);
                }
                // Shop state comes from the response, and setRefreshIco updates both bars' icons
                // to match.
                isStore = trdhouse.isIs_add_to_shop();
                setRefreshIco();
                // Each rebuild takes a fresh block of ids: the first load gives 0 to 2, the second
                // 3 to 5. FragmentPagerAdapter finds existing fragments by item id, so new ids
                // make it create fragments holding the new entity instead of reattaching the old
                // ones.
                final long itemIdBase = pageGeneration++ * mTitles.length;
                adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return mTitles.length;
                    }

                    @Override
                    public long getItemId(int position) {
                        return itemIdBase + position;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // Position 1 is the summary page and 2 the comments; 0, or any other
                        // position, gives the product page.
                        if (position == 1) {
                            // The fragment factories read entity when a page is created, not when
                            // the adapter is built.
                            return PrdDetailsSumFragment.newInstance(entity);
                        } else if (position == 2) {
                            return PrdDetailsCommentFragment.newInstance(entity.getId());
                        } else {
                            return PrdDetailsFragment.newInstance(entity);
                        }
                    }
                };
                viewPager.setAdapter(adapter);
                isCollect = entity.getIs_favor();
                // A limit of 4 exceeds the three pages, so every page stays alive once created.
                viewPager.setOffscreenPageLimit(4);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Builds the tab strip from mDataList and binds it to viewPager, so swipes move the indicator
     * and tapping a title jumps to its page without animation.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width instead of the title's
                // text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.mainBlue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.mainBlack));
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.mainBlue));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.track(v);
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Wires the header buttons and tab strip, then starts the product load. The indicator is bound
     * to viewPager before getData later sets the adapter.
     */
    private void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                PrdNotHouseDetails.this.finish();
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // The menu's actions all use entity, so the popup doesn't open before the product
                // has loaded.
                if (AppUtils.isNotNull(entity)) {
                    new SharePopupWindow(activity).toggle(findViewById(R.id.iv_menu));
                }
            }
        });

        initMagicIndicator();
        getData();
    }

    //  添加网店
    private void addStore() {
        // The base id, not the product id, is what the shop calls receive.
        storeId.add(entity.getBase_id());
        if (isStore) {
            removePrduct();
        } else {
            saveAddProduct();
        }
    }

    /**
     * Opens the booking page with a trimmed copy holding only id, name, type, investor type and
     * return rate. The "id" value 1 is the only difference from addRule, which sends 2; house ids
     * and amount are always sent empty.
     */
    final void addOrder() {
        TrdParticulars trd = new TrdParticulars();
        trd.setId(entity.getId());
        trd.setName(entity.getName());
        trd.setProduct_type(entity.getProduct_type());
        trd.setInvestor_type(entity.getInvestor_type());
        trd.setReturn_rate(entity.getReturn_rate());
        Bundle bundle = new Bundle();
        bundle.putInt("id", 1);
        bundle.putSerializable("context", trd);
        bundle.putString("house_ids", "");
        bundle.putString("ddje", "");
        ActivityNavigator.launchActivity(PrdNotHouseDetails.this, PrdClientAppointmentActivity.class, bundle);
    }

    /**
     * Same as addOrder but with "id" set to 2, which is the value the booking page receives for
     * the rule flow.
     */
    final void addRule() {
        TrdParticulars trd = new TrdParticulars();
        trd.setId(entity.getId());
        trd.setName(entity.getName());
        trd.setProduct_type(entity.getProduct_type());
        trd.setInvestor_type(entity.getInvestor_type());
        trd.setReturn_rate(entity.getReturn_rate());
        Bundle bundle = new Bundle();
        bundle.putInt("id", 2);
        bundle.putSerializable("context", trd);
        bundle.putString("house_ids", "");
        bundle.putString("ddje", "");
        ActivityNavigator.launchActivity(PrdNotHouseDetails.this, PrdClientAppointmentActivity.class, bundle);
    }

    //请求加入网店
    private void saveAddProduct() {
        // The loader is hidden in onAfter, after success or failure alike.
        showLoding("");
        HashMap<String, Object> param = new HashMap<>();
        param.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(param), new ToastCallback<Result>() {
            @Override
            public void onResponse(Result result) {
                super.onResponse(result);
                // Success means the result text is exactly "true"; any other text, such as a
                // server message, is shown as a toast and the state stays as it was.
                if (!TextUtils.isEmpty(result.getResult()) && result.getResult().equals("true")) {
                    isStore = true;
                    setRefreshIco();
                    showToast("加入成功");
                } else {
                    AppUtils.showToast(result.getResult());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                // Clearing in onAfter empties the id list after success or failure, so the next
                // tap starts again from one id.
                storeId.clear();
            }
        });
    }

    //清除本地数据+网络数据
    public void removePrduct() {
        // Sends the same request shape as saveAddProduct, but to the delete endpoint and without
        // showing a loader.
        HashMap<String, Object> param = new HashMap<>();
        param.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(param), new ToastCallback<Result>() {
            @Override
            public void onResponse(Result result) {
                super.onResponse(result);
                if (!TextUtils.isEmpty(result.getResult()) && result.getResult().equals("true")) {
                    isStore = false;
                    showToast("删除成功");
                    setRefreshIco();
                } else {
                    AppUtils.showToast(result.getResult());
                }
            }
            @Override
            public void onAfter() {
                super.onAfter();
                storeId.clear();
            }
        });
    }

    // 保存截图
    final void saveImg(View v) {
        // Captures the view and saves it to the album on a background thread, then hides the
        // loader and reports the result back on the UI thread.
        showLoding("");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = ScreenshotUtils.captureView(v);

                    final File file = ScreenshotUtils.saveToAlbum(activity, bitmap);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // A null file from saveToAlbum is reported to the user as a failed
                            // save.
                            if (file != null) {
                                AppUtils.showToast("图片已保存至本地相册");
                            } else {
                                AppUtils.showToast("保存失败");
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    //预约
    private void appPoint() {
        // The loader stays up until AppointCallback.onAfter hides it.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).canAppointInsurance(entity.getId(), entity.getProduct_type()), new AppointCallback(this));
    }

    final void sendShare() {
        // The share statistic is recorded for every type, including types that then share nothing.
        onStatistics("product_detail:share_button:click", entity.getId(), entity.getProduct_type());
        // Types "1" and "4" share as a web page once the user has set their own commission float,
        // and otherwise as a mini-program card pointing at the finance page. Types "3" and "5"
        // always share a card for the product page. Any other type only records the statistic.
        if (entity.getProduct_type().equals("1") || entity.getProduct_type().equals("4")) {
            if (entity.isHas_edit_cnl_product_cmn_float()) {
                String url = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
                WeChatShare.shareWebpage(entity.getName(), "", R.mipmap.ico_bg_logo, url, "gh_000000000000");
            } else {
                String url = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
                String path = UrlBuilder.buildProductPageUrl("pages/finance_details_page/main", entity.getId(), entity.getProduct_type());
                WeChatShare.shareMiniProgramCover(url, path, entity.getName(), 2, "gh_000000000000");
            }
        } else if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
            String url = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
            String path = UrlBuilder.buildProductPageUrl("pages/product_detail/main", entity.getId(), entity.getProduct_type());
            WeChatShare.shareMiniProgramCover(url, path, entity.getName(), 2, "gh_000000000000");
        }
    }

    /**
     * Shows the commission float notice before an action and hands the action code (1 order, 2
     * rule, 3 share) to both button listeners. The listeners decide whether to stop the reminder
     * and whether the commission editor comes first.
     */
    private void showCommHint(final int action) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_edit_comm_hint);
        // Width is the shorter screen side minus 24dp, so the dialog fits the same way in either
        // orientation.
        dialog.getWindow().setLayout(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView cb_hint = dialog.findViewById(R.id.cb_hint);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(String.format("此产品支持理财师调整推广比例，调整范围%s-%s", entity.getCmn_float_min(), entity.getCmn_float_max() + "%"));
        cb_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // The hint view serves as a checkbox through its selected state, which both
                // listeners read when a button is tapped.
                v.setSelected(!v.isSelected());
            }
        });
        dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel).setOnClickListener(new CommHintCancelListener(this, cb_hint, dialog, action));
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new CommHintSureListener(this, cb_hint, dialog, action));
        dialog.show();
    }

    @Override
    public void finish() {
        // Every exit through finish, including the header back button, reports RESULT_OK to the
        // caller.
        setResult(RESULT_OK);
        super.finish();
    }

    //网店状态
    private void setRefreshIco() {
        // Both bottom bars carry the same shop icon and label, so they are set together; which bar
        // is visible depends on the product type.
        if (isStore) {
            //true就是加入过
            prd_details_add_img1.setImageResource(R.mipmap.ico_prd_details_ok);
            prd_details_add_img2.setImageResource(R.mipmap.ico_prd_details_ok);
            prd_details_add_tv1.setText("网店");
            prd_details_add_tv2.setText("网店");
        } else {
            prd_details_add_img1.setImageResource(R.mipmap.ico_add_prd_details);
            prd_details_add_img2.setImageResource(R.mipmap.ico_add_prd_details);
            prd_details_add_tv1.setText("加网店");
            prd_details_add_tv2.setText("加网店");
        }
    }

    //判断产品是否是此状态
    public void checkStatus(final int action, String status) {
        // A String switch calls hashCode on its value, so a null status throws
        // NullPointerException here.
        switch (status) {
            case "appointment":
                // Branches that open a dialog first close any dialogs DialogHelper already shows,
                // so alerts don't stack.
                DialogHelper.dismissAll(this);
                if (action == 1) {
                    DialogHelper.confirm("当前产品处于预约状态，是否发送客户？", new ActionHandler() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {
                            // Types "3" and "5" share directly; other types show the hint with
                            // action 3 while the remind flag is set.
                            if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
                                sendShare();
                            } else {
                                if (entity.isIs_show_cmn_float_edit_remind()) {
                                    showCommHint(3);
                                } else {
                                    sendShare();
                                }
                            }
                        }
                    }).setButtons("取消", "确定", "").show();
                } else {
                    DialogHelper.confirm("当前产品处于预约状态，是否进行预约？", new ActionHandler() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {
                            // Same type check as the sharing branch, but it continues to addOrder,
                            // with hint action 1.
                            if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
                                addOrder();
                            } else {
                                if (entity.isIs_show_cmn_float_edit_remind()) {
                                    showCommHint(1);
                                } else {
                                    addOrder();
                                }
                            }
                        }
                    }).setButtons("取消", "确定", "").show();
                }
                break;
            case "soldout":
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品已售罄", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
            case "offline":
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品已下架", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
            case "created":
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品正在上架准备中，如有需要，请联系客服", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
            case "invest":
                // "invest" opens no alert of its own, so it skips dismissAll and acts at once.
                if (action == 1) {
                    if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
                        sendShare();
                    } else {
                        if (entity.isIs_show_cmn_float_edit_remind()) {
                            showCommHint(3);
                        } else {
                            sendShare();
                        }
                    }
                } else {
                    // Ordering under "invest" goes to addRule, with hint action 2, instead of
                    // addOrder.
                    if (entity.getProduct_type().equals("3") || entity.getProduct_type().equals("5")) {
                        addRule();
                    } else {
                        if (entity.isIs_show_cmn_float_edit_remind()) {
                            showCommHint(2);
                        } else {
                            addRule();
                        }
                    }
                }
                break;
            default:
                DialogHelper.dismissAll(this);
                DialogHelper.alert("产品为非在售状态", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
        }
    }

    //收藏
    public void favor(BodyFinance body, final boolean favor) {
        // On success, stores the new state so the next popup built shows the matching icon and
        // label.
        enqueueCall(RetrofitClient.getService(ApiService.class).favorFinance(body), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object o) {
                super.onResponse(o);
                if (favor) {
                    isCollect = true;
                    AppUtils.showToast("收藏成功");
                } else {
                    isCollect = false;
                    AppUtils.showToast("取消收藏");
                }
                setRefreshIco();
            }
        });
    }

    /**
     * Flips the favourite state held in isCollect; only adding records the collect statistic.
     */
    private void netDateAddPrd() {
        if (isCollect) {
            BodyFinance body = new BodyFinance();
            body.setIs_favor(false);
            body.setProduct_id(entity.getId());
            body.setProduct_type(entity.getProduct_type());
            favor(body, false);
        } else {
            onStatistics("product_detail:collect:click", entity.getId(), entity.getProduct_type());
            BodyFinance body = new BodyFinance();
            body.setIs_favor(true);
            body.setProduct_id(entity.getId());
            body.setProduct_type(entity.getProduct_type());
            favor(body, true);
        }
    }

    /**
     * Opens the commission editor, prefilled with the current float and a hint built from the min,
     * max and recommended values. Confirming saves through setCmn, which then runs the action.
     * Cancelling skips the save but still runs the action for the type code (1 order, 2 rule, 3
     * share).
     */
    public void showEditComm(final int type) {
        final EditCommissionDialog dialog = new EditCommissionDialog(activity, type);
        String hint = String.format(getResources().getString(R.string.hint_pro_hint_input), entity.getCmn_float_min(), entity.getCmn_float_max(), entity.getCmn_float_recommended());
        dialog.setHints(entity.getCmn_float(), hint);
        dialog.setListener(new EditCommissionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String commission, int action) {
                // The action code the dialog passes back, not type, picks what setCmn runs after
                // saving.
                setCmn(dialog, commission, action);
            }

            @Override
            public void onCancel() {
                if (type == 1) {
                    addOrder();
                } else if (type == 2) {
                    addRule();
                } else if (type == 3) {
                    sendShare();
                }
            }
        });
        dialog.show();
    }

    /**
     * Saves the chosen commission float, then closes the editor, reloads the product and carries
     * on with the action.
     */
    private void setCmn(final Dialog dialog, String commission, final int type) {
        HashMap<String, String> param = new HashMap<>();
        param.put("cmn_float", commission);
        param.put("product_id", entity.getId());
        param.put("product_type", entity.getProduct_type());
        enqueueCall(RetrofitClient.getService(ApiService.class).addCnlProductCmnFloat(param), new ToastCallback<Object>(){
            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(Object o) {
                super.onResponse(o);
                dialog.dismiss();
                getData();
                // getData is asynchronous, so entity here is still the old object. Setting the
                // flag on it makes a following sendShare for types "1" and "4" take the web page
                // branch straight away, before the reload replaces entity.
                entity.setHas_edit_cnl_product_cmn_float(true);
                if (type == 1) {
                    addOrder();
                } else if (type == 2) {
                    addRule();
                } else if (type == 3) {
                    sendShare();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Asks the server for the remaining plan quota, shows the loader around the call and branches
     * on the "plan_quote" entry of the returned map.
     */
    private void checkCanCreate() {
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPlanQuote(), new ToastCallback<HashMap<String, String>>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(HashMap<String, String> map) {
                super.onResponse(map);
                if (map.containsKey("plan_quote")) {
                    // A quota such as "2" opens CreatePlanActivity with type 3; "0" or below shows
                    // an alert that inserts "add_plan_quote" as the plans one signed policy adds.
                    if (Integer.valueOf(map.get("plan_quote")) > 0) {
                        Bundle bundle = new Bundle();
                        // Management id and product id are parsed with Integer.valueOf, so both
                        // must be numeric strings.
                        FFCompany company = new FFCompany(Integer.valueOf(entity.getManagement_id()), entity.getDescription());
                        FFCompanyPro pro = new FFCompanyPro(Integer.valueOf(entity.getId()), entity.getName());
                        TrdFinance_Insurance_Extend extend = entity.getFinance_insurance_extend();
                        // The premium example file URL is copied only when the product carries a
                        // finance insurance extension.
                        if (extend != null) {
                            pro.setPermium_example_file_url(extend.getPermium_example_file_url());
                        }
                        bundle.putInt("intent_type", 3);
                        bundle.putSerializable("intent_data", company);
                        bundle.putSerializable("intent_extra", pro);
                        ActivityNavigator.launchActivity(activity, CreatePlanActivity.class, bundle);
                    } else {
                        DialogHelper.alert("您的计划书额度不够\n温馨提示：保单签单时可扩增计划书额度，1张签单=" + map.get("add_plan_quote") + "份计划书", new ActionHandler() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }
                        }).setButtons("知道了", "", "").show();
                    }
                } else {
                    // A response without "plan_quote" is treated as a failed quota lookup.
                    AppUtils.showToast("获取额度失败！");
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }
}
