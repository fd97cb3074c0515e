/*
 * Entry screen where the user supplies a WeChat public-account article link, agrees to the usage
 * terms and moves on to WxArticleEditActivity with that link. The input's focus listener pre-fills
 * it from the clipboard. A text watcher keeps the edit button enabled only while the field is
 * non-empty, and the agreement toggle in tv_text must be selected before the button proceeds. A
 * tutorial video address is fetched in onCreate for the video button, and the menu opens the
 * article history after a login check.
 */
package com.valvivo.itradeent.wxarticle;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.MxBaseApp;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.activity.VideoActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ClipboardHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

@Route(name = "自定义文章首页", path = "/app/WxArticleHomeActivity")
public class WxArticleHomeActivity extends ToolbarActivity {

    @BindView(R.id.edit_content)
    public EditText edit_content;
    @BindView(R.id.btn_edit)
    public TextView btn_edit;
    @BindView(R.id.tv_hint_edit)
    public TextView tv_hint_edit;
    @BindView(R.id.tv_text)
    public TextView tv_text;

    /**
     * Tutorial video address. It stays null until getTeachVideo (the article tutorial) answers; once
     * set, the video button plays it directly.
     */
    private String video_url;

    /**
     * Acts only when focus is gained. A WeChat link found on the clipboard replaces whatever was
     * typed, and the hint overlay is hidden even if the clipboard held nothing.
     */
    private void onEditFocusChange(View v, boolean hasFocus){
        if (hasFocus) {
            String copyUrl = ClipboardHelper.getWeixinUrlFromClipboard(MxBaseApp.getInstance());
            if (!TextUtils.isEmpty(copyUrl)){
                edit_content.setText(copyUrl);
            }
            tv_hint_edit.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the address and does not open the player, so after a fetch triggered by the
     * video button the user has to tap again.
     */
    private void getVideo(){
        showToast("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getTeachVideo(), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                video_url = response;
            }
        });
    }

    //给EditText添加焦点
    public void get_edit(EditText editText) {
        editText.setClickable(true);
        //设置可焦点
        editText.setFocusable(true);
        //设置触屏焦点
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        editText.findFocus();
    }

    @OnClick({R.id.btn_edit, R.id.tv_video, R.id.tv_hint_edit, R.id.tv_text})
    public void onClick(View view){
        if (view.getId() == R.id.tv_text){
            // tv_text's selected state acts as the agreement checkbox. Selecting it re-syncs the
            // button with the field: enabled when there is text, disabled when it is empty.
            // Deselecting leaves the button as it is, and the missing agreement is reported when
            // the button is tapped.
            tv_text.setSelected(!tv_text.isSelected());
            if (tv_text.isSelected() && !TextUtils.isEmpty(edit_content.getText()) && !btn_edit.isEnabled()){
                btn_edit.setEnabled(true);
            }
            if (tv_text.isSelected() && TextUtils.isEmpty(edit_content.getText()) && btn_edit.isEnabled()){
                btn_edit.setEnabled(false);
            }
        } else if (view.getId() == R.id.btn_edit){
            if (AppUtils.ensureLoggedIn()){
                String url = edit_content.getText().toString();
                if (!tv_text.isSelected()){
                    showToast("请勾选协议");
                } else if (!url.startsWith("http://") && !url.startsWith("https://") || !url.contains("mp.weixin.qq.com")){
                    showToast("请输入正确的微信公众号文章地址");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", url);
                    ActivityNavigator.launchActivity(activity, WxArticleEditActivity.class, bundle);
                }
            }
        } else if (view.getId() == R.id.tv_hint_edit){
            // Focusing the field fires the focus listener set in onCreate, which hides this hint
            // and may paste from the clipboard.
            get_edit(edit_content);
        } else {
            if (!TextUtils.isEmpty(video_url)){
                Bundle bundle = new Bundle();
                bundle.putString("title", "自定义文章教程");
                bundle.putString("context", video_url);
                ActivityNavigator.launchActivity(activity, VideoActivity.class, bundle);
            } else {
                // With no address yet, the tap only retries the fetch; the video opens on a later
                // tap.
                getVideo();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("自定义朋友圈");

        edit_content.setOnFocusChangeListener((v, hasFocus) -> {
            onEditFocusChange(v, hasFocus);
        });

        // The field starts empty, so the button starts disabled; the agreement starts selected.
        btn_edit.setSelected(true);
        btn_edit.setEnabled(false);
        tv_text.setSelected(true);
        // Only the middle span is clickable; it records the click and opens the agreement page.
        SpanTextBuilder.create().appendColor("发布文章即同意", Color.parseColor("#666666"))
                .appendClickableColor("《用户使用协议》", Color.parseColor("#306FF4"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        ActivityNavigator.openWebNew(activity, "", UrlBuilder.getDiyFriendAgreementUrl());
                    }
                }).appendColor("条款内容", Color.parseColor("#666666"))
                .applyTo(tv_text);

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows emptiness only; the agreement and the link format are
                // checked on tap, not here.
                if (TextUtils.isEmpty(s)){
                    if (btn_edit.isEnabled()){
                        btn_edit.setEnabled(false);
                    }
                } else {
                    if (!btn_edit.isEnabled()){
                        btn_edit.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getVideo();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wxarticle_home;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_history){
            // When the user is not logged in, the item falls through to the default handling
            // instead of returning true.
            if (AppUtils.ensureLoggedIn()){
                ActivityNavigator.launchClass(activity, WxArticleHistoryActivity.class);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
