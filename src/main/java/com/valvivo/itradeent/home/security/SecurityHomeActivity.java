/*
 * Shows the screen for opening an overseas securities account and inviting others to it. On
 * creation it requests the user's avatar, reward total and invite count and fills the header
 * views, with a loading indicator shown before the request and hidden after it. Three buttons,
 * wired to onClick by SecurityHomeActivity_ViewBinding, open a rules dialog, open
 * SecurityRewardActivity, or run check(). check() asks the server whether the user may invite,
 * then shows a WeChat share sheet, the server's message, or a fixed notice when the reply lacks
 * the flag.
 */
package com.valvivo.itradeent.home.security;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.ZyBankBean;

import java.util.HashMap;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import dialog.DialogHelper;
import app.glide.GlideOptions;
import app.media.DialogFactory;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.wechat.WeChatShare;
import app.wechat.WeChatShare2;

import prinotor.com.admini.ittade.R;

/**
 * Registers the screen with ARouter under this path, so it can be opened by route string as well
 * as by class.
 */
@Route(path = "/app/SecurityHomeActivity")
public class SecurityHomeActivity extends ToolbarActivity {
    /**
     * The view fields are public because SecurityHomeActivity_ViewBinding assigns them from
     * outside and nulls them again in unbind.
     */
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_num)
    public TextView tv_num;

    @OnClick({R.id.btn_rule, R.id.btn_info, R.id.btn_invest})
    public void onClick(View view) {
        // One handler serves all three buttons; the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_rule: {
                // The dialog is built from its layout first, so the close icon can be found and
                // given its listener before show().
                final Dialog dialog = DialogFactory.create(activity, R.layout.layout_dialog_security_rule);
                View ivClose = dialog.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is tracked before the dialog closes.
                        ClickTracker.trackClick(v);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.btn_info: {
                // Opens the two-tab screen that lists rewards and invitations.
                ActivityNavigator.launchClass(activity, SecurityRewardActivity.class);
                break;
            }
            case R.id.btn_invest: {
                check();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("海外证券账户开户");
        // The request runs through enqueueCall: onBefore shows the loading indicator, onResponse
        // fills the views, and onAfter hides the indicator again.
        enqueueCall(RetrofitClient.getService(ApiService.class).getZyBasic(), new ToastCallback<ZyBankBean>() {
            @Override
            public void onResponse(ZyBankBean bean) {
                super.onResponse(bean);
                // The avatar is loaded with the circular crop options.
                Glide.with(activity).load(bean.getHead_img()).apply(GlideOptions.circleOptions()).into(iv_head);
                // A null or empty value leaves the label's layout text in place; an award of "30"
                // would show the fixed prefix followed by "30".
                if (!TextUtils.isEmpty(bean.getAward())) {
                    tv_money.setText("我的奖励(元)：" + bean.getAward());
                }
                if (!TextUtils.isEmpty(bean.getInvite_count())) {
                    tv_num.setText("我的邀请(人)：" + bean.getInvite_count());
                }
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
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_security;
    }

    // Opens the WeChat share dialog when inviting is allowed, otherwise shows the server's message.
    private void check() {
        // Loading is shown here directly because this callback overrides no onBefore; onAfter
        // below hides it.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).canInviteZy(), new ToastCallback<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {
                // A reply without the can_invite key falls through to the fixed notice in the else
                // branch.
                if (response.containsKey("can_invite")) {
                    boolean canInvite = (boolean) response.get("can_invite");
                    if (canInvite) {
                        // The two share targets send the same title, description, logo and
                        // invitation URL.
                        WeChatShare2.showShareDialog(activity, new WeChatShare2.ShareTargetListener() {
                            @Override
                            public void onShareWxFriend() {
                                // The final argument selects the target: "only" here for a friend
                                // chat, "circle" below for the timeline.
                                WeChatShare.shareWebpage("好友送你60天港美股免佣", "港美股超低推广费，开户即送60天免佣，请点击领取。", R.mipmap.ico_bg_logo, UrlBuilder.buildInvitationReceiveUrl(), "only");
                            }

                            @Override
                            public void onShareWxQuan() {
                                WeChatShare.shareWebpage("好友送你60天港美股免佣", "港美股超低推广费，开户即送60天免佣，请点击领取。", R.mipmap.ico_bg_logo, UrlBuilder.buildInvitationReceiveUrl(), "circle");
                            }
                        });
                    } else {
                        DialogHelper.dismissAll(activity);
                        // The message text comes from the reply's "msg" entry; both ActionHandler
                        // callbacks are empty, so the alert triggers nothing further.
                        DialogHelper.alert((String) response.get("msg"), new ActionHandler() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                            }
                        }).setPositiveButton("知道了").show();
                    }
                } else {
                    DialogHelper.dismissAll(activity);
                    DialogHelper.alert("功能完善中,如有疑问请联系客服！", new ActionHandler() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                        }
                    }).setPositiveButton("知道了").show();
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
