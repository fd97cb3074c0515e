/*
 * Shows one product's detail screen: three pager pages under a tab strip, a bottom bar and a top
 * menu. onCreate reads the product id and type from the intent, builds the pager and calls
 * getData; the reply fills entity, sets the shop and favorite state, and only then wires the
 * bottom-bar buttons. Those buttons toggle shop membership, open the management page, or start the
 * order, rule or share flows. When the entity's reminder flag is on, each of those flows first
 * passes through showCommHint, whose buttons hand off to HintCancelClick or HintSureClick. The
 * type code 1, 2 or 3 travels through them and leads back to addOrder, addRule or sendShare,
 * possibly by way of showEditComm.
 */
package com.valvivo.itradeent.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;
import com.valvivo.itradeent.bean.Result;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;

import dialog.DialogHelper;

import app.media.ParticularsCache;

import prinotor.com.admini.ittade.R;

import app.dialog2.EditCommissionDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import androidx.fragment.app.FragmentPagerAdapter;

import app.links.AppUtils;

import org.greenrobot.eventbus.EventBus;

import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.wechat.WeChatShare;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

public class PrdHouseDetails extends BaseActivity implements View.OnClickListener {


    /**
     * Tab titles; their count also sets the pager's page count, so each title needs a matching
     * case in the adapter's getItem.
     */
    private String[] mTitles = {"产品", "详情", "评论"};
    /**
     * A fixed-size list view over mTitles, used by the tab navigator for its count and labels.
     */
    private List<String> mDataList = Arrays.asList(mTitles);


    @BindView(R.id.iv_back)
    public RelativeLayout iv_back;
    @BindView(R.id.iv_menu)
    public ImageView iv_menu;



    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.id_trd_store)
    public LinearLayout id_trd_store;
    @BindView(R.id.id_trd_order)
    public LinearLayout id_trd_order;
    @BindView(R.id.id_trd_consult)
    public LinearLayout id_trd_consult;

    @BindView(R.id.prd_details_add_img1)
    public ImageView prd_details_add_img1;
    @BindView(R.id.prd_details_add_tv1)
    public TextView prd_details_add_tv1;

    @BindView(R.id.trdhouse_particulars_contract)
    public TextView trdhouse_particulars_contract;

    @BindView(R.id.trdhouse_particulars_client)
    public TextView trdhouse_particulars_client;

    /**
     * Ids sent with the next shop add or remove request. addStore appends the base id, and both
     * requests clear the list in onAfter, so each tap sends the id it queued.
     */
    public ArrayList<String> storeId = new ArrayList<>();
    private FragmentPagerAdapter adapter;

    private String productId;
    private String productType;
    /**
     * Whether the product is already in the user's shop. It is seeded from the detail reply and
     * flipped only after an add or remove request reports success.
     */
    private boolean isStore;


    private void onBackClick(View v) {
        finish();
    }

    private void onMenuClick(View target) {
        // The menu reads entity for its share data and favorite label, so it is not opened before
        // the detail has loaded.
        if (AppUtils.isNotNull(entity)) new MenuPopup(activity).toggle(findViewById(R.id.iv_menu));
    }


    @Override
    public int getLayout() {
        return R.layout.trdhousefragment;
    }

    /**
     * Opens TrdSelectHouse with id 2 and a reduced copy of entity holding only the id, name,
     * product type, investor type and return rate. addOrder builds the same bundle but with id 1.
     */
    final void addRule() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 2);
            TrdParticulars info = new TrdParticulars();
            info.setId(entity.getId());
            info.setName(entity.getName());
            info.setProduct_type(entity.getProduct_type());
            info.setInvestor_type(entity.getInvestor_type());
            info.setReturn_rate(entity.getReturn_rate());
            bundle.putSerializable("context", info);
            ActivityNavigator.launchActivity(this, TrdSelectHouse.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras go unchecked into the detail request; productId also goes to the comment
        // page.
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("parent_id", productId);
        mMap.put("parent_event", "product_detail:init:visit");
        mMap.put("proType", productType);
        // Stores the tracking map on this activity's intent under intent_track.
        getIntent().putExtra("intent_track", mMap);
        onStatistics("product_detail:init:visit", productId, productType);
        // initView ends by starting the detail request, so the pager and tabs exist before any
        // reply arrives.
        initView();
    }

    private void initView() {
        iv_back.setOnClickListener(this::onBackClick);
        iv_menu.setOnClickListener(this::onMenuClick);
        initMagicIndicator();
        // Pages are created by position: 0 is PrdHouseDetailsInfo, 1 is PrdHouseDetailsFragment
        // and 2 is the comment page. getData later fetches pages 0 and 1 back through
        // instantiateItem and casts them to those types, so this mapping and those casts must
        // change together.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            @NonNull
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // Narrows the return type; a page that is not a BaseFragment would fail this cast.
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 2) {
                    return PrdDetailsCommentFragment.newInstance(productId);
                } else if (position == 1) {
                    return PrdHouseDetailsFragment.newInstance();
                } else {
                    return PrdHouseDetailsInfo.newInstance();
                }
            }
        };

        // With three pages, a limit of 3 keeps every page attached, so the fragments that getData
        // looks up stay alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        getData();
    }

    /**
     * Product detail from the last successful getData, or null until then. The action methods
     * below read it without a null check and rely on onClick, onMenuClick and setData to keep them
     * from running earlier.
     */
    TrdParticulars entity;

    private void getData() {
        // The loading state is ended in the callback's onAfter through hide.
        showLoding("正在加载");
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductDetail(productId, productType), new ToastCallback<TrdParticulars>() {
            @Override
            public void onResponse(TrdParticulars response) {
                super.onResponse(response);
                entity = response;
                // A null body leaves the screen empty: the bottom-bar listeners are never set, and
                // onClick ignores taps.
                if (entity == null) {
                    return;
                }
                // Shares the detail through ParticularsCache; onDestroy removes it again.
                ParticularsCache.getInstance().put(response);
                // FragmentPagerAdapter.instantiateItem returns the fragment already attached for a
                // position, or creates it, so the pages are reached here without keeping
                // references.
                PrdHouseDetailsInfo detailsInfo = (PrdHouseDetailsInfo) adapter.instantiateItem(viewPager, 0);
                PrdHouseDetailsFragment houseDetails = (PrdHouseDetailsFragment) adapter.instantiateItem(viewPager, 1);
                houseDetails.showDetails(entity);
                // isCollect drives the menu's favorite label and isStore the bottom-bar icon.
                // setData runs last, so the buttons stay inert until a detail has loaded.
                isCollect = entity.getIs_favor();
                isStore = entity.isIs_add_to_shop();
                setRefreshIco();
                setData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    private void setData() {

        id_trd_consult.setOnClickListener(this);
        id_trd_store.setOnClickListener(this);
        id_trd_order.setOnClickListener(this);
        trdhouse_particulars_client.setOnClickListener(this);
        trdhouse_particulars_contract.setOnClickListener(this);

    }

    /**
     * Queues the entity's base id, then picks remove or add from isStore. For example, with
     * isStore true a tap sends getAdvisorDLProduct and, on success, sets isStore to false.
     */
    private void addStore() {
        storeId.add(entity.getBase_id());
        if (isStore) {
            removePrduct();
        } else {
            saveAddProduct();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (entity == null) {
            return;
        }
        // Each case reads entity, which the guard above ensures has loaded.
        switch (v.getId()) {
            // Opens TrdManagementActivity for the product's management id.
            case R.id.id_trd_store://查看详情
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", entity.getManagement_id());
                ActivityNavigator.launchActivity(this, TrdManagementActivity.class, bundle);
                break;
            // Adds the product to the shop or removes it from there, depending on isStore.
            case R.id.id_trd_consult: //加入或移出网店
                addStore();
                break;
            case R.id.id_trd_order://排期
                // When the reminder flag is set, the commission hint is shown with type 1, and its
                // buttons later end in addOrder, directly or after the commission editor.
                if (entity.isIs_show_cmn_float_edit_remind()) {
                    showCommHint(1);
                }else{
                    addOrder();
                }
                break;
            case R.id.trdhouse_particulars_client:
                // The client button passes 1, which leads toward sendShare; the contract button
                // passes 0, which leads toward addOrder or addRule depending on status.
                checkStatus(1, entity.getStatus());
                break;
            case R.id.trdhouse_particulars_contract:
                checkStatus(0, entity.getStatus());
                break;
        }
    }

    /**
     * Same payload as addRule except that id is 1; unlike addRule it has no try/catch around
     * building the bundle and launching.
     */
    final void addOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 1);
        TrdParticulars info = new TrdParticulars();
        info.setId(entity.getId());
        info.setName(entity.getName());
        info.setProduct_type(entity.getProduct_type());
        info.setInvestor_type(entity.getInvestor_type());
        info.setReturn_rate(entity.getReturn_rate());
        bundle.putSerializable("context", info);
        ActivityNavigator.launchActivity(this, TrdSelectHouse.class, bundle);
    }

    private void initMagicIndicator() {
        magicIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, 2dp high
                // with 3dp rounded ends, under the selected title.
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
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(position));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.mainBlue));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        // Passing false jumps to the page without the smooth-scroll animation.
                        viewPager.setCurrentItem(position, false);
                    }
                });
                return colorFlipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab highlight and underline in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 保存加入网店
     */
    private void saveAddProduct() {
        // Unlike removePrduct, this shows a loading state, which onAfter ends with hide.
        showLoding("");
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(mMap), new ToastCallback<Result>() {

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                // Only a result string exactly equal to "true" counts as success. Any other text,
                // including an empty one, is passed to AppUtils.toast, and isStore stays
                // unchanged.
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    isStore = true;
                    setRefreshIco();
                    showToast("加入成功");
                } else {
                    AppUtils.toast(response.getResult());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
                // Clears the queued id here so a later tap does not send it again alongside a new
                // one.
                storeId.clear();

            }

        });
    }

    /**
     * 取消添加产品
     */
    public void removePrduct() {
        // Sends the same product_ids payload as saveAddProduct, but to getAdvisorDLProduct, and
        // shows no loading state.
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("product_ids", storeId);
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorDLProduct(mMap), new ToastCallback<Result>() {

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                // Uses the same success test as saveAddProduct: only the exact string "true" flips
                // isStore.
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    isStore = false;
                    showToast("删除成功");
                    setRefreshIco();
                } else {
                    AppUtils.toast(response.getResult());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                storeId.clear();
            }
        });
    }

    /**
     * Sets the bottom-bar icon and label from isStore alone; it is called after each change to
     * that flag.
     */
    private void setRefreshIco() {
        if (isStore) {
            prd_details_add_img1.setImageResource(R.mipmap.ico_prd_details_ok);
            prd_details_add_tv1.setText("网店");
        } else {
            prd_details_add_img1.setImageResource(R.mipmap.ico_add_prd_details);
            prd_details_add_tv1.setText("加网店");
        }
    }

    /**
     * Favorite state taken from the detail reply. MenuPopup unboxes it to choose its label, and
     * favor overwrites it after each successful toggle.
     */
    private Boolean isCollect;

    /**
     * 分享
     * 收藏或取消收藏
     */
    public class MenuPopup extends PopupWindow {
        /**
         * Builds the popup from trd_popup_window and labels the favorite entry from isCollect at
         * construction time. A new popup is built on every menu tap, so the label always matches
         * the current state. The settings entry shares the product and the about entry toggles the
         * favorite.
         */
        public MenuPopup(Activity context) {
            int deviceWidth = context.getWindowManager().getDefaultDisplay().getWidth();
            popupView = (ViewGroup) View.inflate(activity, R.layout.trd_popup_window, null);
            ImageView img = popupView.findViewById(R.id.trd_popu_sc);
            TextView trd_popu_add_tv = popupView.findViewById(R.id.trd_popu_add_tv);
            setContentView(popupView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Height is fixed at 81dp and width wraps the content.
            setHeight(ScreenUtils2.dpToPx(81));
            // Focusable and outside-touchable, together with the transparent background drawable
            // set below, let a tap outside the popup dismiss it.
            setFocusable(true);
            setOutsideTouchable(true);
            update();
            ColorDrawable dw = new ColorDrawable(0);
            setBackgroundDrawable(dw);
            if (isCollect) {
                img.setImageResource(R.mipmap.ico_prd_details_ok);
                trd_popu_add_tv.setText("取消收藏");
            } else {
                img.setImageResource(R.mipmap.ico_add_prd_details);
                trd_popu_add_tv.setText("加入收藏");
            }
            //分享至
            popupView.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    // Logs the share click before sharing. This entry always shares a mini-program
                    // cover, whereas sendShare may share a web page instead.
                    onStatistics("product_detail:share_button:click", entity.getId(), entity.getProduct_type());

                    WeChatShare.shareMiniProgramCover(
                            UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type()),
                            UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", entity.getId(), entity.getProduct_type()),
                            entity.getName(),
                            1,
                            "YOUR_MINI_PROGRAM_ID"
                    );
                    dismiss();
                }
            });
            popupView.findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    dismiss();
                    // Dismisses first, then sends the favorite toggle through netDateAddPrd.
                    netDateAddPrd();
                }
            });
        }

        public void toggle(View view) {
            // The x offset is half the anchor's layout-params width, so it centres as intended
            // only when that width is an exact size rather than a WRAP_CONTENT or MATCH_PARENT
            // constant.
            if (!isShowing())
                showAsDropDown(view, view.getLayoutParams().width / 2, 5);
            else dismiss();
        }

        private ViewGroup popupView;
    }


    /**
     * 收藏接口
     */
    private void netDateAddPrd() {
        // Requests the opposite of isCollect for this product. Only the path that adds a favorite
        // is logged as a collect click.
        if (isCollect) {
            BodyFinance mBody = new BodyFinance();
            mBody.setIs_favor(false);
            mBody.setProduct_id(entity.getId());//产品ID
            mBody.setProduct_type(entity.getProduct_type());
            favor(mBody, false);
        } else {
            onStatistics("product_detail:collect:click", entity.getId(), entity.getProduct_type());
            BodyFinance mBody = new BodyFinance();
            mBody.setIs_favor(true);
            mBody.setProduct_id(entity.getId());//产品ID
            mBody.setProduct_type(entity.getProduct_type());
            favor(mBody, true);
        }
    }

    /**
     * collect is the requested state; on success it becomes isCollect, so the next menu opened
     * shows the matching label.
     */
    public void favor(BodyFinance body, boolean collect) {
        enqueueCall(RetrofitClient.getService(ApiService.class).favorFinance(body), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                if (collect) {
                    isCollect = true;
                    AppUtils.toast("收藏成功");
                } else {
                    isCollect = false;
                    AppUtils.toast("取消收藏");
                }
                setRefreshIco();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entity that getData put into ParticularsCache.
        ParticularsCache.getInstance().remove(entity);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK, including the top-bar back button, which
        // calls finish.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Only "appointment", after a confirm, and "invest" go on; every other status only shows an
     * alert. type 1 leads to sharing, while type 0 leads to addOrder for appointment or addRule
     * for invest. Each path that goes on first shows the commission hint when the reminder flag is
     * set, passing 3, 1 or 2. For example, "invest" with type 0 and the flag set calls
     * showCommHint(2), whose buttons end in addRule.
     */
    public void checkStatus(int type, String status) {
        switch (status) {
            case "offline":
                DialogHelper.init(this);
                DialogHelper.alert("产品已下架", new ActionHandler() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }
                }).setButtons("知道了", "", "").show();
                break;

            case "appointment":
                DialogHelper.init(this);
                if (type == 1) {
                    // DialogHelper.init is called with this activity before each alert or confirm
                    // in this switch.
                    DialogHelper.confirm("当前产品处于预约状态，是否发送客户？", new ActionHandler() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {
                            if (entity.isIs_show_cmn_float_edit_remind()) {
                                showCommHint(3);
                            } else {
                                sendShare();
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
                            if (entity.isIs_show_cmn_float_edit_remind()) {
                                showCommHint(1);
                            } else {
                                addOrder();
                            }
                        }
                    }).setButtons("取消", "确定", "").show();
                }
                break;
            // Invest status goes straight on, with no confirm dialog.
            case "invest":
                if (type == 1) {
                    if (entity.isIs_show_cmn_float_edit_remind()) {
                        showCommHint(3);
                    } else {
                        sendShare();
                    }
                } else {
                    if (entity.isIs_show_cmn_float_edit_remind()) {
                        showCommHint(2);
                    } else {
                        addRule();
                    }
                }
                break;
            case "soldout":
                DialogHelper.init(this);
                DialogHelper.alert("产品已售罄", new ActionHandler() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
            case "created":
                DialogHelper.init(this);
                DialogHelper.alert("产品正在上架准备中，如有需要，请联系客服", new ActionHandler() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }
                }).setButtons("知道了", "", "").show();
                break;
            default:
                DialogHelper.init(this);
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

    /**
     * Builds a fresh hint dialog on each call, so its tick box always starts unselected.
     */
    private void showCommHint(int type) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_edit_comm_hint);
        // The width is the screen's shorter side minus 24dp; the height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(24), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView cbHint = dialog.findViewById(R.id.cb_hint);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // Only the maximum gets a percent sign, so with a minimum of 1 and a maximum of 5 the
        // range reads 1-5%.
        tvContent.setText(String.format("此产品支持理财师调整推广比例，调整范围%s-%s", entity.getCmn_float_min(), entity.getCmn_float_max() + "%"));
        cbHint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The TextView acts as a checkbox through its selected state, which
                // HintCancelClick and HintSureClick read when they are pressed.
                v.setSelected(!v.isSelected());
            }
        });
        // Both buttons carry the same type, so either path resumes the action that opened the
        // hint.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new HintCancelClick(this, cbHint, dialog, type));
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new HintSureClick(this, cbHint, dialog, type));
        dialog.show();
    }

    /**
     * Opens the commission editor, prefilled with the current cmn_float and a hint formatted from
     * the minimum, maximum and recommended values. Confirming posts the input through setCmn;
     * cancelling keeps the commission and continues the action for type.
     */
    public void showEditComm(int type) {
        EditCommissionDialog editCommDialog = new EditCommissionDialog(activity, type);
        String hint = String.format(getResources().getString(R.string.hint_pro_hint_input), entity.getCmn_float_min(),
                entity.getCmn_float_max(), entity.getCmn_float_recommended());
        editCommDialog.setHints(entity.getCmn_float(), hint);
        editCommDialog.setListener(new EditCommissionDialog.OnConfirmListener() {

            @Override
            public void onConfirm(String input, int type) {
                // This type is the value EditCommissionDialog hands back, which shadows the
                // method's own parameter.
                setCmn(editCommDialog, input, type);
            }

            @Override
            public void onCancel() {
                // onCancel uses showEditComm's own type, because it has no parameter of its own.
                if (type == 1) {
                    addOrder();
                } else if (type == 2) {
                    addRule();
                } else if (type == 3) {
                    sendShare();
                }
            }
        });
        editCommDialog.show();
    }

    /**
     * Posts the new float for this product. On success it closes the editor, reloads the detail
     * and continues the action chosen by type.
     */
    private void setCmn(Dialog dialog, String hint, int type) {
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("cmn_float", hint);
        mMap.put("product_id", entity.getId());//产品ID
        mMap.put("product_type", entity.getProduct_type());
        enqueueCall(RetrofitClient.getService(ApiService.class).addCnlProductCmnFloat(mMap), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                dialog.dismiss();
                // getData is asynchronous and later replaces entity, so the flag set next applies
                // to the current object, which the action below reads at once. For example, type 3
                // reaches sendShare with the flag true and shares a web page.
                getData();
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
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * After a commission edit in this session, or when the reply already says so, the product is
     * shared as a web page with the logo; otherwise it is shared as a mini-program cover with the
     * product page path. Either way, a share click is logged after the share call.
     */
    final void sendShare() {
        if (entity.isHas_edit_cnl_product_cmn_float()){
            String path = UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type());
            WeChatShare.shareWebpage(entity.getName(), "", R.mipmap.ico_bg_logo, path, "YOUR_MINI_PROGRAM_ID");
        }else{
            WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type()),
                    UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", entity.getId(), entity.getProduct_type()),
                    entity.getName(), 1, "YOUR_MINI_PROGRAM_ID");
        }
        onStatistics("product_detail:share_button:click", entity.getId(), entity.getProduct_type());
    }

}
