/*
 * Shows one advisor's order in detail and offers the actions that fit its current status. onCreate
 * reads the order number from the "intent_id" extra, and getData fetches the detail into body.
 * setViewData then fills the progress steps, shows the panel for the order status, fills the
 * shared fields and attaches most click listeners. onClick routes taps to sign links, the invest
 * dialog, file previews, document lists and the bank-info popup, while the title bar's right
 * button starts cancellation. body, golden, assToken, account_numbers and bank_names are shared
 * across these asynchronous callbacks, so each is null until its request or builder has run.
 */
package com.valvivo.itradeent.order;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.order.activity.OrderClientSelfOverActivity;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.AssToken;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.BankNonUs;
import com.prinotor.itrade.api.bean.jsonbean.BankUs;
import com.prinotor.itrade.api.bean.jsonbean.FileList;
import com.prinotor.itrade.api.bean.jsonbean.Golden;
import com.prinotor.itrade.api.bean.jsonbean.OrderParticulas;
import com.prinotor.itrade.api.bean.jsonbean.WireBank;
import com.prinotor.itrade.api.bean.postbody.CanlenOrder;
import com.prinotor.itrade.utils.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.api2.ApiConfig;
import dialog.DialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.links.AppUtils;
import app.links.Navigator;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import prinotor.com.admini.ittade.R;

/**
 * 我的订单 详情
 */
@Route(path = "/app/MyOrderParticulars")
public class MyOrderParticulars extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    /**
     * rb1 to rb4 are the four progress markers; setViewData checks and tints them from the first
     * onward, as far as the order status has reached.
     */
    @BindView(R.id.rb1)
    public RadioButton rb1;
    @BindView(R.id.rb2)
    public RadioButton rb2;
    @BindView(R.id.rb3)
    public RadioButton rb3;
    @BindView(R.id.rb4)
    public RadioButton rb4;

    /**
     * Step labels under rb1 to rb4; a label turns mainBlack once its step is reached.
     */
    @BindView(R.id.my_order_tv1)
    public TextView my_order_tv1;
    @BindView(R.id.my_order_tv2)
    public TextView my_order_tv2;
    @BindView(R.id.my_order_tv3)
    public TextView my_order_tv3;
    @BindView(R.id.my_order_tv4)
    public TextView my_order_tv4;
    /**
     * Connectors between steps; each turns blue when both neighbouring steps are reached, for
     * example view1 and view2 for "not_sign", where three steps are checked.
     */
    @BindView(R.id.myorder_view1)
    public View myorder_view1;
    @BindView(R.id.myorder_view2)
    public View myorder_view2;
    @BindView(R.id.myorder_view3)
    public View myorder_view3;

    /**
     * Status message panel, shown for "not_commit", "appointment", "not_sign" and "not_received".
     */
    @BindView(R.id.MyView1)
    public LinearLayout MyView1;
    @BindView(R.id.my_order_title)
    public TextView my_order_title;
    @BindView(R.id.my_order_parcontext)
    public TextView my_order_parcontext;

    /**
     * Shown only for "not_commit" and "appointment".
     */
    @BindView(R.id.MyView2)
    public LinearLayout MyView2;

    /**
     * Uploaded documents panel, shown when the order's file list is not empty.
     */
    @BindView(R.id.MyView3)
    public LinearLayout MyView3;
    @BindView(R.id.order_tax_rl)
    public RelativeLayout order_tax_rl;
    @BindView(R.id.relative_Investment)
    public RelativeLayout relative_Investment;
    @BindView(R.id.relative_report)
    public RelativeLayout relative_report;
    @BindView(R.id.MyMviewOrder)
    public LinearLayout MyMviewOrder;
    @BindView(R.id.my_order_data)
    public TextView my_order_data;
    /**
     * Payment method panel, shown only for "not_received".
     */
    @BindView(R.id.MyView4)
    public LinearLayout MyView4;
    /**
     * Shown only for "not_sign".
     */
    @BindView(R.id.MyView5)
    public LinearLayout MyView5;
    /**
     * Shown only for "received", together with the interest start date.
     */
    @BindView(R.id.MyView6)
    public LinearLayout MyView6;
    /**
     * Shown only for "voided".
     */
    @BindView(R.id.MyView7)
    public LinearLayout MyView7;
    /**
     * Audit failure panel, shown only for "audit_fail", with the reason and a send button.
     */
    @BindView(R.id.MyView8)
    public LinearLayout MyView8;
    @BindView(R.id.linear_my_order)
    public LinearLayout linear_my_order;

    /**
     * Becomes visible only when the file list holds a "PASSPORT" file.
     */
    @BindView(R.id.myorder_passport)
    public RelativeLayout myorder_passport;
    /**
     * Becomes visible when the file list holds an "ID_CARD" or "ID_CARD_REVERSE" file.
     */
    @BindView(R.id.myorder_identity)
    public RelativeLayout myorder_identity;

    /**
     * Null until the detail request returns a non-null result; the listeners that read it without
     * a check are attached only in setViewData, after it is set.
     */
    private OrderParticulas body;//订单体

    //填充侧滑的布局
    @BindView(R.id.myorder_linear)
    public LinearLayout myorder_linear;
    @BindView(R.id.my_btoomwiret)
    public LinearLayout my_btoomwiret;
    @BindView(R.id.my_topwiret)
    public LinearLayout my_topwiret;
    /**
     * Filled by HomePopWindow from the wire bank or the ACH bank and used in the shared guide URL;
     * null until the popup has been built.
     */
    private String account_numbers;
    private String bank_names;
    /**
     * The "CollectData" preferences, which supply the "code" and "mx_toke" values used by the URL
     * builders and the token request.
     */
    private SharedPreferences sp;
    @BindView(R.id.myOrder_but1)
    public Button myOrder_but1;
    @BindView(R.id.myorder_number)
    public TextView myorder_number;  //订单编号
    @BindView(R.id.myorder_product_name)
    public TextView myorder_product_name;//产品名称

    @BindView(R.id.myorder_first_name)
    public TextView myorder_first_name;//名字
    @BindView(R.id.myorder_tv_tzqx)
    public TextView myorder_tv_tzqx;//投资期限
    /**
     * Shows the investment term, or the property description for order type "2"; its label is
     * myorder_tv_tzqx.
     */
    @BindView(R.id.myorder_created_at)
    public TextView myorder_created_at;

    /**
     * Holds a label ("起息日期" or "预计总价"); the matching value goes into myorder_day.
     */
    @BindView(R.id.myorder_amount)
    public TextView myorder_amount;

    @BindView(R.id.myorder_day)
    public TextView myorder_day;

    @BindView(R.id.myorder_invest_name)
    public TextView myorder_invest_name;

    @BindView(R.id.myorder_invest_amount)
    public TextView myorder_invest_amount;//投资金额

    @BindView(R.id.myorder_phone)
    public TextView myorder_phone;//手机号码

    @BindView(R.id.myorder_commission)
    public TextView myorder_commission;//佣金说明

    @BindView(R.id.myorder_commission_amount)
    public TextView myorder_commission_amount;//佣金

    @BindView(R.id.myorder_advisor_name)
    public TextView myorder_advisor_name;//顾问名字
    @BindView(R.id.tv_created_at)
    public TextView tv_created_at;//下单时间
    @BindView(R.id.my_order_commission)
    public TextView my_order_commission;    //佣金
    @BindView(R.id.linear_file)
    public LinearLayout linear_file;    //文件

    @BindView(R.id.tv_audit_fail) public TextView tv_audit_fail;    //审核失败 具体原因显示
    @BindView(R.id.btn_audit_fail_send) public TextView btn_audit_fail_send;    //审核失败 发送给客户

    @BindView(R.id.my_order_par_tvcontext)
    public TextView my_order_par_tvcontext;//支付方式说明

    //id
    public String id;
    /**
     * Set by the myOrder_but1 token request just before dialog() runs; the dialog's cancel button
     * reads its token.
     */
    private AssToken assToken;
    /**
     * Bank details for wire orders, requested by getPopwData; it stays null until that response
     * arrives.
     */
    private Golden golden;


    /**
     * Status badge whose text, background and colour setViewData chooses by order status.
     */
    @BindView(R.id.myorder_tv)
    public TextView myorder_tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are loaded first because every later URL and token request reads from
        // them.
        sp = getSharedPreferences("CollectData", MODE_PRIVATE);
        // The activity must be started with extras holding "intent_id", the order number;
        // getExtras() is dereferenced here without a check.
        onStatistics("order_detail:init:visit", getIntent().getExtras().getString("intent_id"));
        initView();
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.myorder_particulars;
    }

    private void initView() {
        // The cancel button starts visible; setViewData hides it for "received" and "voided" and
        // keeps it for "audit_fail".
        titleBar.setTitle_text("订单详情");
        titleBar.setShow_right_button(true);
        titleBar.setRight_button_text("取消订单");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                // The right button does not cancel at once; it opens a confirmation first.
                showDiglog();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    private void getData() {
        // Reads the same "intent_id" extra that onCreate used, and keeps it in id.
        id = getIntent().getExtras().getString("intent_id");
        CanlenOrder order = new CanlenOrder();
        order.setOrder_number(id);
        // CanlenOrder only carries the order number here; the request receives just that string.
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderDetailOfAdvisor(order.getOrder_number()), new ToastCallback<OrderParticulas>() {
            @Override
            public void onResponse(OrderParticulas result) {
                super.onResponse(result);
                // On a null result body stays null and no status view or listener from setViewData
                // is set up.
                if (result != null) {
                    body = result;
                    setViewData();
                }
            }
        });
    }

    /**
     * Returns true only when the loaded product status is exactly "invest"; a missing body or any
     * other status returns false, and any other status also shows the "not on sale" alert.
     */
    private boolean investDialog() {
        if (body == null) return false;
        if (!body.getProduct_status().equals("invest")) {
            DialogHelper.init(this);
            DialogHelper.alert("产品为非在售状态，如有需要，请联系客服", new ActionHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }
            }).setButtons("知道了", "", "").show();
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_issue, R.id.myOrder_but1})
    @Override
    public void onClick(View v) {
        // Every tap is recorded before dispatch, including taps that then do nothing.
        ClickTracker.trackClick(v);
        // tv_issue and myOrder_but1 arrive through the @OnClick binding; the other ids arrive
        // through listeners that setViewData attaches.
        switch (v.getId()) {
            case R.id.tv_issue:
                app.common.DialogHelper.showOrderSignHint(activity);
                break;
            case R.id.myorder_linear:
                // Only wire and ACH orders have bank details to show; taps for other payment
                // methods do nothing.
                if (body.getPayment_method().equals("wire") || body.getPayment_method().equals("ach")) {
                    //popuwindow
                    HomePopWindow();
                    // HomePopWindow builds a new popup on each tap, so it reflects golden as it
                    // stands at that moment, and then the popup is anchored to the bottom of the
                    // main_order view.
                    mPopWindow.showAtLocation((View) findViewById(R.id.main_order), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.my_topwiret:  //二维码分享签署链接
                if (!investDialog()) return;
                if (body.getProduct_status().equals("soldout")) {
                    showToast("产品已售罄");
                    return;
                }
                // The sign link combines the stored "code" and "mx_toke" with the order's product,
                // type, number, investor type and phone.
                String url = UrlBuilder.buildSignLinkUrl(sp.getString("code", ""), body.getProduct_id(), body.getOrder_type(), body.getOrder_number(), sp.getString("mx_toke", ""), body.getInvestor_type(), body.getPhone());
                HashMap<String, String> map = new HashMap<>();
                map.put("desc", body.getProduct_name());
                map.put("rate", body.getReturn_rate());
                // The product name and return rate travel as "desc" and "rate" in the map; 1639 is
                // passed through as given.
                ActivityNavigator.openWebPage(this, 1639, "分享", url, map);
                break;
            case R.id.my_btoomwiret: //线下签约
                if (!investDialog()) return;
                if (body.getProduct_status().equals("soldout")) {
                    showToast("产品已售罄");
                    return;
                }
                // Same inputs as the shared sign link, but built into the offline signing URL.
                String string = UrlBuilder.buildOutLineSignUrl(sp.getString("code", ""), body.getProduct_id(), body.getOrder_type(), body.getOrder_number(), sp.getString("mx_toke", ""), body.getInvestor_type(), body.getPhone());
                HashMap<String, String> object = new HashMap<>();
                object.put("desc", body.getProduct_name());
                object.put("rate", body.getReturn_rate());
                ActivityNavigator.openWebPage(this, 1639, "线下签署", string, object);
                break;
            case R.id.myOrder_but1:  //投资
                if (!investDialog()) return;
                // A fresh token is requested on every tap, for the order's phone; the dialog opens
                // only if the response is non-null.
                enqueueCall(RetrofitClient.getService(ApiService.class).getAssToken(sp.getString("code", ""), body.getPhone()), new ToastCallback<AssToken>() {
                    @Override
                    public void onResponse(AssToken result) {
                        super.onResponse(result);
                        if (result != null) {
                            assToken = result;
                            dialog();
                        }
                    }
                });
                break;
            case R.id.myorder_passport: //护照
                // The inner break leaves only the loop, so just the first "PASSPORT" file in list
                // order is opened.
                for (int i = 0; i < body.getFile_list().size(); i++) {
                    if (body.getFile_list().get(i).getFile_type().equals("PASSPORT")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_title", "护照");  //标题
                        bundle.putString("intent_data", body.getFile_list().get(i).getFile_url()); //护照的图片
                        Navigator.navigateWithBundle(activity,"/order/OrderPreviewImgActivity", bundle);
                        break;
                    }
                }
                break;
            case R.id.myorder_identity: //身份证

                //身份证获取
                ArrayList<FileList> file_list = new ArrayList<>();
                // Front and reverse ID files are collected in list order, so which face comes
                // first depends on the order the server sends.
                for (int i = 0; i < body.getFile_list().size(); i++) {
                    if (body.getFile_list().get(i).getFile_type().equals("ID_CARD") || body.getFile_list().get(i).getFile_type().equals("ID_CARD_REVERSE")) {
                        file_list.add(body.getFile_list().get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("intent_title", "身份证");  //标题
                // The preview shows one picture from a URL string, so the first ID card file is
                // opened, as for the passport. The row shows only when such a file exists.
                bundle.putString("intent_data", file_list.get(0).getFile_url());
                Navigator.navigateWithBundle(activity,"/order/OrderPreviewImgActivity", bundle);
                break;
            case R.id.order_tax_rl: //合同管理
                // This row is clickable from the start, before the detail has loaded or when it failed.
                if (body == null) return;
                Bundle bundle1 = new Bundle();
                // The number passed as "id" tells the three entry rows apart: 1 for investment, 2
                // for the report and 3 for contracts.
                bundle1.putInt("id", 3);
                // The h5 flag is added only when documents exist; an empty list is still passed,
                // just without the flag.
                if (body.getDocument_list().size() != 0) {
                    bundle1.putBoolean(ApiConfig.h5TypeKey, true);
                }
                bundle1.putString("intent_title", "合同管理");
                bundle1.putSerializable("intent_data", (Serializable) body.getDocument_list());
                Navigator.navigateWithBundle(activity, "/order/OrderFileListActivity", bundle1);
                break;
            case R.id.relative_Investment:  //投资管理
                Bundle bundle2 = new Bundle();
                bundle2.putInt("id", 1);
                if (body.getDocument_list().size() != 0) {
                    bundle2.putBoolean(ApiConfig.h5TypeKey, true);
                }
                bundle2.putString("intent_title", "投资管理");
                bundle2.putSerializable("intent_data", (Serializable) body.getDocument_list());
                Navigator.navigateWithBundle(activity, "/order/OrderFileListActivity", bundle2);
                break;
            case R.id.relative_report: //认购完成报告
                Bundle bundle3 = new Bundle();
                bundle3.putInt("id", 2);
                if (body.getDocument_list().size() != 0) {
                    bundle3.putBoolean(ApiConfig.h5TypeKey, true);
                }
                bundle3.putString("intent_title", "认购完成报告");
                bundle3.putSerializable("intent_data", (Serializable) body.getDocument_list());
                Navigator.navigateWithBundle(activity, "/order/OrderFileListActivity", bundle3);
                break;
        }
    }

    private void setViewData() {
        // Both colours are looked up once and reused for every step, label and connector that the
        // status reaches.
        int states_rb = getResources().getColor(R.color.mainBlue3E);
        int text_color = getResources().getColor(R.color.mainBlack);
        //进度 ，已经点击了返回色值变为 蓝色不然为灰色 ；
        switch (body.getOrder_status()) {
            case "received":  //已经入金
                // Received orders can no longer be cancelled, so the right button is hidden.
                titleBar.setShow_right_button(false); //取消订单不见
                //订单详情
                linear_my_order.setVisibility(View.VISIBLE);
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                rb4.setChecked(true);
                setButtonTintList(rb1, states_rb);
                setButtonTintList(rb2, states_rb);
                setButtonTintList(rb3, states_rb);
                setButtonTintList(rb4, states_rb);
                //text
                my_order_tv1.setTextColor(text_color);
                my_order_tv2.setTextColor(text_color);
                my_order_tv3.setTextColor(text_color);
                my_order_tv4.setTextColor(text_color);
                //view
                myorder_view1.setBackgroundColor(states_rb);
                myorder_view2.setBackgroundColor(states_rb);
                myorder_view3.setBackgroundColor(states_rb);
                MyView6.setVisibility(View.VISIBLE);   //入金
                my_order_data.setText("产品的起息日期为:" + body.getStart_interest_day());
                myorder_tv.setText("已入金");
                myorder_tv.setBackgroundResource(R.drawable.shape_blue_border_radius_4);
                myorder_tv.setTextColor(getResources().getColor(R.color.mainBlue));
                // The commission shows only its whole part: "1234.56" becomes "1234", and "800" is
                // shown as is.
                if (AppUtils.isNotEmpty(body.getCommission_amount()) && !body.getCommission_amount().isEmpty()) {
                    String C_T = body.getCommission_amount();
                    if(C_T.contains(".")){
                        AppUtils.setTextIfNotEmpty(C_T.substring(0,C_T.indexOf(".")), my_order_commission);//佣金修改了金额；
                    }else {
                        AppUtils.setTextIfNotEmpty(C_T, my_order_commission);
                    }
                }
                break;
            // Both statuses share MyView1 and MyView2 and then branch on the exact status.
            case "not_commit": //等待提交 ，已预约
            case "appointment":
                MyView1.setVisibility(View.VISIBLE);
                MyView2.setVisibility(View.VISIBLE);
                // "not_commit" reaches two steps and hides the title; "appointment" reaches only
                // the first.
                if (body.getOrder_status().equals("not_commit")) {
                    my_order_title.setVisibility(View.GONE);
                    my_order_parcontext.setText("请申请合同,完成投资流程");
                    my_order_parcontext.setTextSize(16);
                    rb1.setChecked(true);
                    rb2.setChecked(true);
                    setButtonTintList(rb1, states_rb);
                    setButtonTintList(rb2, states_rb);
                    my_order_tv1.setTextColor(text_color);
                    my_order_tv2.setTextColor(text_color);
                    myorder_view1.setBackgroundColor(states_rb);
                    myorder_tv.setText("合同申请");

                } else {  //预约
                    rb1.setChecked(true);
                    setButtonTintList(rb1, states_rb);
                    my_order_tv1.setTextColor(text_color);
                    // The appointment message names the order number and the product.
                    my_order_parcontext.setText("您已成功预约订单编号为" + body.getOrder_number() + "的" + body.getProduct_name() + "，可直接点击生成合同完成操作，或等待您的客户确认后继续购买");
                    myorder_tv.setText("预约");
                }
                break;
            case "not_sign": //待 签署
                MyView1.setVisibility(View.VISIBLE);
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                setButtonTintList(rb1, states_rb);
                setButtonTintList(rb2, states_rb);
                setButtonTintList(rb3, states_rb);
                my_order_tv1.setTextColor(text_color);
                my_order_tv2.setTextColor(text_color);
                my_order_tv3.setTextColor(text_color);
                myorder_view1.setBackgroundColor(states_rb);
                myorder_view2.setBackgroundColor(states_rb);
                MyView5.setVisibility(View.VISIBLE);
                myorder_tv.setText("待签署");
                break;
            case "not_received": //待入金
                MyView1.setVisibility(View.VISIBLE);
                rb1.setChecked(true);
                rb2.setChecked(true);
                rb3.setChecked(true);
                setButtonTintList(rb1, states_rb);
                setButtonTintList(rb2, states_rb);
                setButtonTintList(rb3, states_rb);
                my_order_tv1.setTextColor(text_color);
                my_order_tv3.setTextColor(text_color);
                my_order_tv2.setTextColor(text_color);
                myorder_view1.setBackgroundColor(states_rb);
                myorder_view2.setBackgroundColor(states_rb);
                myorder_tv.setText("待入金");
                MyView4.setVisibility(View.VISIBLE);   //待入金打款方式加上  其他状态隐藏
                // ACH and wire also reveal myorder_linear, the row whose tap opens the bank popup;
                // alipay and bank_transf show text only, and any other method shows an error hint.
                switch (body.getPayment_method()) {
                    case "ach":
                        myorder_linear.setVisibility(View.VISIBLE);
                        String info = "客户已经成功签约并选择使用ACH自动扣款。我们的服务经理将与您联系确认使用自动扣款,确认后的 1-3 后款项会自动到账，无需客户操作打款。\n" +
                                "如需终止ACH自动扣款,请联系您的服务经理。";
                        AppUtils.setTextIfNotEmpty(info, my_order_par_tvcontext);
                        break;
                    case "alipay":
                        String info1 = "客户已经成功签约并选择使用支付宝支付。请您提示客户完成订单支付。";
                        AppUtils.setTextIfNotEmpty(info1, my_order_par_tvcontext);
                        break;
                    case "wire":
                        myorder_linear.setVisibility(View.VISIBLE);
                        String info2 = "客户已经成功签约并选择使用电汇（wire）支付，请引导客户以银行电汇的方式汇款至以下账户。";
                        AppUtils.setTextIfNotEmpty(info2, my_order_par_tvcontext);
                        break;
                    case "bank_transf":
                        String info3 = "*签约并选择使用转账汇款时，请汇款至以下账户。您转账成功后，我们会在1-2个工作日确认，如需收据，请联系您的理财师。" +
                                "银行：招商银行北京北苑路支行\n" +
                                "账户：0000 0000 0000 000\n" +
                                "公司名：示例公司";
                        AppUtils.setTextIfNotEmpty(info3, my_order_par_tvcontext);
                        break;
                    default:
                        AppUtils.setTextIfNotEmpty("当前支付信息异常，请联系理财师！", my_order_par_tvcontext);
                        break;
                }
                break;
            //已取消
            case "voided":
                titleBar.setShow_right_button(false); //取消订单不见
                MyView7.setVisibility(View.VISIBLE);
                myorder_tv.setText("已取消");
                myorder_tv.setBackgroundResource(R.drawable.shape_64_border_radius_4);
                myorder_tv.setTextColor(getResources().getColor(R.color.mainGray88));
                break;

            //添加待审核失败会走这里
            case "audit_fail":
                // Unlike "voided", a failed audit keeps the cancel button.
                titleBar.setShow_right_button(true); //取消订单显示
                MyView8.setVisibility(View.VISIBLE);
                // The send button gets its listener only here, so it responds only for
                // "audit_fail".
                btn_audit_fail_send.setOnClickListener(view -> shareFailedOrder(view));
                tv_audit_fail.setText(body.getFailed_remark_desc());
                // The badge uses the server's status description rather than a fixed label.
                myorder_tv.setText(body.getOrder_status_desc());
                myorder_tv.setBackgroundResource(R.drawable.shape_ff0112_border_radius_4);
                myorder_tv.setTextColor(getResources().getColor(R.color.color_ff0112));
                break;
        }
        // The shared order summary is shown for every status.
        MyMviewOrder.setVisibility(View.VISIBLE);
        //图片的显示 passport 是护照
        if (body.getFile_list().size() != 0) {
            MyView3.setVisibility(View.VISIBLE);
            for (int j = 0; j < body.getFile_list().size(); j++) {
                if (body.getFile_list().get(j).getFile_type().equals("ID_CARD") || body.getFile_list().get(j).getFile_type().equals("ID_CARD_REVERSE")) {
                    myorder_identity.setVisibility(View.VISIBLE);
                } else if (body.getFile_list().get(j).getFile_type().equals("PASSPORT")) {
                    myorder_passport.setVisibility(View.VISIBLE);
                }
            }
        }
        AppUtils.setTextIfNotEmpty(body.getOrder_number(), myorder_number);
        AppUtils.setTextIfNotEmpty(body.getProduct_name(), myorder_product_name);
        AppUtils.setTextIfNotEmpty(body.getFirst_name() + " " + body.getLast_name(), myorder_first_name);
        // The constant is compared first, so a null order type falls through to the investment
        // layout.
        if ("2".equals(body.getOrder_type())) {  //获取不动产的类型
            AppUtils.setTextIfNotEmpty("房产信息", myorder_tv_tzqx);
            // With area "89" the line reads number, name, direction and "89㎡"; with an empty area
            // the unit is left off.
            if (!TextUtils.isEmpty(body.getArea())) {
                AppUtils.setTextIfNotEmpty(body.getNumber() + " " + body.getName() + " " + body.getTowards() + " " + body.getArea() + "㎡", myorder_created_at);
            } else {
                AppUtils.setTextIfNotEmpty(body.getNumber() + " " + body.getName() + " " + body.getTowards() + " " + body.getArea(), myorder_created_at);
            }
            AppUtils.setTextIfNotEmpty("预计总价", myorder_amount);
            AppUtils.setTextIfNotEmpty(body.getAmount(), myorder_day);
            AppUtils.setTextIfNotEmpty("订金", myorder_invest_name);
        } else {
            AppUtils.setTextIfNotEmpty("投资期限", myorder_tv_tzqx);
            AppUtils.setTextIfNotEmpty(body.getInvest_term(), myorder_created_at);
            AppUtils.setTextIfNotEmpty("起息日期", myorder_amount);
            AppUtils.setTextIfNotEmpty(body.getStart_interest_day(), myorder_day);
            AppUtils.setTextIfNotEmpty("投资金额", myorder_invest_name);
        }
        if (AppUtils.isNotEmpty(body.getInvest_amount())) {
            AppUtils.setTextIfNotEmpty(body.getInvest_amount(), myorder_invest_amount);
        }

        //手机号码
        AppUtils.setTextIfNotEmpty(body.getPhone(), myorder_phone);
        //佣金说明
        myorder_commission.setText(body.getCommission_str());
        //佣金
        if (AppUtils.isNotEmpty(body.getCommission_amount()) && !body.getCommission_amount().isEmpty()) {
            String C_T = body.getCommission_amount();
            if(C_T.contains(".")){
                AppUtils.setTextIfNotEmpty(C_T.substring(0,C_T.indexOf(".")), myorder_commission_amount);//佣金修改了金额；
            }else {
                AppUtils.setTextIfNotEmpty(C_T, myorder_commission_amount);
            }
        }
        //顾问名字
        AppUtils.setTextIfNotEmpty(body.getAdvisor_name(), myorder_advisor_name);
        //创建下单时间
        AppUtils.setTextIfNotEmpty("下单时间:" + body.getCreated_at(), tv_created_at);  //下单时间形式

        //侧滑的显示
        myOrder_but1.setOnClickListener(this);
        myorder_linear.setOnClickListener(this);  //填充其他的界面
        my_topwiret.setOnClickListener(this);   // 二维码签署客户
        my_btoomwiret.setOnClickListener(this);   //线下签署
        myorder_identity.setOnClickListener(this);
        myorder_passport.setOnClickListener(this);    // 护照
        relative_Investment.setOnClickListener(this);
        relative_report.setOnClickListener(this);
        //打款方式 银行信息
        if (body.getPayment_method().equals("wire")) {
            getPopwData();
        }
        linear_file.setVisibility(View.VISIBLE); //合同信息
    }

    private void dialog() {
        // Logs the contract-apply click with the order number from the extras.
        onStatistics("order_detail:apply_contract:click", getIntent().getExtras().getString("intent_id"));
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The content view is set after show(), because an AlertDialog installs its own layout
        // when first shown, and that would replace one set earlier.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.dialog);
        // The buttons are looked up after setContentView; before it they would not be found.
        Button btn_cancel = alertDialog.findViewById(prinotor.com.admini.ittade.R.id.btn_cancel);
        Button btn_ok = alertDialog.findViewById(R.id.btn_ok);
        //代表用户是mx
        if (body.getPhone().contains("mx")) {
            btn_ok.setClickable(false);  //禁止点击
            btn_ok.setEnabled(false);
            btn_ok.setTextColor(Color.parseColor("#666666"));
            btn_ok.setBackgroundResource(R.drawable.but_gree_shape);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                alertDialog.dismiss();
                // This path needs assToken, which the token request always sets before dialog() is
                // called.
                String url = UrlBuilder.buildProcessInvestUrl(sp.getString("code", ""), body.getProduct_id(), body.getOrder_type(), body.getOrder_number(),
                        assToken.getToken(), "",
                        body.getInvestor_type(), body.getPhone());
                ActivityNavigator.openBrowserPage(activity, "投资", url);
            }
        });
        //点击投资的
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                alertDialog.dismiss();

                Bundle bundle = new Bundle();
                // The invest page URL travels under the "intent_type" key to the self-service
                // screen.
                bundle.putString("intent_type", UrlBuilder.buildInvestPageUrl(body.getPhone(), body.getProduct_id(), body.getOrder_type()));
                ActivityNavigator.launchActivity(activity, OrderClientSelfOverActivity.class, bundle);
            }
        });
    }

    private void showDiglog() {
        // Logs the cancel click with the order number before the confirmation appears.
        onStatistics("order_detail:cancle_button:click", getIntent().getExtras().getString("intent_id"));
        DialogHelper.init(this);
        DialogHelper.confirm("确定取消该订单？", new ActionHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                //接口调用取消
                CanlenOrder(getIntent().getExtras().getString("intent_id"));
            }

        }).setButtons("取消", "确定", "").show();
    }

    private void CanlenOrder(String id) {
        CanlenOrder order = new CanlenOrder();
        order.setOrder_number(id);
        // The order number goes in the request body here, whereas getData passes it as a bare
        // string.
        enqueueCall(RetrofitClient.getService(ApiService.class).cancelOrderByAdvisor(order), new ToastCallback<String>() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                if (result != null) {
                    // Only the exact string "true" counts as success; any other reply leaves the
                    // screen open with no further feedback from this code.
                    if (result.equals("true")) {
                        //返回订单
                        DialogHelper.init(activity);
                        DialogHelper.alert("取消成功", new ActionHandler() {
                            @Override
                            public void onStart() {
                                // The success alert closes the detail screen from its onStart
                                // callback.
                                finish();
                            }

                            @Override
                            public void onStop() {

                            }
                        }).setButtons("确定", "", "").show();
                    }
                }

            }
        });
    }

    private void getPopwData() {
        // Asynchronous; a popup built before this returns shows no wire details.
        enqueueCall(RetrofitClient.getService(ApiService.class).getBankInfoByInvestor(body.getProduct_id(), body.getInvestor_type()), new ToastCallback<Golden>() {
            @Override
            public void onResponse(Golden result) {
                super.onResponse(result);
                if (result != null) {
                    golden = result;
                }
            }
        });
    }

    //侧滑的布局
    private View conentView;
    /**
     * Null until HomePopWindow runs, so showPopupWindow must not be called before it.
     */
    private PopupWindow mPopWindow;

    //银行信息弹窗
    public void HomePopWindow() {
        // Inflates a new popup layout on each call and fills the wire or ACH section according to
        // the order's payment method.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        conentView = mLayoutInflater.inflate(R.layout.popuwindow_order, null);
        // Created focusable and full-size; the height is later reduced to WRAP_CONTENT.
        mPopWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);  //设置
        //初始化所有的控件
        ImageView popw_colse = conentView.findViewById(R.id.popw_win_colse);
        LinearLayout show_wire = conentView.findViewById(R.id.show_wire);
        LinearLayout show_ach = conentView.findViewById(R.id.show_ach);
        //公用的
        TextView account_name = conentView.findViewById(R.id.account_name);  //客户的账户名称
        TextView item_popw = conentView.findViewById(R.id.item_popw); //头部的显示
        //线下电汇
        TextView account_address = conentView.findViewById(R.id.account_address);
        TextView bank_name = conentView.findViewById(R.id.bank_name);
        TextView bank_address = conentView.findViewById(R.id.bank_address);
        TextView account_number = conentView.findViewById(R.id.account_number);
        TextView remark = conentView.findViewById(R.id.remark);
        TextView routing_number = conentView.findViewById(R.id.routing_number);
        TextView swift_code = conentView.findViewById(R.id.swift_code);
        //自动化扣款
        TextView ach_bank_name = conentView.findViewById(R.id.ach_bank_name);
        TextView ach_bank_address = conentView.findViewById(R.id.ach_bank_address);
        TextView ach_swift_code = conentView.findViewById(R.id.ach_swift_code);
        TextView ach_account_number = conentView.findViewById(R.id.ach_account_number);
        TextView ach_payment_method = conentView.findViewById(R.id.ach_payment_method);
        //底部的按钮
        Button but_mcweix = conentView.findViewById(R.id.popuwindow_but);
        //按钮布局
        RelativeLayout relayout_popu = conentView.findViewById(R.id.relayout_popu);

        if (body.getPayment_method().equals("wire")) {
            item_popw.setText("客户汇款银行信息");
            show_wire.setVisibility(View.VISIBLE);
            // If golden has not arrived, the wire fields keep their layout text and
            // account_numbers and bank_names stay as they were.
            if (AppUtils.isNotNull(golden))
            {
                WireBank wire_bank = golden.getWire_bank();
                //用于带入下一页面
                account_numbers = wire_bank.getAccount_number();
                bank_names = wire_bank.getBank_name();
                 account_name.setText(golden.getWire_bank().getAccount_name());
                 account_address.setText(golden.getWire_bank().getAccount_address());
                 bank_name.setText(golden.getWire_bank().getBank_name());
                 bank_address.setText(golden.getWire_bank().getBank_address());
                 account_number.setText(golden.getWire_bank().getAccount_number());
                 remark.setText(golden.getWire_bank().getRemark());
                 routing_number.setText(golden.getWire_bank().getRouting_number());
                 swift_code.setText(golden.getWire_bank().getSwift_code());
            }

        } else if (body.getPayment_method().equals("ach")) {
            item_popw.setText("客户预留银行信息");
            show_ach.setVisibility(View.VISIBLE);
            // Only "US" and "NON_US" bank types fill the ACH fields; any other value leaves them
            // blank.
            if (body.getBank_type().equals("US")) {
                BankUs bank_us = body.getBank_us();
                account_numbers = bank_us.getAccount_number();
                bank_names = bank_us.getBank_name();
                ach_bank_name.setText(bank_us.getBank_name());
                ach_bank_address.setText(bank_us.getBank_address());
                ach_swift_code.setText(bank_us.getSwift_code());
                // Reuses the account number just stored, so the field and the share URL match.
                ach_account_number.setText(account_numbers);
                ach_payment_method.setText(body.getPayment_method());
            } else if (body.getBank_type().equals("NON_US")) {
                BankNonUs bank_non_us = body.getBank_non_us();
                account_numbers = bank_non_us.getAccount_number();
                bank_names = bank_non_us.getBank_name();
                ach_bank_name.setText(bank_non_us.getBank_name());
                ach_bank_address.setText(bank_non_us.getBank_address());
                ach_swift_code.setText(bank_non_us.getSwift_code());
                ach_account_number.setText(account_numbers);
                ach_payment_method.setText(body.getPayment_method());
            }

        }
        //关闭
        popw_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                mPopWindow.dismiss();
            }
        });
        // Tapping the surrounding layout also closes the popup.
        relayout_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                mPopWindow.dismiss();
            }
        });
        //分享
        but_mcweix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The guide is shared only when the commission text is not empty; the popup closes
                // either way.
                if (AppUtils.isNotEmpty(body.getCommission_str())) {
                    String url = UrlBuilder.buildInvestSuccessUrl(body.getProduct_id(), body.getInvestor_type(), body.getPayment_method(), account_numbers, body.getOrder_number(), body.getProduct_name(), bank_names);
                    // The message names the advisor, the product and the expected annual return.
                    String desc = body.getAdvisor_name() + "给您发的入金指南\n" + "产品:" + body.getProduct_name() + "\n" + "预计年化:" + body.getReturn_rate();
                    WeChatShare.shareWebpage("恭喜您完成认购", desc, R.mipmap.ic_launcher_itrade, url, "only");
                }
                mPopWindow.dismiss();
            }
        });

        // These settings override the constructor's full height with WRAP_CONTENT and let outside
        // touches reach the window.
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();
        // On older Android versions a PopupWindow dismisses on outside touch only when it has a
        // background, so a transparent one is set.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置背景透明
        mPopWindow.setBackgroundDrawable(dw);

    }

    /**
     * 设置RadioButton的按钮着色
     */
    public void setButtonTintList(RadioButton radioButton, int states) {
        // Tint lists exist only from API 21; on older devices the markers keep their default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21以上
            radioButton.setButtonTintList(ColorStateList.valueOf(states));
        }
    }

    public void showPopupWindow(View parent) {
        // Acts as a toggle: a hidden popup is shown and a visible one is dismissed.
        if (!mPopWindow.isShowing()) {
            // 以下拉方式显示popupwindow
            if (Build.VERSION.SDK_INT >= 19) {
                // The x offset is the anchor's layout width parameter, so an anchor with a fixed
                // 200 px width shifts the popup 200 px to the right.
                mPopWindow.showAsDropDown(parent, parent.getLayoutParams().width, 5, Gravity.BOTTOM);
            } else {
                mPopWindow.showAtLocation(parent, Gravity.BOTTOM, parent.getLayoutParams().width, 5);
            }
        } else {
            mPopWindow.dismiss();
        }
    }

    /**
     * 审核失败 点击发送按钮分享给客户
     */
    private void shareFailedOrder(View view) {
        // Shares the failure reason and the investor's resubmission link so the client can correct
        // the order.
        Share_Info share_info = new Share_Info();
        share_info.setShare_desc(body.getFailed_remark_desc());  // 描述
        // No client avatar is available, so an empty image is passed.
        share_info.setShare_head_img(""); //头像 没有客户的头像，不展示
        share_info.setShare_title("认购失败 | 请修改后重新提交");
        share_info.setShare_url(body.getInvestor_recommit_investor_info_url());
        // "only" is passed to the share helper as given.
        WeChatShare2.shareWebpage(share_info, "only");
    }
}
