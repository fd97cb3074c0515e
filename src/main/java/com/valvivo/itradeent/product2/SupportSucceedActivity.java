/*
 * Confirmation screen shown after a support request is submitted, holding the request id from the
 * "intent_id" extra. The details image opens SupportDetails for that id. The back image closes
 * this screen, which always reports RESULT_OK.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import prinotor.com.admini.ittade.R;

import app.common.ActivityNavigator;

import tracking.ClickTracker;

public class SupportSucceedActivity extends ToolbarActivity {

    @BindView(prinotor.com.admini.ittade.R.id.iv_details)
    public ImageView iv_details;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    /**
     * Passed unchanged to SupportDetails; null if the extra is missing.
     */
    public String id;

    @Override
    public int getLayout() {
        return prinotor.com.admini.ittade.R.layout.module_activity_supportsucceed;
    }


    @Override
    public void finish() {
        // Every close through finish, including the back image, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提交成功");
        id = getIntent().getStringExtra("intent_id");

        iv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", id);
                // Opens the details for the same id this screen received.
                ActivityNavigator.launchActivity(activity, SupportDetails.class, bundle);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });
    }


}
