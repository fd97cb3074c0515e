/*
 * Shows one advisor visit record, fetched by its id. onCreate reads the mode and the id from the
 * intent and starts the fetch. When the record arrives, its fields fill the inputs, and in mode 1
 * the inputs are also made read-only. The loaded record is kept in trackList so that tapping the
 * channel row can open that channel.
 */
package com.valvivo.itradeent.remember;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.TrackList;
import com.valvivo.itradeent.channel.ChannelActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

public class DropRecordDetailsActivity extends ToolbarActivity {

    @BindView(R.id.drop_item_1)
    public RelativeLayout drop_item_1;
    @BindView(R.id.drop_item_2)
    public RelativeLayout drop_item_2;
    @BindView(R.id.drop_item_4)
    public RelativeLayout drop_item_4;
    @BindView(R.id.drop_record_prdname)
    public TextView drop_record_prdname;
    @BindView(R.id.ed_input1)
    public TextView ed_input1;
    @BindView(R.id.ed_input2)
    public EditText ed_input2;
    @BindView(R.id.ed_input3)
    public EditText ed_input3;
    @BindView(R.id.ed_input4)
    public EditText ed_input4;
    @BindView(R.id.ed_input5)
    public EditText ed_input5;
    private String id;
    /**
     * Mode from intent_type: only 1 and 2 fetch a record, and only 1 sets the title and locks the
     * fields.
     */
    private int type = 0;
    /**
     * Null until the detail response arrives; OnClick ignores taps while it is null.
     */
    public TrackList trackList;

    @Override
    public int getLayout() {
        return R.layout.activity_drop_record_details;
    }


    private void getData() {
        if (type == 1 || type == 2) {
            enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorTrackDetail(id), new ToastCallback<TrackList>() {
                @Override
                public void onResponse(TrackList result) {
                    super.onResponse(result);
                    trackList = result;
                    // Each field is set only when the server value is non-empty, so a missing
                    // value leaves the layout's default text in place.
                    if (!TextUtils.isEmpty(result.getCompany_name())) {
                        ed_input1.setText(result.getCompany_name());
                    }
                    if (!TextUtils.isEmpty(result.getVisit_time())) {
                        ed_input2.setText(result.getVisit_time());
                    }
                    if (!TextUtils.isEmpty(result.getReturn_visit_time())) {
                        ed_input3.setText(result.getReturn_visit_time());
                    }
                    if (!TextUtils.isEmpty(result.getBusiness_volume())) {
                        ed_input4.setText(result.getBusiness_volume());
                    }
                    if (!TextUtils.isEmpty(result.getProduct_name())) {
                        drop_record_prdname.setText(result.getProduct_name());
                    }
                    if (!TextUtils.isEmpty(result.getContent())) {
                        ed_input5.setText(result.getContent());
                    }
                }
            });
        }
    }

    /**
     * Turns the form into a display: the channel row gets a right arrow since it opens the
     * channel, and the inputs and the drop_item_2 row stop taking focus or clicks.
     */
    private void showInfo() {
        ed_input1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);
        ed_input1.setFocusable(false);
        ed_input2.setFocusable(false);
        ed_input2.setClickable(false);
        ed_input3.setFocusable(false);
        ed_input3.setClickable(false);
        ed_input4.setFocusable(false);
        ed_input4.setClickable(false);
        ed_input5.setFocusable(false);
        ed_input5.setClickable(false);
        drop_item_2.setClickable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("intent_type", 0);
        id = getIntent().getStringExtra("intent_data");
        // The fetch runs asynchronously, so showInfo below locks the fields before the response
        // fills them; setting text does not depend on focusability.
        getData();
        if (type == 1) {
            setTitle("拜访详情");
            showInfo();
        }
    }

    @OnClick({R.id.drop_item_1})
    public void OnClick(View view) {
        // Ignores taps before the record has loaded, since the channel id comes from it.
        if (trackList == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.drop_item_1:
                Bundle bundle = new Bundle();
                // Opens the channel screen with the channel id as intent_data and intent_extra2
                // set to 1.
                bundle.putSerializable("intent_data", trackList.getChannel_id());
                bundle.putInt("intent_extra2", 1);
                ActivityNavigator.launchActivity(activity, ChannelActivity.class, bundle);
                break;
        }
    }
}
