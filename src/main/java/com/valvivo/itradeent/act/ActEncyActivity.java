/*
 * Shows one wiki article. The id from the intent starts a detail request, and the response is
 * formatted into an HTML page for the DWebView while the favorite icon is set from the returned
 * flag. The response object and the favorite flag are kept in fields that the click handler reads,
 * so share and favorite are refused until that request has succeeded. Favoriting sends the
 * opposite of the current flag, and the flag and icon change only once onResponse runs for that
 * request.
 */
package com.valvivo.itradeent.act;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.valvivo.itradeent.widget.ShareCourseDialog;

import java.util.HashMap;

import app.api.ApiService;
import app.common.BitmapUtil;
import app.common.HtmlImageUtil;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

/**
 * 百科详情
 */
public class ActEncyActivity extends ToolbarActivity {

    /**
     * Assigned by ActEncyActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.act_ency_html)
    public DWebView act_ency_html;
    @BindView(R.id.act_details_enshrine)
    public TextView act_details_enshrine;//收藏

    /**
     * Last detail response; it stays null until getData's onResponse runs, which is why both click
     * branches check it before use.
     */
    private JsonStudyDetails studyDetails;
    /**
     * Current favorite state, seeded from getIf_favor and flipped only in a favor request's
     * onResponse; it decides both the value sent and the toast shown.
     */
    private boolean isBool;
    /**
     * Format template with five positional slots: title, creation time, view count, favorite count
     * and the article body HTML. Because it goes through String.format, any literal percent sign
     * added to the CSS must be written as %%, or formatting throws.
     */
    public String head="<style>body,div,p,span{margin: 0;padding: 0;}.title{font-size: 16px;color: #555555; margin:20px 20px 15px;}.box{margin:0 20px;display: flex;justify-content: space-between;align-items: center;}.box .boxItem{font-size: 13px;}.box .boxItem .num{color: #F5A623;}img{max-width:360px !important;}</style><div class='title'>%1$s</div><div class='box'><p class='time boxItem'>%2$s</p ><p class='read boxItem'>阅读量 <span class='num'>%3$s</span> </p ><p class='collect boxItem'>收藏量 <span class='num'>%4$s</span> </p ></div><div class='title'>%5$s</div>";

    @Override
    public int getLayout() {
        return R.layout.activity_actency;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("百科详情");
        // The id arrives as a string extra; a missing or empty value closes the screen after a
        // toast, before any request is made.
        String studyId=getIntent().getStringExtra("intent_data");
        // The statistics event is recorded before the empty check, so it fires even when the id is
        // missing.
        onStatistics("wiki_detail:init:visit",studyId);//数据统计
        if (TextUtils.isEmpty(studyId)) {
            AppUtils.showToast("数据初始化失败！");
            finish();
            return;
        }
        // setNestedScrollingEnabled exists on views only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            act_ency_html.setNestedScrollingEnabled(false);
        }
        getData(studyId);
    }

    /**
     * 获取百科详情
     */
    private void  getData(String studyId){
        // The callback's onBefore and onAfter show and hide the loading indicator around the
        // request.
        enqueueCall(RetrofitClient.getService(ApiService.class).getStudyDetail(studyId), new ToastCallback<JsonStudyDetails>() {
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

            @Override
            public void onResponse(JsonStudyDetails response) {
                super.onResponse(response);
                studyDetails=response;
                setTitle(studyDetails.getTitle());
                // The body goes through HtmlImageUtil.scaleImages before filling the fifth slot,
                // and the CSS in head also caps img width at 360px.
                String html=String.format(head,studyDetails.getTitle(),studyDetails.getCreate_at()
                ,studyDetails.getView_count(),studyDetails.getFavorite_number(), HtmlImageUtil.scaleImages(studyDetails.getContent()));
                // With a null base URL, relative links or image paths in the article have no page
                // address to resolve against.
                act_ency_html.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                isBool=studyDetails.getIf_favor();
                if (isBool){
                    //已经收藏
                    act_details_enshrine.setCompoundDrawables(null,BitmapUtil.loadDrawable(R.mipmap.ico_hidden),null,null);
                }else{
                    act_details_enshrine.setCompoundDrawables(null,BitmapUtil.loadDrawable(R.mipmap.ico_no_hidden),null,null);
                }
            }
        });
    }

    /**
     * One handler serves the share and favorite buttons; both return early when
     * AppUtils.ensureLoggedIn reports false.
     */
    @OnClick({R.id.act_details_sign, R.id.act_details_collect})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.act_details_sign:
                if (!AppUtils.ensureLoggedIn()){
                    return;
                }
                if (studyDetails==null){
                    AppUtils.showToast("初始化分享数据失败");
                    return;
                }
                Share_Info shareInfo = new Share_Info();
                shareInfo.setShare_title(studyDetails.getTitle());
                shareInfo.setShare_head_img(studyDetails.getCover_img());
                // The type value 4 is the one ActPostersActivity.getQRCode turns into a wiki URL
                // with buildWikipediaUrl.
                new ShareCourseDialog(activity, new ShareCourseDialog.Info(studyDetails.getId(),shareInfo,
                        4,studyDetails.getShare_poster(),studyDetails.getActivity_poster_type()));
                break;
            case R.id.act_details_collect:
                //收藏
                if (!AppUtils.ensureLoggedIn()){
                    return;
                }
                if (studyDetails==null){
                    return;
                }
                // Sends the inverse of isBool as the string "true" or "false"; isBool itself is
                // left alone here, so it only changes when the response arrives.
                if (isBool){
                    subNetCollect(studyDetails.getId(),"false");
                }else{
                    subNetCollect(studyDetails.getId(),"true");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    private void subNetCollect(String studyId,String if_favor){
        // The method parameter if_favor is sent under the key is_favor, next to the article id
        // under study_id.
        HashMap<String,String> params = new HashMap<>();
        params.put("study_id",studyId);//文章id
        params.put("is_favor",if_favor);//是否收藏	true为收藏；false为取消收藏
        enqueueCall(RetrofitClient.getService(ApiService.class).addStudyFavor(params), new ToastCallback<String>() {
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

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Reads the flag as it was when the request went out: if true, the request was a
                // removal, so the flag is cleared and the unfavorited icon shown, and the reverse
                // otherwise.
                if (isBool) {
                    showToast("取消收藏");
                    isBool=false;
                    act_details_enshrine.setCompoundDrawables(null,BitmapUtil.loadDrawable(R.mipmap.ico_no_hidden),null,null);
                } else {
                    showToast("收藏成功");
                    isBool=true;
                    act_details_enshrine.setCompoundDrawables(null,BitmapUtil.loadDrawable(R.mipmap.ico_hidden),null,null);
                }
            }
        });
    }
}
