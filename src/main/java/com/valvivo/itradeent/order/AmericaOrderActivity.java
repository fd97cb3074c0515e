/*
 * Shows the detail page of one insurance order. onCreate calls getDate, which loads the order for
 * the id in the "intent_id" extra, stores it in the order field and hands it to setValueView.
 * setValueView uses the order's real status to choose how many progress steps to highlight
 * (approvedShow), which layout of the status panel to fill (setTemplate1), the shared order fields
 * (setTextValue) and which cancel or modify actions to offer (showCancel). Click handlers read the
 * same order field to open web pages, file and commission screens, the cancel dialog, or an
 * appointment check through appPoint and AppointCallback. Screens opened with a request code, and
 * the rate confirmation, lead back to getDate, which rebuilds the page from fresh data.
 */
package com.valvivo.itradeent.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.InsuranceOrder;
import com.prinotor.itrade.api.bean.postbody.CanlenOrder;
import com.prinotor.itrade.ui.activity.my.MyOrderFile;
import com.prinotor.itrade.ui.activity.my.MyWarrantyComm;
import com.valvivo.itradeent.product.TrdH5Insurance;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.common.SafeClickListener;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import dialog.DialogHelper;
import app.links.AppUtils;
import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

/**
 * description: 订单详情-美国保险
 */
@Route(path = "/app/AmericaOrderActivity")
public class AmericaOrderActivity extends ToolbarActivity {


    @BindView(R.id.order_info_number)
    public TextView order_info_number;

    @BindView(R.id.order_product_name)
    public TextView order_product_name;

    @BindView(R.id.order_contact)
    public TextView order_contact;

    @BindView(R.id.order_deadline)
    public TextView order_deadline;

    @BindView(R.id.order_date)
    public TextView order_date;

    @BindView(R.id.order_money)
    public TextView order_money;

    @BindView(R.id.order_commission)
    public TextView order_commission;

    @BindView(R.id.order_commission_money)
    public TextView order_commission_money;

    @BindView(R.id.order_creat_time)
    public TextView order_creat_time;

    @BindView(R.id.order_counselor)
    public TextView order_counselor;

    @BindView(R.id.order_written)
    public RelativeLayout order_written;

    @BindView(R.id.order_investment)
    public RelativeLayout order_investment;

    /**
     * Order from the last successful getDate response. It stays null until the first response
     * arrives, and the renderers and click handlers all read it.
     */
    public InsuranceOrder order;

    @BindView(R.id.order_cancel)
    public TextView order_cancel;

    /**
     * Cancel dialog most recently built by CanlenOrder. Each call replaces it with a new instance,
     * and the confirm callback dismisses whichever instance this field holds when the response
     * arrives.
     */
    public Dialog dialog;

    /**
     * Reason input inside that dialog, looked up again each time the dialog is built.
     */
    public EditText edit_text;

    /**
     * Container for the progress step buttons and the views between them; approvedShow makes it
     * visible.
     */
    @BindView(R.id.MyView1)
    public LinearLayout MyView1;
    @BindView(R.id.my_commuin)
    public LinearLayout my_commuin;
    /**
     * rb1 to rb4 are checked in this order by approvedShow. myorder_view1 to myorder_view3 are
     * colored between neighbouring checked steps.
     */
    @BindView(R.id.rb1)
    public RadioButton rb1;
    @BindView(R.id.rb2)
    public AppCompatRadioButton rb2;
    @BindView(R.id.rb3)
    public AppCompatRadioButton rb3;
    @BindView(R.id.rb4)
    public AppCompatRadioButton rb4;
    @BindView(R.id.myorder_view1)
    public View myorder_view1;
    @BindView(R.id.myorder_view2)
    public View myorder_view2;
    @BindView(R.id.myorder_view3)
    public View myorder_view3;
    @BindView(R.id.order_make_info)
    public RelativeLayout order_make_info;
    @BindView(R.id.pending_but)
    public LinearLayout pending_but;
    @BindView(R.id.order_perfect_info)
    public TextView order_perfect_info;
    @BindView(R.id.order_stast)
    public LinearLayout order_stast;
    @BindView(R.id.order_submit_make)
    public TextView order_submit_make;
    @BindView(R.id.order_tocontext)
    public TextView order_tocontext;
    @BindView(R.id.order_tosubmit)
    public TextView order_tosubmit;
    @BindView(R.id.pending_name)
    public TextView pending_name;
    @BindView(R.id.pending_but_updater)
    public TextView pending_but_updater;
    @BindView(R.id.pending_time)
    public TextView pending_time;
    @BindView(R.id.pending_details)
    public TextView pending_details;
    @BindView(R.id.pending_applyItem)
    public TextView pending_applyItem;
    @BindView(R.id.pending_applyItem_time)
    public TextView pending_applyItem_time;
    @BindView(R.id.pending_apply_number)
    public TextView pending_apply_number;
    @BindView(R.id.pending_apply_renewalPeriodsNum)
    public TextView pending_apply_renewalPeriodsNum;
    @BindView(R.id.pending_money)
    public TextView pending_money;
    @BindView(R.id.pending_applyClass)
    public TextView pending_applyClass;
    @BindView(R.id.myinsurance_commission)
    public TextView myinsurance_commission;
    /**
     * Block of shared order fields, shown by setTextValue. Clicking it opens the web detail page
     * only for order type "5".
     */
    @BindView(R.id.rl_order_info)
    public RelativeLayout rl_order_info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        // Content stays empty until the detail request answers; only the title is set before it
        // starts.
        getDate();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_mericaorder;
    }

    /**
     * Highlights the first rb steps. For rb = 3 it checks and tints rb1, rb2 and rb3 and colors
     * myorder_view1 and myorder_view2. rb must be from 0 to 4 because only four buttons and three
     * views are listed. With 0 the step row is still shown, but nothing is highlighted.
     */
    private void approvedShow(int rb) {
        List<RadioButton> rbLish = new ArrayList<>();
        rbLish.add(rb1);
        rbLish.add(rb2);
        rbLish.add(rb3);
        rbLish.add(rb4);
        List<View> viewList = new ArrayList<>();
        viewList.add(myorder_view1);
        viewList.add(myorder_view2);
        viewList.add(myorder_view3);
        MyView1.setVisibility(View.VISIBLE);
        int mayColor = getResources().getColor(R.color.mainBlue3E);
        for (int i = 0; i < rb; i++) {
            RadioButton button = ((RadioButton) rbLish.get(i));
            button.setChecked(true);
            // The first step has no view before it, so view i - 1 is colored only from the second
            // step on.
            if (i > 0) {
                ((View) viewList.get(i - 1)).setBackgroundColor(mayColor);
            }
            // Tint lists on compound buttons exist from API 21; older devices get a drawable swap
            // instead.
            if (Build.VERSION.SDK_INT >= 21) {
                button.setButtonTintList(ColorStateList.valueOf(mayColor));
            } else {
                button.setButtonDrawable(R.drawable.mainBlue3E);
            }
        }

    }

    /**
     * 判断是不是有取消按钮，和修改订单的按钮
     */
    private void showCancel() {
        // order_cancel takes one of three forms. When both flags are set, one text carries two
        // tappable spans separated by " | ". When only one flag is set, plain text gets a single
        // click listener. When neither is set, the view is hidden. Modify always goes through
        // appPoint(0), which checks with the server before UpdateOrder runs.
        SpanTextBuilder builder = new SpanTextBuilder();
        if (order.isCanCancelOrder() && order.isCanModifyOrder()) {
            order_cancel.setVisibility(View.VISIBLE);
            builder.appendLink("取消订单", new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    CanlenOrder(order.getOrderNumber());
                }
            }).append(" | ").appendLink("修改订单", new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    appPoint(0);
                }
            });
            builder.applyTo(order_cancel);
        } else if (order.isCanCancelOrder()) {
            order_cancel.setVisibility(View.VISIBLE);
            order_cancel.setText("取消订单");
            order_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    CanlenOrder(order.getOrderNumber());
                }
            });

        } else {
            // Hidden first, then shown again only if the order may be modified.
            order_cancel.setVisibility(View.GONE);
            if (order.isCanModifyOrder()) {
                order_cancel.setVisibility(View.VISIBLE);
                order_cancel.setText("修改订单");
                order_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        appPoint(0);
                    }
                });
            } else {
                order_cancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 调取取消订单的接口
     */
    private void CanlenOrder(String id) {
        // Builds a new dialog on every call. The width is the shorter screen side minus 40 dp: on
        // a 3x density screen with a 1080 px short side that is 1080 - 120 = 960 px. The height
        // wraps the content.
        dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_order_clean);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);  //设置居中显示
        lp.width = ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(40.0F); //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        win.setAttributes(lp);
        dialog.show();

        TextView clean_order = dialog.findViewById(R.id.clean_order);
        TextView clean_confirm = dialog.findViewById(R.id.clean_confirm);
        edit_text = dialog.findViewById(R.id.edit_text);
        clean_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();
            }
        });

        clean_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // A reason made only of spaces trims to empty and is refused with a toast, so no
                // request is sent.
                String context = edit_text.getText().toString().trim();
                if (context.equals("")) {
                    activity.showToast("请输入取消原因");
                    return;
                }
                // The request carries the order number passed in as id, a fixed order type "3" and
                // the typed reason.
                CanlenOrder canlenOrder = new CanlenOrder();
                canlenOrder.setOrder_number(id);
                canlenOrder.setOrder_type("3");
                canlenOrder.setReason(context);
                enqueueCall(RetrofitClient.getService(ApiService.class).cancelOrderByAdvisor(canlenOrder), new ToastCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // Only a body equal to "true" counts as success; any other body leaves the
                        // dialog open and the cancel text unchanged.
                        if (response.equals("true")) {
                            dialog.dismiss();
                            showToast("订单已取消");
                            // INVISIBLE rather than GONE keeps the space the cancel text took, so
                            // the layout does not shift.
                            order_cancel.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询订单详情
     */
    private void getDate() {
        // The same id is read again on every reload from onActivityResult or after rate
        // confirmation, so each reload refreshes the same order.
        String intent_data = getIntent().getStringExtra("intent_id");
        enqueueCall(RetrofitClient.getService(ApiService.class).getInsuranceOrderDetail(intent_data), new ToastCallback<InsuranceOrder>() {
            @Override
            public void onResponse(InsuranceOrder response) {
                super.onResponse(response);
                // The order is stored before rendering because setValueView and every click
                // handler read the field rather than the response.
                order = response;
                setValueView();

            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // onBefore shows the loading view and onAfter hides it, so each reload is framed
                // by the loading indicator.
                showLoding("");
            }
        });
    }

    private void setValueView() {
        // A response without an order draws nothing, and the views keep whatever they showed
        // before.
        if (order == null) {
            return;
        }
        // Most statuses run the same sequence: approvedShow for the step count, setTemplate1 for
        // the status panel, setTextValue for shared fields, then showCancel. Any status-specific
        // change must come after setTemplate1, because it resets the optional rows and
        // pending_but. Statuses that skip showCancel leave order_cancel as the layout or an
        // earlier render left it.
        switch (order.getRealStatus()) {
            case "CONTRACT_SIGN"://未签约
                approvedShow(1);
                setTemplate1(0);
                setTextValue();
                showCancel();
                break;
            case "CUS_SIGN"://已签约
                approvedShow(2);
                setTemplate1(0);
                setTextValue();
                showCancel();
                break;
            // Surrender, payment, voucher and declined states show the panel and fields but offer
            // no cancel or modify action.
            case "SURRENDERING"://退保中
                setTemplate1(0);
                setTextValue();
                break;
            case "SURRENDERED"://已退保
                setTemplate1(0);
                setTextValue();
                break;
            case "INSURANCE_COMPANY"://保险公司审查中
                approvedShow(1);
                setTemplate1(0);
                setTextValue();
                showCancel();
                break;
            case "REVIEW":
                approvedShow(1);
                setTemplate1(5);
                setTextValue();
                showCancel();
                break;
            case "RESERVE_SUCCESS": //提交预约成功
                approvedShow(1);
                setTemplate1(2);
                setTextValue();
                showCancel();
                // The orange color is applied after the panel is filled; setTemplate1 changes only
                // text, size and visibility, so the color sticks.
                pending_name.setTextColor(activity.getResources().getColor(R.color.color_orange));
                break;
            case "PAYMENT_SUCCESS": //已支付
                approvedShow(3);
                setTemplate1(0);
                setTextValue();
                break;
            // Cancelled orders skip setTemplate1. showTopPending fills the header, only
            // pending_applyClass stays visible, and it gets the cancel reason as a prefixed line
            // when one exists; without a reason it keeps its earlier text.
            case "CANCELLED": //已取消

                pending_name.setTextColor(activity.getResources().getColor(R.color.mainGray88));
                showTopPending();
                pending_applyClass.setVisibility(View.VISIBLE);
                pending_applyItem.setVisibility(View.GONE);
                pending_apply_number.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.getStatusUpdateRemarks())) {
                    pending_applyClass.setText("取消原因：" + order.getStatusUpdateRemarks());
                }
                setTextValue();
                break;
            case "SIGNED":
                approvedShow(1);
                setTemplate1(4);
                setTextValue();
                showCancel();
                break;
            case "DECLINED":
                setTemplate1(0);
                setTextValue();
                break;
            case "MAILED":
                my_commuin.setVisibility(View.VISIBLE);
                // The commission row shows the first period amount sum followed by " >". For
                // example, an entry 1200 shows "1200 >". An empty array leaves the row's text
                // untouched.
                if (order.getOrderCommissions().getPeriodAmountSum().length != 0) {
                    AppUtils.setTextIfNotEmpty(order.getOrderCommissions().getPeriodAmountSum()[0] + " >", myinsurance_commission);
                }
                setTemplate1(7);
                setTextValue();
                break;
            case "TRANSACTION":
                my_commuin.setVisibility(View.VISIBLE);
                if (order.getOrderCommissions().getPeriodAmountSum().length != 0) {
                    AppUtils.setTextIfNotEmpty(order.getOrderCommissions().getPeriodAmountSum()[0] + " >", myinsurance_commission);
                }
                setTemplate1(8);
                setTextValue();
                break;
            case "PRE_APPROVING":
                approvedShow(1);
                setTemplate1(1);
                setTextValue();
                showCancel();
                break;
            // Only the status color changes here; the status panel, fields and cancel actions are
            // not filled for this status.
            case "RESERVING"://正在预约
                pending_name.setTextColor(activity.getResources().getColor(R.color.color_orange));
                break;
            case "NEED_REVIEW":
                approvedShow(1);
                setTemplate1(1);
                // These changes come after setTemplate1(1), which hides pending_but. Showing
                // pending_but again with a modify label and hiding order_submit_make turns the
                // button row into a single modify action.
                pending_but_updater.setText("修改订单信息");
                pending_but.setVisibility(View.VISIBLE);
                order_submit_make.setVisibility(View.GONE);
                setTextValue();
                showCancel();
                pending_name.setTextColor(activity.getResources().getColor(R.color.color_orange));
                break;
            case "RATE_UNCONFIRM"://实际保费目标保费未确认
                approvedShow(1);
                // Template 6 shows pending_but, whose order_submit_make button asks for
                // confirmation of the premiums. A successful confirmation reloads the order
                // through getDate.
                setTemplate1(6);
                setTextValue();
                showCancel();
                break;
            case "RATE_CONFIRM"://实际保费目标保费确认
                approvedShow(1);
                setTemplate1(9);
                setTextValue();
                showCancel();
                break;
            case "VOUCHER":
                approvedShow(3);
                setTemplate1(0);
                setTextValue();
                break;
            case "TOSUBMITTED"://待提交
                // This status ends with the header panel hidden and the order_stast panel shown.
                // Its button reads 提交预约 in a filled style when the information is complete, and
                // 完善订单信息 in a bordered style otherwise; onClick uses the same flag to choose
                // appPoint(1) or appPoint(0).
                order_make_info.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getStatusName())) {
                    order_tosubmit.setText(order.getStatusName());
                }
                if (!TextUtils.isEmpty(order.getChangeStatusDate())) {
                    pending_time.setText(order.getChangeStatusDate());
                }
                if (order.isShowProcessDetail()) {
                    pending_details.setVisibility(View.VISIBLE);
                } else {
                    pending_details.setVisibility(View.GONE);
                }
                order_stast.setVisibility(View.VISIBLE);
                order_make_info.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.getStatusUpdateRemarks())) {
                    order_tocontext.setText(order.getStatusUpdateRemarks());
                }
                if (order.isCompletedInformation()) {
                    order_perfect_info.setText("提交预约");
                    order_perfect_info.setTextColor(Color.WHITE);
                    order_perfect_info.setBackgroundColor(Color.parseColor("#326ef3"));
                } else {
                    order_perfect_info.setText("完善订单信息");
                    order_perfect_info.setTextColor(Color.parseColor("#326ef3"));
                    order_perfect_info.setBackgroundResource(R.drawable.shape_blue_border_radius_4);
                }
                setTextValue();
                showCancel();
                break;
            // Unknown statuses only recolor the status name.
            default:
                pending_name.setTextColor(activity.getResources().getColor(R.color.mainBlue));
                break;
        }
        // The order files entry is shown for every status once an order exists.
        order_investment.setVisibility(View.VISIBLE);
    }


    /**
     * Binds this handler to the listed view ids. Clicks that arrive before the order has loaded
     * are ignored.
     */
    @OnClick({2131297780, 2131297786, 2131297782, 2131297800, 2131297792, 2131298070, 2131297832, 2131297822,
            2131297828, 2131297796, 2131297676})
    public void onClick(View view) {
        if (order == null) {
            return;
        }
        // One bundle serves whichever branch runs, and each branch puts its own extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Pages opened with a request code report back to onActivityResult, which reloads the
            // order on RESULT_OK.
            case R.id.order_info_top://跳转到美国保险H5页面
                bundle.putString("intent_data", UrlBuilder.buildUsInsuranceUrl("1", order.getItemId(), order.getOrderId()));
                ActivityNavigator.startActivityWithRequest(activity, TrdH5Insurance.class, bundle, 11000);
                break;
            case R.id.rl_order_info:
                // Only order type "5" has a web detail page; for other types this click does
                // nothing.
                if (order.getOrderType().equals("5")) {
                    bundle.putString("intent_data", UrlBuilder.buildUsInsuranceUrl("1", order.getItemId(), order.getOrderId()));
                    ActivityNavigator.startActivityWithRequest(activity, TrdH5Insurance.class, bundle, 11000);
                }
                break;
            case R.id.order_investment://订单資料
                // The file list goes under "context" as a Serializable extra. The cast needs the
                // list returned by getOrderFiles to be serializable at runtime.
                bundle.putSerializable("context", (Serializable) order.getOrderFiles());
                ActivityNavigator.launchActivity(this, MyOrderFile.class, bundle);
                break;
            case R.id.order_written://调取签单服务在线
                // The service URL is built here with flag 1; AppointCallback builds the same URL
                // with 0 and opens it in a browser screen.
                bundle.putString("intent_data", UrlBuilder.buildUsInsuranceServiceUrl(order.getOrderId(), 1));
                ActivityNavigator.startActivityWithRequest(activity, TrdH5Insurance.class, bundle, 11000);
                break;
            case R.id.myinsurance_commission://跳转保单佣金
                if (order.getOrderCommissions() != null) {
                    bundle.putSerializable("context", order.getOrderCommissions());
                    ActivityNavigator.launchActivity(activity, MyWarrantyComm.class, bundle);
                }
                break;
            case R.id.pending_details:
                //跳转到正在审核
                bundle.putString("intent_data", order.getOrderNumber());
                ActivityNavigator.launchActivity(activity, ProcessDetail.class, bundle);
                break;
            case R.id.order_perfect_info: //完善訂單資料的按鈕
                // The same flag sets the button's label in setValueView: complete information goes
                // the submit way (mode 1), incomplete goes the modify way (mode 0). Both first ask
                // the server whether an appointment is allowed.
                if (order.isCompletedInformation()) {
                    appPoint(1);
                } else {
                    appPoint(0);
                }

                break;
            case R.id.pending_applyClass://打開正在審核的Pdf文件
                // The PDF opens only in REVIEW status, where template 5 fills this row with the
                // signed file name, and only when both the file URL and the file name are
                // non-empty.
                if (order.getRealStatus().equals("REVIEW")) {
                    if (!TextUtils.isEmpty(order.getSignFileUrl()) && !TextUtils.isEmpty(order.getSignFileName())) {
                        ActivityNavigator.openPdf(activity, order.getSignFileName(), order.getSignFileUrl(), null, true, true);
                    }
                }
                break;
            case R.id.pending_but_updater://修改訂單
                appPoint(0);
                break;
            case R.id.order_submit_make://預約出單的按鈕
                // The confirmation request is sent from the handler's onStop. On success, getDate
                // reloads the order so the panel shows the new status; onStart does nothing.
                DialogHelper.init(activity);
                DialogHelper.confirm("确认此实际保费和目标保费么？", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        enqueueCall(RetrofitClient.getService(ApiService.class).makeOrderConfirmationRate(order.getOrderNumber()), new ToastCallback<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                super.onResponse(response);
                                getDate();
                            }
                        });
                    }
                }).setButtons("取消", "确认", "").show();
                break;
        }
    }

    /***
     *
     * @param mode 0 是修改订单 1是提交预约
     */
    private void appPoint(int mode) {
        // Mode 0 ends in UpdateOrder and mode 1 in the sign service page, but only when the
        // canAppointInsurance answer allows it. The loading view shown here is hidden in
        // AppointCallback.onAfter.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).canAppointInsurance(order.getItemId(), order.getOrderType()), new AppointCallback(this, mode));
    }

    final void saveImg(ImageView imageView) {
        // Capturing and saving run on a new thread. Only hiding the loading view and showing the
        // result toast are posted back to the UI thread. A null file from saving counts as
        // failure, and a thrown error is caught and printed.
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = ScreenshotUtils.captureView(imageView);
                    File file = ScreenshotUtils.saveBitmapToGallery(activity, bitmap);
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
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }).start();
    }

    private void showDialog() {
        // Asks the user to complete the order information; confirming runs UpdateOrder through the
        // handler's onStop.
        DialogHelper.init(activity);
        DialogHelper.confirm("订单信息未填写完整，请完善后提交！", new ActionHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                UpdateOrder();
            }
        }).setButtons("取消", "去完善", "").show();
    }

    public void UpdateOrder() {
        // Only order type "5" opens the edit web page, built with flag "0" where the detail page
        // uses "1"; other types do nothing. The request code means a RESULT_OK return reloads the
        // order.
        if (order.getOrderType().equals("5")) {
            //跳转到美国保险的H5页面
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", UrlBuilder.buildUsInsuranceUrl("0", order.getItemId(), order.getOrderId()));
            ActivityNavigator.startActivityWithRequest(activity, TrdH5Insurance.class, bundle, 11000);
        }
    }

    public void setTextValue() {
        // Each field is written only when its value is non-empty, so an empty value keeps the
        // view's previous text. Several views show values other than their ids suggest: for
        // example, the policy number goes into order_product_name and the reserve date into
        // order_money.
        rl_order_info.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(order.getOrderNumber())) {
            order_info_number.setText(order.getOrderNumber());
        }
        if (!TextUtils.isEmpty(order.getPolicyNumber())) {
            order_product_name.setText(order.getPolicyNumber());
        }

        if (!TextUtils.isEmpty(order.getItemName())) {
            order_contact.setText(order.getItemName());
        }
        // order_deadline is cleared first because the insured name is appended; without the reset,
        // each reload would add another suffix. With applicant A and insured B it reads A(B); with
        // no applicant it reads (B).
        order_deadline.setText("");
        if (!TextUtils.isEmpty(order.getApplicantCustomerChineseName())) {
            order_deadline.setText(order.getApplicantCustomerChineseName());
        }
        if (!TextUtils.isEmpty(order.getInsurantCustomerChineseName())) {
            order_deadline.append("(" + order.getInsurantCustomerChineseName() + ")");
        }
        if (!TextUtils.isEmpty(order.getApplicantCustomerPhone())) {
            order_date.setText(order.getApplicantCustomerPhone());
        }
        if (!TextUtils.isEmpty(order.getReserveDate())) {
            order_money.setText(order.getReserveDate());
        }
        if (!TextUtils.isEmpty(order.getPolicyAmount())) {
            order_commission.setText(order.getPolicyAmount());
        }
        if (!TextUtils.isEmpty(order.getCommissionRate())) {
            order_commission_money.setText(order.getCommissionRate());
        }
        if (!TextUtils.isEmpty(order.getInvestmentAdvisorName())) {
            order_counselor.setText(order.getInvestmentAdvisorName());
        }
        //是否显示签单
        if (order.isShowSignService()) {
            order_written.setVisibility(View.VISIBLE);
        } else {
            order_written.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(order.getCreationDate())) {
            order_creat_time.setText("创建时间：" + order.getCreationDate());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK return from any launched screen reloads
        // the order.
        if (resultCode == Activity.RESULT_OK) {
            getDate();
        }
    }


    public void setTemplate1(int index) {
        // Every template starts from the same base: showTopPending fills the header, and
        // pending_applyItem, pending_apply_number and pending_but are hidden. The views that only
        // template 8 shows (pending_applyItem_time, pending_apply_renewalPeriodsNum,
        // pending_money) are not reset here.
        showTopPending();
        pending_applyItem.setVisibility(View.GONE);
        pending_apply_number.setVisibility(View.GONE);
        pending_but.setVisibility(View.GONE);
        switch (index) {
            case 0://只展示一条简单的标题
                if (!TextUtils.isEmpty(order.getStatusUpdateRemarks())) {
                    pending_applyClass.setText(order.getStatusUpdateRemarks());
                }
                break;
            case 1://展示有标签的内容
                // Template 1 differs from template 0 only by setting the status name to 16, in
                // scaled pixels, the default unit of setTextSize.
                pending_name.setTextSize(16);
                if (!TextUtils.isEmpty(order.getStatusUpdateRemarks())) {
                    pending_applyClass.setText(order.getStatusUpdateRemarks());
                }
                break;

            case 2://展示签约时间等信息
                // From template 2 on, an empty value still writes its label, e.g. no sign date
                // gives just 签约时间：, so a row never keeps text from an earlier render.
                pending_applyItem.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getSignDate())) {
                    pending_applyClass.setText("签约时间：" + order.getSignDate());
                } else {
                    pending_applyClass.setText("签约时间：");
                }
                if (!TextUtils.isEmpty(order.getSignAddress())) {
                    pending_applyItem.setText("签约地点：" + order.getSignAddress());
                } else {
                    pending_applyItem.setText("签约地点：");
                }
                pending_apply_number.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getSignMethod())) {
                    pending_apply_number.setText("签单行政费：" + order.getSignMethod());
                } else {
                    pending_apply_number.setText("签单行政费：");
                }
                break;
            case 3://展示存在按钮的取消原因
                order_stast.setVisibility(View.VISIBLE);
                order_make_info.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(order.getStatusName())) {
                    order_tocontext.setText(order.getStatusName());
                }
                if (order.isCompletedInformation()) {
                    order_perfect_info.setText("提交预约");
                    order_perfect_info.setTextColor(Color.WHITE);
                    order_perfect_info.setBackgroundColor(Color.parseColor("#326ef3"));
                } else {
                    order_perfect_info.setText("完善订单信息");
                    order_perfect_info.setTextColor(Color.parseColor("#326ef3"));
                    order_perfect_info.setBackgroundResource(R.drawable.shape_blue_border_radius_4);
                }
                break;

            case 4://展示有LPOA的状态
                // Template 4 shows the LPOA value and the payment method, and pending_apply_number
                // stays hidden.
                pending_applyItem.setVisibility(View.VISIBLE);
                pending_applyClass.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getLpoa())) {
                    pending_applyClass.setText("LPOA：" + order.getLpoa());
                } else {
                    pending_applyClass.setText("LPOA：");
                }
                if (!TextUtils.isEmpty(order.getPayMethod())) {
                    pending_applyItem.setText("缴费方式：" + order.getPayMethod());
                } else {
                    pending_applyItem.setText("缴费方式：");
                }
                break;
            case 5://展示签字文件
                if (!TextUtils.isEmpty(order.getSignFileName())) {
                    pending_applyClass.setText("签字文件：" + order.getSignFileName());
                } else {
                    pending_applyClass.setText("签字文件：");
                }
                break;
            case 6://展示实际保费、目标保费和保单编号
                // Templates 6 and 9 fill the same three rows: real premium with a $ prefix, target
                // premium and policy number. Only template 6 shows pending_but for the rate
                // confirmation.
                pending_applyItem.setVisibility(View.VISIBLE);
                pending_apply_number.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getRealPremium())) {
                    pending_applyClass.setText("实际保费：$" + order.getRealPremium());
                } else {
                    pending_applyClass.setText("实际保费：$");
                }
                if (!TextUtils.isEmpty(order.getTargetPremium())) {
                    pending_applyItem.setText("目标保费：" + order.getTargetPremium());
                } else {
                    pending_applyItem.setText("目标保费：");
                }
                if (!TextUtils.isEmpty(order.getPolicyNumber())) {
                    pending_apply_number.setText("保单编号：" + order.getPolicyNumber());
                } else {
                    pending_apply_number.setText("保单编号：");
                }
                pending_but.setVisibility(View.VISIBLE);
                break;
            case 7: //服务完成的物流信息
                pending_applyItem.setVisibility(View.VISIBLE);
                pending_apply_number.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getExpressInformation())) {
                    pending_applyClass.setText("快递信息：" + order.getExpressInformation());
                } else {
                    pending_applyClass.setText("快递信息：");
                }
                if (!TextUtils.isEmpty(order.getNextPremiumExpirationDate())) {
                    pending_applyItem.setText("下期保费到期日：" + order.getNextPremiumExpirationDate());
                } else {
                    pending_applyItem.setText("下期保费到期日：");
                }
                if (!TextUtils.isEmpty(order.getNextPeriodPremium())) {
                    pending_apply_number.setText("下期应缴保费：" + order.getNextPeriodPremium());
                } else {
                    pending_apply_number.setText("下期应缴保费：");
                }
                break;
            case 8: //交易中的状态
                // Template 8 turns the rows into label and value pairs. The label rows get fixed
                // text in gray, and the values go into the separate time, count and money views.
                pending_applyItem.setVisibility(View.VISIBLE);
                pending_applyItem_time.setVisibility(View.VISIBLE);
                pending_apply_number.setVisibility(View.VISIBLE);
                pending_apply_renewalPeriodsNum.setVisibility(View.VISIBLE);
                pending_money.setVisibility(View.VISIBLE);
                pending_applyClass.setText("续保信息");
                pending_applyItem.setText("下期保费到期日");
                pending_applyItem.setTextColor(Color.parseColor("#666666"));
                if (!TextUtils.isEmpty(order.getNextPremiumExpirationDate())) {
                    pending_applyItem_time.setText(order.getNextPremiumExpirationDate());
                }
                pending_apply_number.setText("续保期数");
                pending_apply_number.setTextColor(Color.parseColor("#666666"));
                if (!TextUtils.isEmpty(order.getRenewalPeriodsNum())) {
                    pending_apply_renewalPeriodsNum.setText(order.getRenewalPeriodsNum());
                }
                // pending_time, which showTopPending filled with the status change date, is
                // overwritten with a label here, so this template does not show the date.
                pending_time.setText("续保总保费");
                pending_time.setTextColor(Color.parseColor("#666666"));
                pending_time.setTextSize(14);
                pending_money.setText("$" + order.getTotalRenewalPeriods());
                break;
            case 9://展示实际保费和目标保费
                pending_applyItem.setVisibility(View.VISIBLE);
                pending_apply_number.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getRealPremium())) {
                    pending_applyClass.setText("实际保费：$" + order.getRealPremium());
                } else {
                    pending_applyClass.setText("实际保费：$");
                }
                if (!TextUtils.isEmpty(order.getTargetPremium())) {
                    pending_applyItem.setText("目标保费：" + order.getTargetPremium());
                } else {
                    pending_applyItem.setText("目标保费：");
                }
                if (!TextUtils.isEmpty(order.getPolicyNumber())) {
                    pending_apply_number.setText("保单编号：" + order.getPolicyNumber());
                } else {
                    pending_apply_number.setText("保单编号：");
                }
                break;

        }
    }

    public void showTopPending() {
        // Fills the status header: the name and change date are written only when non-empty. The
        // process detail link's visibility follows isShowProcessDetail and is set again on every
        // render.
        order_make_info.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(order.getStatusName())) {
            pending_name.setText(order.getStatusName());
        }
        if (!TextUtils.isEmpty(order.getChangeStatusDate())) {
            pending_time.setText(order.getChangeStatusDate());
        }
        if (order.isShowProcessDetail()) {
            pending_details.setVisibility(View.VISIBLE);
        } else {
            pending_details.setVisibility(View.GONE);
        }
    }

}
