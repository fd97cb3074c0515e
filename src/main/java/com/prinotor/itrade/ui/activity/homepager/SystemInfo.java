/*
 * Shows one system announcement. It reads the announcement id from the "id" extra, sets the title
 * bar text, and makes the back button finish the screen. With a non-empty id it fetches the
 * announcement detail. A non-null reply fills the title, creation time and content views, each
 * only when its value is not empty.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.api.bean.jsonbean.Announcement;
import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

/*
系统公告
 */
public class SystemInfo extends BaseActivity {
    /**
     * The "id" extra. It is set in onCreate before getAnnouncement reads it.
     */
    public String stringExtra;

    @Override
    public int getLayout() {
        return R.layout.systeminfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stringExtra = getIntent().getStringExtra("id");
        getAnnouncement();
    }

    /**
     * The title bar is set up before the id check, so the title and back button work even when no
     * request is made.
     */
    private void getAnnouncement() {
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.toolbar);
        titleBar.setTitle_text("消息内容");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // With no id, no request is sent and the content views keep their layout text.
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).getAnnouncementDetail(stringExtra), new ToastCallback<Announcement>() {
            @Override
            public void onResponse(Announcement response) {
                super.onResponse(response);
                if (response != null) {
                    initView(response);
                }
            }

        });
    }

    /**
     * Each of the three fields goes through AppUtils.setTextIfNotEmpty on its own, so one empty
     * field does not block the others.
     */
    private void initView(Announcement response) {
        TextView system_id_title = (TextView) findViewById(R.id.system_id_title);
        TextView system_id_create_at = (TextView) findViewById(R.id.system_id_create_at);
        TextView system_id_content = (TextView) findViewById(R.id.system_id_content);
        AppUtils.setTextIfNotEmpty(response.getTitle(), system_id_title);
        AppUtils.setTextIfNotEmpty(response.getCreate_at(), system_id_create_at);
        AppUtils.setTextIfNotEmpty(response.getContent(), system_id_content);

    }

}
