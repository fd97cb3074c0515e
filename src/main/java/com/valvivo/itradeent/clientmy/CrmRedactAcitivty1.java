/*
 * Hosts CrmRecordFragment below a header whose content depends on the int extra "intent_type".
 * With 0 (also the default when the extra is absent), the header is hidden and the screen adds a
 * record. With 1, the avatar and nickname are shown for editing. With any other value, they are
 * shown together with an edit icon. That icon relaunches this activity with type 1 and the same
 * string extras, then finishes the current one. Every branch ends by calling
 * startAddRecordFragment, which adds the fragment only when the container is still empty.
 */
package com.valvivo.itradeent.clientmy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentTransaction;

import tracking.ClickTracker;

/**
 * 加入CRM、编辑资料和资料页面tab专用，使用哪个展示哪个。
 */
public class CrmRedactAcitivty1 extends ToolbarActivity {

    @BindView(R.id.crm_recoed_amend)
    public ImageView crm_recoed_amend;
    @BindView(R.id.iv_crm_recoed_head)
    public ImageView iv_crm_recoed_head;
    @BindView(R.id.tv_crm_recoed_name)
    public TextView tv_crm_recoed_name;
    @BindView(R.id.rl_head_info)
    public RelativeLayout rl_head_info;


    /**
     * Read from "intent_extra1" in onCreate; it stays null when the extra is absent.
     */
    public String wx_nick_name = null;

    @Override
    public int getLayout() {
        return R.layout.crm_activity_head;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        wx_nick_name = getIntent().getStringExtra("intent_extra1");
        String head_url = getIntent().getStringExtra("intent_extra2");
        int type = getIntent().getIntExtra("intent_type", 0);
        // The header is hidden only for type 0. Types 1 and above show the avatar and name views
        // filled below.
        rl_head_info.setVisibility(type==0?View.GONE:View.VISIBLE);

        if (type == 0) {//CRM录入
            setTitle("加入CRM");
            startAddRecordFragment();

        } else if (type == 1) {//编辑
            // The avatar is loaded only when a URL is given; otherwise the view keeps its layout
            // default.
            if (!TextUtils.isEmpty(head_url)) {
                Glide.with(activity).load(head_url)
                        .apply(GlideOptions.circleOptions()).into(iv_crm_recoed_head);
            }
            if (!TextUtils.isEmpty(wx_nick_name)) {
                tv_crm_recoed_name.setText(wx_nick_name);
            }

            setTitle("编辑资料");
            startAddRecordFragment();
        } else {

            setTitle("资料");
            if (!TextUtils.isEmpty(head_url)){
                Glide.with(activity).load(head_url)
                        .apply(GlideOptions.circleOptions()).into(iv_crm_recoed_head);
            }

            if (!TextUtils.isEmpty(wx_nick_name)) {
                tv_crm_recoed_name.setText(wx_nick_name);
            }

            crm_recoed_amend.setVisibility(View.VISIBLE);
            crm_recoed_amend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ClickTracker.trackViewClick(view);
                    Bundle bundle = new Bundle();
                    // The edit screen receives the same record extras this screen was opened with,
                    // plus type 1 and intent_extra4 set to true.
                    bundle.putString("intent_data", getIntent().getStringExtra("intent_data"));
                    bundle.putString("intent_extra", getIntent().getStringExtra("intent_extra"));
                    bundle.putString("intent_extra1", getIntent().getStringExtra("intent_extra1"));
                    bundle.putString("intent_extra2", getIntent().getStringExtra("intent_extra2"));
                    bundle.putString("intent_extra3", getIntent().getStringExtra("intent_extra3"));
                    bundle.putInt("intent_type", 1);
                    bundle.putBoolean("intent_extra4", true);
                    ActivityNavigator.launchActivity(activity, CrmRedactAcitivty1.class, bundle);
                    // Finishing here replaces this screen with the edit screen instead of leaving
                    // it in the back stack.
                    finish();

                }
            });
            startAddRecordFragment();
        }
    }


    /**
     * Adds a new fragment unless the container already holds one restored by the system.
     */
    private void startAddRecordFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.ll_content) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.ll_content, CrmRecordFragment.newInstance());
        ft.commit();
    }

}
