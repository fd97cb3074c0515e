/*
 * Shows one insurance order's details, loaded by the id passed in the "intent_id" extra. getData
 * sends the request through the shared callback, which stores the reply in body and calls
 * setDataView. setDataView turns the order status into a progress row, a status badge and action
 * links, and builds the add-on rows and the swipeable pending cards. Each click handler reads body
 * and ignores clicks until the first reply arrives. The edit, complete and info actions first ask
 * the server whether booking is allowed. If it is not, a QR dialog opens. If it is, an H5 booking
 * page opens, and a RESULT_OK from that page reloads the order.
 */
package com.valvivo.itradeent.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.InsuranceOrder;
import com.prinotor.itrade.api.bean.jsonbean.OrderAdditions;
import com.prinotor.itrade.api.bean.jsonbean.ProAppoint;
import com.prinotor.itrade.api.bean.postbody.CanlenOrder;
import com.prinotor.itrade.ui.activity.my.MyOrderFile;
import com.prinotor.itrade.ui.activity.my.MyWarrantyComm;
import com.valvivo.itradeent.bean.PendingList;
import com.valvivo.itradeent.product.TrdH5Insurance;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import app.links.AppUtils;
import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * Registered under this router path, so other screens can open it by path; the inflated layout
 * comes from getLayout.
 */
@Route(path = "/app/InsuranceOrderActivity")
public class InsuranceOrderActivity extends ToolbarActivity {

    /**
     * Cancel link; showCancel sets its visibility from the order flags, and a successful cancel
     * hides it.
     */
    @BindView(R.id.order_cancel)
    public TextView order_cancel;

    /**
     * Edit link; showCancel writes spanned text into it, with a " | " separator only when the
     * cancel link is also shown.
     */
    @BindView(R.id.order_edit)
    public TextView order_edit;

    /**
     * Labelled "完善订单" for UNSUBMITTED orders; a click runs the booking check in appPoint.
     */
    @BindView(R.id.order_perfect)
    public Button order_perfect;

    /**
     * Three connector views sit between the four progress radio buttons; approvedShow colours
     * connector i-1 when step i is reached.
     */
    @BindView(R.id.myorder_view1)
    public View myorder_view1;

    @BindView(R.id.myorder_view2)
    public View myorder_view2;

    @BindView(R.id.myorder_view3)
    public View myorder_view3;

    /**
     * Container of the four-step progress row; each status branch and approvedShow decide whether
     * it is visible.
     */
    @BindView(R.id.MyView1)
    public LinearLayout MyView1;

    @BindView(R.id.rb2)
    public AppCompatRadioButton rb2;

    @BindView(R.id.rb3)
    public AppCompatRadioButton rb3;

    @BindView(R.id.rb4)
    public AppCompatRadioButton rb4;

    /**
     * First progress step; approvedShow walks rb1 to rb4 in this order.
     */
    @BindView(R.id.rb1)
    public RadioButton rb1;

    /**
     * Status badge; its colours are set per status, and its text comes from the server status name
     * or "已取消" after a cancel.
     */
    @BindView(R.id.statusName)
    public TextView statusName;

    @BindView(R.id.order_details)
    public RelativeLayout order_details;

    /**
     * Entry to the pending list; shown only when body.isShowPending() is true.
     */
    @BindView(R.id.order_pending)
    public FrameLayout order_pending;

    @BindView(R.id.id_guaranteeNumber)
    public TextView id_guaranteeNumber;

    /**
     * Message line; a fixed prompt for UNSUBMITTED, or the server's review text for NEED_REVIEW
     * when that text is non-empty.
     */
    @BindView(R.id.neeed_content)
    public TextView neeed_content;

    /**
     * A click on this row starts the booking check, the same as the edit and complete actions.
     */
    @BindView(R.id.order_details_info)
    public RelativeLayout order_details_info;

    @BindView(R.id.id_orderNumber)
    public TextView id_orderNumber; //订单号

    @BindView(R.id.id_supplierName)
    public TextView id_supplierName;//项目名称

    @BindView(R.id.insurantCustomerChineseName)
    public TextView insurantCustomerChineseName; //姓名

    @BindView(R.id.myinsuranceor_phone)
    public TextView myinsuranceor_phone;//联系电话

    @BindView(R.id.reserveDate)
    public TextView reserveDate;//预约时间

    @BindView(R.id.policyAmount)
    public TextView policyAmount;//保额

    @BindView(R.id.firstSumPremium)
    public TextView firstSumPremium;//保费

    @BindView(R.id.commissionRate)
    public TextView commissionRate;//佣金比例

    @BindView(R.id.id_additions_lin)
    public LinearLayout id_additions_lin;

    /**
     * A click opens MyOrderFile with the order files of the current body.
     */
    @BindView(R.id.myorder_identity)
    public RelativeLayout myorder_identity;

    @BindView(R.id.show_tv_stast)
    public TextView show_tv_stast;

    @BindView(R.id.my_commuin)
    public LinearLayout my_commuin;

    /**
     * Shows the first period commission sum followed by " >"; a click opens MyWarrantyComm.
     */
    @BindView(R.id.myinsurance_commission)
    public TextView myinsurance_commission;

    @BindView(R.id.myinsurance_renewal)
    public LinearLayout myinsurance_renewal;

    @BindView(R.id.id_nextPolicyDueDate)
    public TextView id_nextPolicyDueDate;//下次保单到期日

    @BindView(R.id.id_renewalYear)
    public TextView id_renewalYear;//续期期数

    @BindView(R.id.id_renewalPremium)
    public TextView id_renewalPremium;//续期金额

    @BindView(R.id.id_accountBalance)
    public TextView id_accountBalance;//佣金账户余额

    @BindView(R.id.id_customerNumber)
    public TextView id_customerNumber;//客户号

    @BindView(R.id.id_feedbackBalance)
    public TextView id_feedbackBalance;//扶持基金余额

    @BindView(R.id.rel_info1)
    public RelativeLayout rel_info1;

    @BindView(R.id.rel_info2)
    public RelativeLayout rel_info2;

    /**
     * Booking-info block; it is made visible only when body.isShowReservationInformation() is
     * true.
     */
    @BindView(R.id.Information)
    public RelativeLayout Information;

    @BindView(R.id.order_linkman)
    public TextView order_linkman; //联系人

    @BindView(R.id.contactPhone)
    public TextView contactPhone;//联系电话

    @BindView(R.id.arrivalDate)
    public TextView arrivalDate;//到达日期

    @BindView(R.id.meetAddress)
    public TextView meetAddress; //面谈地址

    @BindView(R.id.signAddress)
    public TextView signAddress;//签约地址

    /**
     * 待办数据
     */
    @BindView(R.id.viewpager_linear)
    public LinearLayout viewpager_linear;//显示待办view

    /**
     * Holds the page indicator dots; showViewPager adds and removes them here.
     */
    @BindView(R.id.ll_doc)
    public LinearLayout doc;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Holds the pages of the current pending list, one per item; the list index is the ViewPager
     * position, and PendingPageAdapter reads from this list.
     */
    public ArrayList<View> mPageCache = new ArrayList<>();//用来缓存view
    /**
     * Records the dots added to doc by the last showViewPager call, so the next call removes
     * exactly those views and nothing else.
     */
    private final List<ImageView> mDots = new ArrayList<>();

    @BindView(R.id.details_renew_title)
    public TextView details_renew_title;//首期缴费状态

    /**
     * Shown together with its title only when the first-payment status text is non-empty;
     * otherwise both are hidden.
     */
    @BindView(R.id.details_renew)
    public TextView details_renew;//首期缴费状态

    @BindView(R.id.bx_no_submit)
    public LinearLayout bx_no_submit;

    @BindView(R.id.linear_but)
    public LinearLayout linear_but;

    /**
     * Cancel-reason dialog; it is kept as a field so the confirm callback can dismiss it after the
     * server answers.
     */
    public Dialog dialog;
    public EditText edit_text;

    /**
     * Latest order returned by the server; it stays null until the first reply and is replaced on
     * every reload.
     */
    private InsuranceOrder body;
    /**
     * Used only for the visit statistics call; getData reads the extra again by itself.
     */
    private String id;

    @Override
    public int getLayout() {
        return R.layout.myinsuranceorder;
    }

    /**
     * Reads the order id, logs the visit, sets the title and starts the first load; all rendering
     * waits for the network reply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getExtras().getString("intent_id");
        onStatistics("order_detail:init:visit",id);
        initView();
        getData();
    }

    private void initView() {
        setTitle("订单详情");
    }

    /**
     * Any result whose code is RESULT_OK reloads the order, whatever the request code; for
     * example, the H5 booking page started with code 11000 refreshes the status this way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * Each call goes through the shared callback, which shows the loading view before the request,
     * stores the reply and renders it, then hides the loading view.
     */
    private void getData() {
        String orderId = getIntent().getStringExtra("intent_id");
        enqueueCall(RetrofitClient.getService(ApiService.class).getInsuranceOrderDetail(orderId), callback);
    }

    /**
     * Renders body into the views; it runs on every reply, so several blocks clear and rebuild
     * what an earlier load added.
     */
    private void setDataView() {
        // These rows are made visible before the null check, so they appear even if the reply
        // carried no order.
        rel_info1.setVisibility(View.VISIBLE);
        rel_info2.setVisibility(View.VISIBLE);
        myorder_identity.setVisibility(View.VISIBLE);
        if (body == null) return;
        String status = body.getStatus();
        order_details_info.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(body.getFirst_payment_status_desc())){
            details_renew.setText(body.getFirst_payment_status_desc());
            details_renew_title.setText("首期缴费状态");
            details_renew_title.setVisibility(View.VISIBLE);
            details_renew.setVisibility(View.VISIBLE);
        }else{
            details_renew_title.setVisibility(View.GONE);
            details_renew.setVisibility(View.GONE);
        }
        // Runs before the status branches, so the POLICY_EFFECTIVE branch can hide the pending
        // section again after showViewPager has made it visible.
        showViewPager();
        // status must be non-null here, because equals is called on it. A status that matches no
        // branch leaves the views as the layout or an earlier load left them.
        if (status.equals("UNSUBMITTED")) {//未提交
            linear_but.setVisibility(View.VISIBLE);
            statusName.setTextColor(Color.parseColor("#999999"));
            statusName.setBackground(getResources().getDrawable(R.drawable.tv_giry_round_border_solid));
            bx_no_submit.setVisibility(View.VISIBLE);
            show_tv_stast.setText("未提交");
            order_perfect.setText("完善订单");
            neeed_content.setText("您的订单未提交，请完善订单信息再提交");
            neeed_content.setVisibility(View.VISIBLE);
            MyView1.setVisibility(View.GONE);
            showCancel();
        } else if (status.equals("NEED_REVIEW")) {//需复查
            statusName.setBackground(getResources().getDrawable(R.drawable.tv_giry_round_border_solid));
            statusName.setTextColor(Color.parseColor("#999999"));
            linear_but.setVisibility(View.VISIBLE);
            bx_no_submit.setVisibility(View.VISIBLE);
            show_tv_stast.setText("需复查");
            MyView1.setVisibility(View.GONE);
            order_cancel.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(body.getNeedReviewContent())) {
                neeed_content.setText(body.getNeedReviewContent());
                neeed_content.setVisibility(View.VISIBLE);
            }

        } else if (status.equals("RESERVING") || status.equals("RESERVE_SUCCESS")) {
            MyView1.setVisibility(View.VISIBLE);
            showCancel();
            approvedShow(1);
            statusName.setBackground(getResources().getDrawable(R.drawable.shape_e78e3d_border_1_radius_4));
            statusName.setTextColor(getResources().getColor(R.color.color_orange));
        } else if (status.equals("APPROVING")) {
            approvedShow(3);
        } else if (status.equals("POLICY_EFFECTIVE")) {
            my_commuin.setVisibility(View.VISIBLE);
            viewpager_linear.setVisibility(View.GONE);
            // The length check stops index 0 from being read on an empty array; a first sum of
            // "120" is shown as "120 >".
            if (body.getOrderCommissions() != null && body.getOrderCommissions().getPeriodAmountSum().length != 0) {
                AppUtils.setTextIfNotEmpty(body.getOrderCommissions().getPeriodAmountSum()[0] + " >", myinsurance_commission);
            }
            statusName.setBackground(getResources().getDrawable(R.drawable.shape_blue_border_radius_4));
            statusName.setTextColor(getResources().getColor(R.color.mainBlue));
            approvedShow(4);
            MyView1.setVisibility(View.GONE);
            showRenewal();
        } else if (status.equals("SIGNED")) {//已签约
            approvedShow(2);
            MyView1.setVisibility(View.VISIBLE);
            my_commuin.setVisibility(View.GONE);
            statusName.setBackground(getResources().getDrawable(R.drawable.shape_e78e3d_border_1_radius_4));
            statusName.setTextColor(getResources().getColor(R.color.color_orange));
        } else if (status.equals("CANCELLED")) {
            bx_no_submit.setVisibility(View.VISIBLE);
            MyView1.setVisibility(View.GONE);
            statusName.setBackground(getResources().getDrawable(R.drawable.shape_e78e3d_border_1_radius_4));
            statusName.setTextColor(getResources().getColor(R.color.color_orange));
        } else if (status.equals("OTHER")) {
            bx_no_submit.setVisibility(View.VISIBLE);
            MyView1.setVisibility(View.GONE);
            statusName.setBackground(getResources().getDrawable(R.drawable.shape_64_border_radius_4));
            statusName.setTextColor(getResources().getColor(R.color.mainGray88));
            showCancel();
        }
        // A non-empty server status name replaces the local labels set above, such as "未提交" or
        // "需复查", in both the badge and the secondary status text.
        if (!TextUtils.isEmpty(body.getStatusName())) {
            AppUtils.setTextIfNotEmpty(body.getStatusName(), statusName);
            show_tv_stast.setText(body.getStatusName());
        }
        if (body.isShowAfter()) {     //是否售后
            order_details.setVisibility(View.VISIBLE);
        } else {
            order_details.setVisibility(View.GONE);
        }
        if (body.isShowPending()) {     //是否Pending
            order_pending.setVisibility(View.VISIBLE);
        } else {
            order_pending.setVisibility(View.GONE);
        }
        AppUtils.setTextIfNotEmpty(body.getPolicyNumber(), id_guaranteeNumber);//保单号
        // The list must be non-null, since size() is called on it; an empty list leaves the add-on
        // block untouched.
        List<OrderAdditions> orderAdditions = body.getOrderAdditions();

        // The block is cleared first so a reload does not duplicate rows. Its first child is the
        // "附加险" header, indented 19 dp and capped at 44 dp high, followed by one inflated row per
        // add-on.
        if (orderAdditions.size() != 0) {
            id_additions_lin.removeAllViews();
            id_additions_lin.setVisibility(View.VISIBLE);
            TextView textView = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = ScreenUtils2.dpToPx(19f);
            textView.setLayoutParams(params);
            textView.setMaxHeight(ScreenUtils2.dpToPx(44f));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText("附加险");
            id_additions_lin.addView(textView);
            for (int i = 0; i < orderAdditions.size(); i++) {

                // The layout is inflated with no parent, so the layout_* attributes of its root
                // are dropped and the LinearLayout applies its default params on addView.
                View view = getLayoutInflater().inflate(R.layout.layout_item_order, null);
                TextView id_itemName = view.findViewById(R.id.id_itemName);
                TextView id_firstPayAmount = view.findViewById(R.id.id_firstPayAmount);

                id_itemName.setText(orderAdditions.get(i).getItemName());
                id_firstPayAmount.setText(orderAdditions.get(i).getFirstPayAmount());
                id_additions_lin.addView(view);
            }
        }

        if (!TextUtils.isEmpty(body.getOrderNumber())) {
            id_orderNumber.setText(body.getOrderNumber());//单号
        }
        if (!TextUtils.isEmpty(body.getItemName())) {
            id_supplierName.setText(body.getItemName());//项目
        }
        // The text is cleared first so a reload cannot keep an old name. The insured name is
        // appended in brackets, so applicant "A" and insured "B" show as "A(B)".
        insurantCustomerChineseName.setText("");
        if (!TextUtils.isEmpty(body.getApplicantCustomerChineseName())) {
            insurantCustomerChineseName.setText(body.getApplicantCustomerChineseName());//投保人
        }
        if (!TextUtils.isEmpty(body.getInsurantCustomerChineseName())) {
            insurantCustomerChineseName.append("(" + body.getInsurantCustomerChineseName() + ")");//被保人
        }
        if (!TextUtils.isEmpty(body.getApplicantCustomerPhone())) {
            myinsuranceor_phone.setText(body.getApplicantCustomerPhone());
        }
        if (!TextUtils.isEmpty(body.getReserveDate())) {
            reserveDate.setText(body.getReserveDate());//预约时间
        }
        if (!TextUtils.isEmpty(body.getPolicyAmount())) {
            policyAmount.setText(body.getPolicyAmount());
        }
        if (!TextUtils.isEmpty(body.getYearPayAmount())) {
            firstSumPremium.setText(body.getYearPayAmount());
        }
        if (!TextUtils.isEmpty(body.getCommissionRate())) {
            commissionRate.setText(body.getCommissionRate());
        }
        // The listener is set again on every load. It reads body at click time, so it always
        // passes the newest order files; the cast needs the returned list to be Serializable.
        myorder_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                Bundle bundle = new Bundle();
                bundle.putSerializable("context", (Serializable) body.getOrderFiles());
                ActivityNavigator.launchActivity(InsuranceOrderActivity.this, MyOrderFile.class, bundle);
            }
        });
        if (body.isShowReservationInformation()) {//显示预约信息
            showInfoMain();
        }
    }

    /**
     * Each booking field is written only when non-empty; an empty value leaves the view's current
     * text.
     */
    private void showInfoMain() {
        Information.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(body.getContactPerson())) {
            order_linkman.setText(body.getContactPerson());
        }
        if (!TextUtils.isEmpty(body.getContactPhone())) {
            contactPhone.setText(body.getContactPhone());
        }
        if (!TextUtils.isEmpty(body.getArrivalDate())) {
            arrivalDate.setText(body.getArrivalDate());
        }
        if (!TextUtils.isEmpty(body.getMeetAddress())) {
            meetAddress.setText(body.getMeetAddress());
        }
        if (!TextUtils.isEmpty(body.getSignAddress())) {
            signAddress.setText(body.getSignAddress());
        }
    }

    /**
     * count is the number of progress steps reached (0 to 4); a larger value would index past rb4.
     * For count 3, rb1 to rb3 are checked and tinted, and connectors 1 and 2 are coloured. Steps
     * past count are not unchecked here.
     */
    private void approvedShow(int count) {

        List<RadioButton> radioB = new ArrayList<>();
        radioB.add(rb1);
        radioB.add(rb2);
        radioB.add(rb3);
        radioB.add(rb4);

        List<View> views = new ArrayList<>();
        views.add(myorder_view1);
        views.add(myorder_view2);
        views.add(myorder_view3);

        MyView1.setVisibility(View.VISIBLE);
        AppUtils.setTextIfNotEmpty(body.getStatusName(), statusName);
        int color = getResources().getColor(R.color.mainBlue3E);

        ColorStateList colorStateLis = ColorStateList.valueOf(color);

        for (int i = 0; i < count; i++) {
            RadioButton btn = radioB.get(i);
            btn.setChecked(true);
            if (i > 0) {
                views.get(i - 1).setBackgroundColor(color);
            }
            // Button tint lists need API 21 or later; older versions use a drawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btn.setButtonTintList(colorStateLis);
            } else {
                btn.setButtonDrawable(R.drawable.mainBlue3E);
            }
        }
    }

    /**
     * Rebuilds the pending cards and their dots from body.getPendingList(). The old adapter,
     * listeners, pages and dots are dropped first, so a reload to an empty list leaves no stale
     * pages.
     */
    private void showViewPager() {
        // Local copy of this load's dots, captured by the page listener below; it holds the same
        // views as mDots.
        final List<ImageView> indicators = new ArrayList<>();
        List<PendingList.PendingItem> pendingItem = body.getPendingList();
        // A reload drops the pages and dots of the last load. ll_doc also holds the order-files
        // row, so only the dots are removed from it.
        viewpager.setAdapter(null);
        viewpager.clearOnPageChangeListeners();
        mPageCache.clear();
        for (ImageView dot : mDots) {
            doc.removeView(dot);
        }
        mDots.clear();
        // With no items, the whole pending section is hidden after the old content has been
        // cleared.
        if (pendingItem == null || pendingItem.size() == 0) {
            viewpager_linear.setVisibility(View.GONE);
            return;
        } else {
            viewpager_linear.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < pendingItem.size(); i++) {
            final PendingList.PendingItem item = pendingItem.get(i);
            View view = LayoutInflater.from(InsuranceOrderActivity.this).inflate(R.layout.viewpager_item1, null);
            final TextView pending_num = view.findViewById(R.id.pending_num);     //pending+number
            final TextView pending_applyItem = view.findViewById(R.id.pending_applyItem);
            final TextView pending_applyClass = view.findViewById(R.id.pending_applyClass);
            final TextView pending_dealEndDate = view.findViewById(R.id.pending_dealEndDate);
            final TextView pending_status = view.findViewById(R.id.pending_status);
            final TextView pending_follow_up = view.findViewById(R.id.pending_follow_up);
            final RelativeLayout pending_oncline = view.findViewById(R.id.pending_oncline);
            // Builds text such as "Pending(3)", in which only the word "Pending" gets the given
            // colour.
            if (!TextUtils.isEmpty(item.getPendingNumber())) {
                new SpanTextBuilder().appendColor("Pending", Color.parseColor("#FF333333")).append("(" + item.getPendingNumber() + ")").applyTo(pending_num);
            }
            if (!TextUtils.isEmpty(item.getApplyItem())) {
                pending_applyItem.setText(item.getApplyItem());
            }
            if (!TextUtils.isEmpty(item.getApplyClass())) {
                pending_applyClass.setText(item.getApplyClass());
            }
            if (!TextUtils.isEmpty(item.getDealEndDate())) {
                pending_dealEndDate.setText(item.getDealEndDate());
            }
            if (!TextUtils.isEmpty(item.getStatusMeaning())) {
                pending_status.setText(item.getStatusMeaning());
                // A closed pending item keeps its card but hides the follow-up button.
                if (item.getStatusMeaning().equals("已关闭")) {
                    pending_follow_up.setVisibility(View.GONE);
                }
            }
            mPageCache.add(view);
            // The follow-up button and the whole card open the same detail screen. The order id
            // goes under "intent_type" and the pending id under "intent_data", and nothing happens
            // if either is empty.
            pending_follow_up.setOnClickListener(new View.OnClickListener() {   //去处理
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    if (!TextUtils.isEmpty(body.getOrderId()) && !TextUtils.isEmpty(item.getPendingId())) {
                        Bundle ext = new Bundle();
                        ext.putString("intent_type", body.getOrderId());//订单id
                        ext.putString("intent_data", item.getPendingId());//pending id
                        ActivityNavigator.launchActivity(activity, PendingDetailsActivity.class, ext);
                    }
                }
            });
            pending_oncline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    if (!TextUtils.isEmpty(body.getOrderId()) && !TextUtils.isEmpty(item.getPendingId())) {
                        Bundle ext = new Bundle();
                        ext.putString("intent_type", body.getOrderId());//订单id
                        ext.putString("intent_data", item.getPendingId());//pending id
                        ActivityNavigator.launchActivity(activity, PendingDetailsActivity.class, ext);
                    }
                }
            });
        }
        // One dot per page, with the first marked as selected to match page 0; rightMargin is in
        // pixels, not dp.
        if (mPageCache.size() > 0) {
            for (int i = 0; i < mPageCache.size(); i++) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 10;
                imageView.setLayoutParams(params);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.pending_doc_check);
                } else {
                    imageView.setBackgroundResource(R.drawable.pending_doc_uncheck);
                }
                doc.addView(imageView);
                indicators.add(imageView);
                mDots.add(imageView);
            }
        }
        // The adapter is set only after mPageCache is filled, because getCount reads the list size
        // when the adapter is attached.
        viewpager.setAdapter(new PendingPageAdapter());
        // Resets every dot and then marks the selected one; position is always valid here, because
        // there is one dot per page.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.size(); i++) {
                    ImageView imageView = indicators.get(i);
                    imageView.setBackgroundResource(R.drawable.pending_doc_uncheck);
                }
                indicators.get(position).setBackgroundResource(R.drawable.pending_doc_check);
            }
        });
    }

    /**
     * Serves pre-built views from mPageCache instead of inflating them per position; the object
     * for each page is the view itself.
     */
    private class PendingPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {//获取有多少个界面
            return mPageCache == null ? 0 : mPageCache.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;//判断两个是不是一个view
        }

        // 把view添加到ViewPager父View中
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, so destroyItem must remove the cached view before
            // the pager adds it again for the same position.
            View view = mPageCache.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mPageCache.get(position));//把当前的界面移除
        }
    }

    /**
     * If both flags are true, the cancel link shows and the edit link reads " | 修改订单"; with only
     * the modify flag, the edit link reads "修改订单" without the separator.
     */
    private void showCancel() {
        if (body.isCanCancelOrder()) {     //是否可以取消
            order_cancel.setVisibility(View.VISIBLE);
        } else {
            order_cancel.setVisibility(View.GONE);
        }
        if (body.isCanModifyOrder()) {     //是否可以修改
            SpanTextBuilder builder = new SpanTextBuilder();
            if (body.isCanCancelOrder()) {
                builder.append(" | ");
            }
            builder.appendColor("修改订单", Color.parseColor("#326EF3"));
            builder.applyTo(order_edit);
            order_edit.setVisibility(View.VISIBLE);

        } else {
            order_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Each renewal field is written only when non-empty; called only for POLICY_EFFECTIVE orders.
     */
    private void showRenewal() {  //显示续保信息
        myinsurance_renewal.setVisibility(View.VISIBLE);
        //下次保单到期日
        AppUtils.setTextIfNotEmpty(body.getRenewalDueDate(), id_nextPolicyDueDate);
        //续期期数
        AppUtils.setTextIfNotEmpty(body.getRenewalYear(), id_renewalYear);
        //续期金额
        AppUtils.setTextIfNotEmpty(body.getRenewalPremium(), id_renewalPremium);
        //佣金账户余额
        AppUtils.setTextIfNotEmpty(body.getAccountBalance(), id_accountBalance);
        //扶持基金余额
        AppUtils.setTextIfNotEmpty(body.getFeedbackBalance(), id_feedbackBalance);
        //客户号
        AppUtils.setTextIfNotEmpty(body.getCustomerNumber(), id_customerNumber);

    }

    /**
     * Handles the answer to the booking check. When booking is not allowed it shows a dialog with
     * the server text and a QR image; otherwise it goes to the booking page.
     */
    private class AppointCallback extends ToastCallback<ProAppoint> {

        @Override
        public void onResponse(final ProAppoint result) {
            super.onResponse(result);

            if (!result.isCan_appoint()) {
                final Dialog dialog = new Dialog(activity, R.style.dialog);
                dialog.setContentView(R.layout.layout_dialog_pro_appoint);
                dialog.setCanceledOnTouchOutside(false);
                TextView appoint_desc = dialog.findViewById(R.id.tv_desc);
                appoint_desc.setText(result.getDesc());
                final RelativeLayout layout = dialog.findViewById(R.id.rl_content);
                Button appoint_cancel = dialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
                ImageView appoint_img = dialog.findViewById(R.id.appoint_img);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.itrade_bg_list_ico); //加载过程中显示的图片
                // The QR image is loaded from the URL or path in the response.
                Glide.with(activity).load(result.getQr_code()).into(appoint_img);
                appoint_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.track(v);
                        dialog.dismiss();
                    }
                });
                // Returning false leaves the long press unconsumed.
                appoint_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
                // Saving needs the storage write permission. Once granted, it captures the whole
                // rl_content layout, text included, not only the QR image.
                dialog.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.track(v);
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                            @Override
                            public void granted() {
                                saveImg(layout);
                            }

                            @Override
                            public void denied(List<String> perms) {
                                AppUtils.showToast("请同意存储权限");
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                IntentAcitivty();
            }
        }

        /**
         * Hides the loading view that appPoint showed, whatever the outcome of the request.
         */
        @Override
        public void onAfter() {
            super.onAfter();
            hide();
        }
    }

    /**
     * Shared by every getData call. The loading view shows before each request, and a reply
     * replaces body before the screen is rendered again.
     */
    public ToastCallback<InsuranceOrder> callback = new ToastCallback<InsuranceOrder>() {
        @Override
        public void onResponse(InsuranceOrder data) {
            super.onResponse(data);
            body = data;
            setDataView();
        }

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
    };

    /**
     * Shows the loading view itself, because AppointCallback hides it in onAfter; body must
     * already be set, which onClick ensures.
     */
    private void appPoint() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).canAppointInsurance(body.getItemId(), body.getOrderType()), new AppointCallback());
    }

    /**
     * Only order type "3" opens the H5 booking page, with a URL built from the order id, the item
     * id and an empty third argument; other types do nothing. Request code 11000 lets
     * onActivityResult reload the order afterwards.
     */
    final void IntentAcitivty() {
        if (body.getOrderType().equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", UrlBuilder.buildInsuranceUrl(body.getOrderId(), body.getItemId(), ""));
            bundle.putString("title", "保单预约");
            ActivityNavigator.startActivityWithRequest(activity, TrdH5Insurance.class, bundle, 11000);
        }
    }

    /**
     * The info row, edit link and complete button all lead to appPoint. R.id.order_details has no
     * case and reaches the default branch.
     */
    @OnClick({R.id.myinsurance_commission, R.id.order_details_info, R.id.order_pending, R.id.order_cancel, R.id.order_edit, R.id.order_perfect, R.id.order_details})
    public void onClick(View view) {
        // Clicks made before the first reply are ignored, because every branch reads body.
        if (body == null) return;
        switch (view.getId()) {
            case R.id.myinsurance_commission://佣金跳转
                if (body.getOrderCommissions() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("context", body.getOrderCommissions());
                    ActivityNavigator.launchActivity(this, MyWarrantyComm.class, bundle);
                }
                break;
            case R.id.order_details_info:
                appPoint();
                break;
            case R.id.order_pending://pending
                Bundle bundle = new Bundle();
                bundle.putString("intent_type", body.getOrderId());
                ActivityNavigator.launchActivity(activity, PendingActivity.class, bundle);
                break;
            case R.id.order_cancel://取消
                // The order number is captured in the dialog's confirm listener and sent with the
                // cancel request.
                CanlenOrder(body.getOrderNumber());
                break;
            case R.id.order_edit://修改订单
                appPoint();
                break;
            case R.id.order_perfect://完善信息
                appPoint();
                break;
            default:
                break;
        }
    }

    /**
     * 取消原因
     */
    private void CanlenOrder(final String order_number) {
        // Builds the cancel-reason dialog centred on screen, with its width equal to the shortest
        // screen side minus 40 dp; for a 1080 px side and 40 dp worth 120 px, it is 960 px wide.
        dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_order_clean);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(40);
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        TextView order_clean = dialog.findViewById(R.id.clean_order);
        TextView order_clean_confirm = dialog.findViewById(R.id.clean_confirm);
        edit_text = dialog.findViewById(R.id.edit_text);
        order_clean.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });
        order_clean_confirm.setOnClickListener(new View.OnClickListener() { //确定
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                String reason = edit_text.getText().toString().trim();

                // A reason that is blank after trimming only shows a prompt, and no request is
                // sent.
                if (reason.equals("")) {
                    activity.showToast("请输入取消原因");
                } else {
                    CanlenOrder mCanlenOrder = new CanlenOrder();
                    mCanlenOrder.setOrder_number(order_number);
                    // The order type sent with the cancel request is fixed to "3".
                    mCanlenOrder.setOrder_type("3");
                    mCanlenOrder.setReason(reason);
                    enqueueCall(RetrofitClient.getService(ApiService.class).cancelOrderByAdvisor(mCanlenOrder), new ToastCallback<String>() {
                        @Override
                        public void onResponse(String result) {
                            super.onResponse(result);
                            // Only the exact string "true" counts as success. The status label and
                            // links are updated locally without reloading the order, and any other
                            // reply leaves the dialog open.
                            if (result.equals("true")) {
                                dialog.dismiss();
                                statusName.setText("已取消");
                                InsuranceOrderActivity.this.showToast("订单已取消");
                                order_cancel.setVisibility(View.GONE);
                                order_edit.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 保存图片本地
     */
    final void saveImg(final View v) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = ScreenshotUtils.captureView(v);
                    // A null file means the save failed, which selects the "保存失败" toast below.
                    final File file = ScreenshotUtils.saveBitmapToGallery(activity, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (file != null) {
                                AppUtils.showToast("图片已保存至本地相册");
                            } else {
                                AppUtils.showToast("保存失败");
                            }
                        }
                    });
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }
}
