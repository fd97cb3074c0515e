/*
 * Shows the CRM record form for adding a client or editing an existing one, with the mode read
 * from the intent. onCreate sets the header visibility and the title from intent_type, then places
 * a new CrmRecordFragment into the content area. The header views must already be bound when
 * super.onCreate returns.
 */
package com.valvivo.itradeent.clientmy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.glide.GlideOptions;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/CrmEditActivity")
public class CrmEditActivity extends ToolbarActivity {
    @BindView(R.id.iv_crm_recoed_head)
    public ImageView iv_crm_recoed_head;
    @BindView(R.id.tv_crm_recoed_name)
    public TextView tv_crm_recoed_name;
    @BindView(R.id.rl_head_info)
    public RelativeLayout rl_head_info;


    public String wx_nick_name = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wx_nick_name = getIntent().getStringExtra("intent_extra1");
        String wx_head = getIntent().getStringExtra("intent_extra2");
        // intent_type defaults to 0 when absent, which hides the avatar header and titles the
        // screen for adding. Any nonzero value shows the header, but only 1 fills it and sets a
        // title.
        int intent_type = getIntent().getIntExtra("intent_type", 0);
        rl_head_info.setVisibility(intent_type == 0 ? View.GONE : View.VISIBLE);
        if (intent_type == 0) {
            setTitle("加入CRM");
        } else if (intent_type == 1) {
            // Empty or missing avatar and nickname extras leave the layout's defaults in place.
            if (!TextUtils.isEmpty(wx_head)) {
                Glide.with(activity).load(wx_head).apply(GlideOptions.circleOptions()).into(iv_crm_recoed_head);
            }
            if (!TextUtils.isEmpty(wx_nick_name)) {
                tv_crm_recoed_name.setText(wx_nick_name);
            }
            setTitle("编辑资料");
        }
        // The form fragment is created and committed after the header is set up, on every onCreate
        // call.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CrmRecordFragment recordFragment = CrmRecordFragment.newInstance();
        transaction.add(R.id.ll_content, recordFragment);
        transaction.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.crm_activity_head;
    }
}
