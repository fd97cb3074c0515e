/*
 * Lets the user post a comment on a product: the button click reads and trims the text, then
 * either sends it with commentFinance or shows an alert asking for text. After a successful
 * response the screen returns RESULT_OK to its caller and closes, and a loading indicator covers
 * the request. The two widget fields are filled by PrdAddComment_ViewBinding and must be bound
 * before the listener is set here, or id_addcomment_but is null.
 */
package com.valvivo.itradeent.product2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.postbody.BodySubComment;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

/**
 * 添加评论
 */
public class PrdAddComment extends ToolbarActivity {

    @BindView(R.id.id_tv_edittext)
    public EditText id_tv_edittext;
    @BindView(R.id.id_addcomment_but)
    public Button id_addcomment_but;
    /**
     * productId comes from the "intent_id" extra. comment holds the trimmed comment text.
     */
    private String productId;
    private String comment;

    @Override
    public int getLayout() {
        return R.layout.activity_addcomment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("评论");
        productId = getIntent().getStringExtra("intent_id");
        id_addcomment_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before any check, so it is recorded even when nothing is
                // sent.
                ClickTracker.trackClick(v);
                if (TextUtils.isEmpty(productId)) {
                    // Without a product id, the click does nothing and shows no message.
                    return;
                }
                comment = id_tv_edittext.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    AddNetData();
                } else {
                    DialogHelper.init(activity);
                    // The alert has a single "确定" button; the callback methods do nothing.
                    DialogHelper.alert("请填写评论",new ActionHandler() {
                        @Override
                        public void onStart() {

                        }
                        @Override
                        public void onStop() {

                        }
                        @Override
                        public void onReset() {

                        }
                    }).setButtons("确定","","").show();
                }
            }
        });
    }

    private void AddNetData() {

        BodySubComment bodySubComment = new BodySubComment();
        bodySubComment.setComments(comment);
        bodySubComment.setFinance_id(productId);

        showLoding("");

        final ApiService apiService = RetrofitClient.getService(ApiService.class);

        enqueueCall(apiService.commentFinance(bodySubComment), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                super.onResponse(data);
                // RESULT_OK is set only here, after a successful response.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // hide runs in onAfter to take down the loading indicator that was shown before
                // the call.
                hide();
            }
        });
    }
}
