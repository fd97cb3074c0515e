/*
 * Shows the detail page for one product. initView restores the product from the fragment
 * arguments. bindProductInfo then fills the header, eight label/value rows chosen by product type,
 * two highlight blocks and a related-article list. loadChatInfo separately fetches the chat-room
 * summary and a message marquee. The product object is the shared state that every handler reads,
 * while chatGroup and highlightsText are filled later by the chat response and by
 * showProductHighlights, and the click handlers that open chat or copy highlights depend on them.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.jsonbean.HomeCircle;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Insurance_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdInvestment_Required_Documents;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.ui.activity.my.CommissionParticular;
import com.valvivo.itradeent.home.MultiDelegateAdapter;
import com.xj.marqueeview.MarqueeView;

import app.api.ApiService;

import chat.ChatGroupNavigator;

import app.common.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;

import dialog.DialogHelper;

import app.media.ParticularsCache;

import app.util.ScreenUtils2;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;

import app.links.AppUtils;

import app.net.ToastCallback;

import app.ui.callback.ActionHandler;

import tracking.ClickTracker;

@SuppressLint("ValidFragment")
public class PrdDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in initView from the arguments. When it cannot be restored it stays null, and
     * initView then starts none of the methods that read it.
     */
    private TrdParticulars particulars;

    /**
     * ButterKnife injects these views from the layout returned by getLayout, so they are null
     * until binding has taken place.
     */
    @BindView(R.id.id_product_name)
    public TextView id_product_name;

    @BindView(R.id.home_tv_im_info)
    public TextView home_tv_im_info;
    @BindView(R.id.id_product_tzbd)
    public TextView id_product_tzbd;
    @BindView(R.id.trd_has_video)
    public ImageView trd_has_video;
    @BindView(R.id.trd_train)
    public LinearLayout trd_train;

    @BindView(R.id.id_product_imglogo)
    public ImageView id_product_imglogo;

    @BindView(R.id.Linearlayout_text)
    public LinearLayout Linearlayout_text;

    @BindView(R.id.Linearlayout_top_text)
    public TextView Linearlayout_top_text;

    @BindView(R.id.id_td_product_return_rate)
    public TextView id_td_product_return_rate;

    @BindView(R.id.id_product_tv_documents)
    public TextView id_product_tv_documents;

    @BindView(R.id.id_product_commission)
    public TextView id_product_commission;

    @BindView(R.id.trd_investmen_title)
    public TextView trd_investmen_title;

    @BindView(R.id.trd_top_investment)
    public LinearLayout trd_top_investment;

    @BindView(R.id.trd_top_cope)
    public LinearLayout trd_top_cope;

    @BindView(R.id.ll_commission)
    public LinearLayout ll_commission;

    @BindView(R.id.trd_product_lin)
    public LinearLayout trd_product_lin;

    @BindView(R.id.id_td_zgyjb_name)
    public TextView id_td_zgyjb_name;
    /**
     * Made visible in bindProductInfo for every product type except 3 and 5, together with the
     * logo load and the edit hint.
     */
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    /**
     * These four rows are hidden together for types 3 and 5, and then the commission-ratio row
     * among them is shown again.
     */
    @BindView(R.id.linearlayou_kf)
    public LinearLayout linearlayou_kf;
    @BindView(R.id.linearlayou_zd)
    public LinearLayout linearlayou_zd;
    @BindView(R.id.linearlayou_zgyjbl)
    public RelativeLayout linearlayou_zgyjbl;
    @BindView(R.id.linearlayou_zx)
    public LinearLayout linearlayou_zx;

    /**
     * Each row pairs a label view (the *_name field) with a value view (the *_names field).
     * bindProductInfo rewrites both per product type, so one layout serves every type.
     */
    @BindView(R.id.id_td_xq_names)
    public TextView id_td_xq_names;

    @BindView(R.id.id_td_xq_name)
    public TextView id_td_xq_name;

    @BindView(R.id.id_td_qx_names)
    public TextView id_td_product_qx_names;

    @BindView(R.id.id_td_qx_name)
    public TextView id_td_product_qx_name;

    @BindView(R.id.id_td_cp_names)
    public TextView id_td_cp_names;

    @BindView(R.id.id_td_cp_name)
    public TextView id_td_cp_name;

    @BindView(R.id.id_td_sg_names)
    public TextView id_td_sg_names;

    @BindView(R.id.id_td_sg_name)
    public TextView id_td_sg_name;

    @BindView(R.id.id_td_fy_names)
    public TextView id_td_fy_names;

    @BindView(R.id.id_td_fy_name)
    public TextView id_td_fy_name;

    @BindView(R.id.id_td_hg_names)
    public TextView id_td_hg_names;

    @BindView(R.id.id_td_hg_name)
    public TextView id_td_hg_name;

    @BindView(R.id.id_td_qt_names)
    public TextView id_td_qt_names;

    @BindView(R.id.id_td_qt_name)
    public TextView id_td_qt_name;

    @BindView(R.id.id_td_kf_names)
    public TextView id_td_kf_names;

    @BindView(R.id.id_td_kf_name)
    public TextView id_td_kf_name;

    @BindView(R.id.trdhouse_reView)
    public RecyclerView trdhouse_reView;

    /**
     * Created in setupRecyclerView before loadRelevantInfo is started, so the response callback
     * always finds it set.
     */
    public RelevantInfoAdapter relevantInfoAdapter;

    @BindView(R.id.marqueeLin)
    public LinearLayout marqueeLin;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;

    @BindView(R.id.tv_edit_hint)
    public TextView tv_edit_hint;

    /**
     * Requests articles tied to this product by type and id, with the fixed arguments 1 and 10.
     * The section is shown only when the returned list has items. An empty list hides it and swaps
     * in a fresh empty list, so no earlier rows stay on screen.
     */
    private void loadRelevantInfo(){
        request(RetrofitClient.getService(ApiService.class).getProductArticleList(particulars.getProduct_type(),particulars.getId(),1,10),new ToastCallback<HomeHotLIst<List<HomeCircle>>>(){
            @Override
            public void onResponse(HomeHotLIst<List<HomeCircle>> data) {
                super.onResponse(data);
                if (data.getList().size()!=0){
                    trd_product_lin.setVisibility(View.VISIBLE);
                    relevantInfoAdapter.setNewData(data.getList());
                }else {
                    trd_product_lin.setVisibility(View.GONE);
                    relevantInfoAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }


    /**
     * Stores the product as fragment arguments through ParticularsCache, in the form that initView
     * reads back with getParticularsFromBundle.
     */
    public static PrdDetailsFragment newInstance(TrdParticulars particulars) {
         PrdDetailsFragment f = new  PrdDetailsFragment();
        f.setArguments(ParticularsCache.getInstance().toBundle(particulars));
        return f;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_td_product;
    }

    private void bindProductInfo() {
        tv_edit_hint = findView(R.id.tv_edit_hint);
        if (this.particulars == null) {
            return;
        }
        // Types 1 and 4 offer the investment documents link and all others hide it.
        // getProduct_type is dereferenced directly here and below, so it must be non-null.
        if (this.particulars.getProduct_type().equals("1") || this.particulars.getProduct_type().equals("4")) {
            id_product_tv_documents.setVisibility(View.VISIBLE);
        } else {
            id_product_tv_documents.setVisibility(View.GONE);
        }
        // Types 3 and 5 use a fixed feature image. Every other type loads the remote logo when one
        // is given and shows the extra container. The edit icon appears on the hint only when the
        // commission can float, which matches the ll_commission click opening the editor only in
        // that case.
        if (this.particulars.getProduct_type().equals("3") || this.particulars.getProduct_type().equals("5")) {
            id_product_imglogo.setImageResource(R.mipmap.bg_trd_feature);
        } else {
            if (AppUtils.isNotEmpty(this.particulars.getLogo())) {
                Glide.with(getActivity()).load(this.particulars.getLogo()).into(this.id_product_imglogo);
            }
            linearLayout.setVisibility(View.VISIBLE);
            if (this.particulars.isIs_support_cmn_float()) {
                tv_edit_hint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_edit_paint, 0);
            } else {
                tv_edit_hint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Return rate, name and term are written only when non-empty, so otherwise the layout's
        // own text stays. The commission string is always written.
        if (AppUtils.isNotEmpty(this.particulars.getReturn_rate())) {
            id_td_product_return_rate.setText(this.particulars.getReturn_rate());
        }
        id_product_commission.setText(this.particulars.getCommission_str());
        if (AppUtils.isNotEmpty(this.particulars.getName())) {
            id_product_name.setText(this.particulars.getName());
        }
        if (AppUtils.isNotEmpty(this.particulars.getInvest_term())) {
            id_product_tzbd.setText(this.particulars.getInvest_term());
        }
        if (this.particulars.isIs_show_train_button()) {
            trd_train.setVisibility(View.VISIBLE);// 内部培训材料
        } else {
            trd_train.setVisibility(View.GONE);
        }
        if (this.particulars.isHas_product_video()) {
            trd_has_video.setVisibility(View.VISIBLE);
        } else {
            trd_has_video.setVisibility(View.GONE);
        }
        // All values are read up front for every type. So getFinance_extend,
        // getFinance_estate_desc, getFinance_insurance_extend and getFinance_immigrant_extend must
        // each return a non-null object, even when the switch below does not use it.
        String name = particulars.getName();// 项目名称
        String investTerm = particulars.getInvest_term();// 投资期限
        String start_interest_day = particulars.getStart_interest_day();// 产品起息日
        String redeem_time = particulars.getFinance_extend().getRedeem_time();// 申购赎回
        String fee = particulars.getFinance_extend().getFee();// 费用
        String qualified_investor = particulars.getFinance_extend().getQualified_investor(); // 合格投资者
        String minimum_invest_amount = particulars.getMinimum_invest_amount();// 起投金额
        String end_sale_day = particulars.getEnd_sale_day();// 开放期

        String project_area = particulars.getFinance_estate_desc().getProject_area();// 项目面积
        String property_type = particulars.getFinance_estate_desc().getProperty_type();// 项目性质
        String developer = particulars.getFinance_estate_desc().getDeveloper();// 项目开发商
        String address = particulars.getFinance_estate_desc().getAddress();// 项目位置
        String compete_date = particulars.getFinance_estate_desc().getCompete_date();// 项目完工期

        String insurance_company = particulars.getFinance_insurance_extend().getInsurance_company();// 保险公司

        String cycle_time = particulars.getFinance_immigrant_extend().getCycle_time();// 办理周期
        String service_fee = particulars.getFinance_immigrant_extend().getService_fee();// 服务费
        String invest_amount_requirement = particulars.getFinance_immigrant_extend().getInvest_amount_requirement();// 投资金额
        String immigration_type = particulars.getFinance_immigrant_extend().getImmigration_type();// 移民类型
        String resident_requirement = particulars.getFinance_immigrant_extend().getResident_requirement();// 居住要求
        String deposit = particulars.getFinance_estate_desc().getDeposit();// 保证金

        // Fills the same eight rows with labels and values that depend on the type, and any other
        // type code leaves the layout defaults. For example, type 2 puts the project area in the
        // second row and the deposit in the seventh.
        switch (particulars.getProduct_type()) {
            case "1":// 金融
                id_td_xq_name.setText("产品名称");
                id_td_xq_names.setText(name);
                id_td_product_qx_name.setText("产品期限");
                id_td_product_qx_names.setText(investTerm);
                id_td_cp_name.setText("产品起息日");
                id_td_cp_names.setText(start_interest_day);
                id_td_sg_name.setText("申购赎回");
                id_td_sg_names.setText(redeem_time);
                id_td_fy_name.setText("费用");
                id_td_fy_names.setText(fee);
                id_td_hg_name.setText("合格投资人");
                id_td_hg_names.setText(qualified_investor);
                id_td_qt_name.setText("起投金额");
                id_td_qt_names.setText(minimum_invest_amount);
                id_td_kf_name.setText("本期打款截止日期");
                id_td_kf_names.setText(end_sale_day);
                break;
            case "2":// 地产
                id_td_xq_name.setText("项目名称");
                id_td_xq_names.setText(name);
                id_td_product_qx_name.setText("项目面积");
                id_td_product_qx_names.setText(project_area);
                id_td_cp_name.setText("项目性质");
                id_td_cp_names.setText(property_type);
                id_td_sg_name.setText("项目开放商");
                id_td_sg_names.setText(developer);
                id_td_fy_name.setText("项目位置");
                id_td_fy_names.setText(address);
                id_td_hg_name.setText("项目完工期");
                id_td_hg_names.setText(compete_date);
                id_td_qt_name.setText("保证金");
                id_td_qt_names.setText(deposit);
                id_td_kf_name.setText("开放期");
                id_td_kf_names.setText(end_sale_day);
                break;
            // Types 3 and 5 fill only the first four rows, taking the optional values from the
            // insurance extension and writing them only when non-empty.
            case "3":
            case "5":
                TrdFinance_Insurance_Extend info = particulars.getFinance_insurance_extend();
                id_td_xq_name.setText("产品名称");
                id_td_xq_names.setText(name);
                id_td_product_qx_name.setText("投保年限");
                if (AppUtils.isNotEmpty(info.getPayment_years())) {
                    id_td_product_qx_names.setText(info.getPayment_years());
                }
                id_td_cp_name.setText("保险公司");
                id_td_cp_names.setText(insurance_company);
                id_td_sg_name.setText("投保年龄");
                if (AppUtils.isNotEmpty(info.getPolicy_holders_age())) {
                    id_td_sg_names.setText(info.getPolicy_holders_age());
                }
                id_td_fy_name.setText("保障期限");
                if (AppUtils.isNotEmpty(info.getPolicy_period())) {
                    id_td_fy_names.setText(info.getPolicy_period());
                }
                // The kf, zgyjbl, zx and zd rows are all hidden, then the commission-ratio row is
                // shown again with the commission string. Its click opens the commission details
                // only for these two types.
                linearlayou_kf.setVisibility(View.GONE);
                linearlayou_zgyjbl.setVisibility(View.GONE);
                linearlayou_zx.setVisibility(View.GONE);
                linearlayou_zd.setVisibility(View.GONE);
// 最高佣金比例
                linearlayou_zgyjbl.setVisibility(View.VISIBLE);
                id_td_zgyjb_name.setText(particulars.getCommission_str());
                break;
            // Type 4 reuses the seventh row for the minimum investable amount, under a different
            // label than type 1 gives it.
            case "4":// 移民
                id_td_xq_name.setText("产品名称");
                id_td_xq_names.setText(name);
                id_td_product_qx_name.setText("办理周期");
                id_td_product_qx_names.setText(cycle_time);
                id_td_cp_name.setText("服务费");
                id_td_cp_names.setText(service_fee);
                id_td_sg_name.setText("投资金额");
                id_td_sg_names.setText(invest_amount_requirement);
                id_td_fy_name.setText("移民类型");
                id_td_fy_names.setText(immigration_type);
                id_td_hg_name.setText("居住要求");
                id_td_hg_names.setText(resident_requirement);
                id_td_qt_name.setText("最小可投");
                id_td_qt_names.setText(minimum_invest_amount);
                id_td_kf_name.setText("开放期");
                id_td_kf_names.setText(end_sale_day);
                break;
        }
        // The order matters: setupRecyclerView creates the adapter and only then starts
        // loadRelevantInfo, whose callback writes into that adapter.
        showHighlights();
        showProductHighlights();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trdhouse_reView.setLayoutManager(layoutManager);
        trdhouse_reView.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));

        // A new adapter replaces any earlier one on each call, and the request that fills it is
        // started only after it is attached.
        relevantInfoAdapter = new RelevantInfoAdapter(getActivity());
        trdhouse_reView.setAdapter(relevantInfoAdapter);
        trdhouse_reView.setFocusableInTouchMode(false);
        trdhouse_reView.requestFocus();

        loadRelevantInfo();
    }

    private void showProductHighlights() {

        // Builds one TextView listing each highlight as title, a full-width colon and content,
        // with items separated by newlines. For example, items A/x and B/y give "A：x" then "B：y"
        // on the next line. The same text is kept in highlightsText for the copy button, which
        // receives its listener only when the list is non-empty. getProduct_highlights must be
        // non-null.
        TrdFinance_Insurance_Extend insurance_extend = particulars.getFinance_insurance_extend();
        if (insurance_extend.getProduct_highlights().size() != 0) {
            LinearLayout trd_product_investment = findView(R.id.trd_product_investment);
            LinearLayout trd_cope = findView(R.id.trd_cope);

            trd_product_investment.setVisibility(View.VISIBLE);
            trd_cope.setOnClickListener(this);

            TextView textView = new TextView(getActivity());
            // Reset before building so that a repeated call starts from empty text rather than
            // appending to the previous result.
            highlightsText = "";
            for (int i = 0; i < insurance_extend.getProduct_highlights().size(); i++) {
                if (i == 0) {
                    highlightsText = highlightsText + insurance_extend.getProduct_highlights().get(i).getTitle()
                            + "：" + insurance_extend.getProduct_highlights().get(i).getContent();
                } else {
                    highlightsText = highlightsText + "\n" +
                            insurance_extend.getProduct_highlights().get(i).getTitle()
                            + "：" + insurance_extend.getProduct_highlights().get(i).getContent();
                }
            }
            textView.setText(highlightsText);
            Linearlayout_text.addView(textView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Copied to the clipboard by the trd_cope click. It stays null until showProductHighlights
     * finds at least one highlight.
     */
    private String highlightsText = null;
    /**
     * Removed from the highlight content before display. It is replaced by nothing, not by a line
     * break, so the text on each side of it joins.
     */
    public String lineBreakTag = "</br>";

    private void showHighlights() {
        // Both title and content must be non-empty for the top block to appear; otherwise it keeps
        // its layout visibility. Since equals is called on them, both must be non-null.
        if (particulars.getHighlights_title().equals("") || particulars.getHighlights_content().equals("")) {
            return;
        } else {
            trd_top_investment.setVisibility(View.VISIBLE);
            trd_investmen_title.setText(particulars.getHighlights_title());
            String highlightsContent = particulars.getHighlights_content().replace(lineBreakTag, "");
            Linearlayout_top_text.setText(highlightsContent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // If nothing can be restored, the page keeps its layout defaults and neither network
        // request is made.
        particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, getArguments());
        if (particulars == null) {
            return;
        }
        // Binding runs before the chat request, and both the article request and the chat request
        // use the product id.
        bindProductInfo();
        loadChatInfo();
    }

    /**
     * Built from the chat response. It is null until that response arrives, so the chat entry
     * click does nothing before then.
     */
    public ChatGroupListBean chatGroup = null;


    public void loadChatInfo() {
        // Asks for this product's chat room, passing the product id and the fixed value "1".
        request(RetrofitClient.getService(ApiService.class).getIMChatRol(particulars.getId(), "1"), new ToastCallback<ChatRolInfo>() {
            @Override
            public void onResponse(ChatRolInfo data) {
                super.onResponse(data);
                if (data == null) return;
                String person_count = data.getCount();

                // A missing count is shown as 0. With a count of "12", the view shows 12 at 16dp
                // in the accent colour, followed by the suffix at 12dp in grey.
                if (TextUtils.isEmpty(person_count)) {
                    person_count = "0";
                }

                SpanTextBuilder.create().appendStyled(person_count, ScreenUtils2.dpToPx(16.0F), Color.parseColor("#FFBF55"))
                        .appendStyled("人正在热聊", ScreenUtils2.dpToPx(12.0F), Color.parseColor("#555555"))
                        .applyTo(home_tv_im_info);

                // Saved before the message check, so the chat entry button works even when no
                // messages come back and the marquee is hidden.
                chatGroup = new ChatGroupListBean();
                chatGroup.setId(data.getChat_group_id());
                chatGroup.setChat_group_name(data.getChat_group_name());
                chatGroup.setTopic(data.getTopic());

                ArrayList msgVos = data.getSimple_msg_vo_list();
                if (msgVos == null || msgVos.size() == 0) {
                    marqueeLin.setVisibility(View.GONE);
                    return;
                }
                marqueeLin.setVisibility(View.VISIBLE);
                // The marquee items are the raw message list from the response, and every item
                // view comes from the single MultiDelegateAdapter delegate.
                MultiItemTypeAdapter marqueeAdapter = new MultiItemTypeAdapter<>(activity, msgVos);

                MultiDelegateAdapter multiTypeDelegate = new MultiDelegateAdapter(activity);
                marqueeAdapter.addItemViewDelegate(multiTypeDelegate);

                marqueeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, View v) {

                        // Item taps go through the same login and verification checks as the chat
                        // entry button. chatGroup was assigned earlier in this same callback, so
                        // it is set by the time this runs.
                        if (AppUtils.ensureLoggedIn()) {
// 已经登录，再判断是否已经实名和用户是否被冻结。 已经登录了，就直接跳转
                            if(AppUtils.checkLegalize(activity)) {
                                ChatGroupNavigator.openChatGroup(activity,chatGroup);
                            }
                        }
                    }
                });
                marqueeView.setAdapter(marqueeAdapter);
            }
        });

    }

    /**
     * Every click that reaches here is reported to ClickTracker before the switch. trd_cope is not
     * in the annotation list; it arrives through the listener set in showProductHighlights.
     */
    @Override
    @OnClick({R.id.rlt_chitchat, R.id.id_product_tv_documents, R.id.trd_product_data, R.id.trd_material, R.id.trd_train, R.id.trd_top_cope,R.id.linearlayou_zgyjbl,R.id.ll_commission})
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.ll_commission:
                // The host activity is cast to PrdNotHouseDetails. So when floating commission is
                // supported, this fragment must sit in that activity or the cast throws.
                if (particulars.isIs_support_cmn_float()) {
                    ((PrdNotHouseDetails) activity).showEditComm(0);
                }
                break;
            case R.id.rlt_chitchat:
                if (AppUtils.ensureLoggedIn()) {
// 已经登录，再判断是否已经实名和用户是否被冻结。 已经登录了，就直接跳转
                    if(AppUtils.checkLegalize(activity)) {
                        // chatGroup comes from loadChatInfo, so a tap before that response arrives
                        // is ignored even after the login checks pass.
                        if(null == chatGroup){
                            return;
                        }
                        ChatGroupNavigator.openChatGroup(activity,chatGroup);
                    }
                }
                break;
            case R.id.linearlayou_zgyjbl:
                // Only types 3 and 5 open the commission details, passing the product id under
                // intent_id.
                if (particulars.getProduct_type().equals("3")||particulars.getProduct_type().equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", particulars.getId());
                    ActivityNavigator.launchActivity(getActivity(), CommissionParticular.class, bundle);
                }
                break;
            case R.id.trd_cope:
                // Copies the text built in showProductHighlights and confirms with a dialog whose
                // callbacks do nothing.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, highlightsText));
                DialogHelper.init(activity);
                DialogHelper.confirm("复制成功!", new ActionHandler() {
                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onStart() {
                    }
                }).setButtons("取消", "确定", "").show();
                break;
            case R.id.trd_top_cope:
                // Copies what the top highlights block displays, which is the content after the
                // line-break tags were removed.
                ClipboardManager cmb1 = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                cmb1.setPrimaryClip(ClipData.newPlainText(null, Linearlayout_top_text.getText().toString()));
                DialogHelper.init(activity);
                DialogHelper.confirm("复制成功!", new ActionHandler() {
                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onStart() {
                    }
                }).setButtons("取消", "确定", "").show();
                break;
            case R.id.id_product_tv_documents:
                // Only the first document in the list is opened. A null or empty list shows the
                // not-found dialog instead.
                List<TrdInvestment_Required_Documents> investment_required_documentsList = particulars.getInvestment_required_documents();
                if (investment_required_documentsList == null || investment_required_documentsList.size() <= 0) {
                    showDocumentsNotFoundDialog();
                    return;
                }
                TrdInvestment_Required_Documents document = investment_required_documentsList.get(0);
                ActivityNavigator.openPdf(activity, document.getDocument_name(), document.getDocument_url(), document.getFile_type(), document.getIs_can_share(), true);
                break;
            case R.id.trd_product_data:
                // Passes the whole product in the same bundle form that newInstance uses, tagged
                // with the profile content type.
                Bundle bundle = ParticularsCache.getInstance().toBundle(particulars);
                bundle.putInt("intent_type", FragmentContentActivity.TYPE_PRO_FILE);
                ActivityNavigator.launchActivity(getActivity(), FragmentContentActivity.class, bundle);
                break;
            case R.id.trd_material:
                // Materials and training pass the product id under different keys: intent_id here
                // and intent_data for training.
                if (particulars == null) return;
                Bundle bd = new Bundle();
                bd.putString("intent_type", particulars.getProduct_type());
                bd.putString("intent_id", particulars.getId());
                bd.putString("intent_extra", particulars.getName());
                ActivityNavigator.launchActivity(activity, ProMaterialActivity.class, bd);
                break;
            case R.id.trd_train:
                if (particulars == null) return;
                Bundle b = new Bundle();
                b.putString("intent_type", particulars.getProduct_type());
                b.putString("intent_data", particulars.getId());
                ActivityNavigator.launchActivity(activity, ProTrainActivity.class, b);
                break;
        }
    }

    /**
     * Shown when the product has no investment documents. Its onStop callback opens customer
     * service, and the buttons are labelled cancel and contact customer service.
     */
    public void showDocumentsNotFoundDialog() {
        // 提示客服，去找
        DialogHelper.init(activity);
        DialogHelper.confirm("当前产品的投资必读未找到", new ActionHandler() {
            @Override
            public void onStop() {
                AppUtils.openCustomerService(getActivity());
            }

            @Override
            public void onStart() {
            }
        }).setButtons("取消", "联系客服", "").show();
    }
}
