/*
 * Shows one visit record without editing. onCreate reads a record id, a channel-or-invite int and
 * a visit type from the launching intent, then fetches the detail with getVisitDetail. Each
 * non-empty field of the reply is copied into its input or label. showInfo makes three inputs and
 * drop_item_2 neither focusable nor clickable.
 */
package com.valvivo.itradeent.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.RecordDetails;

import prinotor.com.admini.ittade.R;

public class ClientCrmActivity extends ToolbarActivity {
    @BindView(R.id.drop_item_2)
    public RelativeLayout drop_item_2;
    @BindView(R.id.ed_input2)
    public EditText ed_input2;
    @BindView(R.id.ed_input3)
    public EditText ed_input3;
    @BindView(R.id.ed_input4)
    public EditText ed_input4;
    @BindView(R.id.ed_input5)
    public EditText ed_input5;
    @BindView(R.id.drop_record_prdname)
    public TextView drop_record_prdname;
    @BindView(R.id.drop_item_4)
    public RelativeLayout drop_item_4;


    /**
     * Overwritten in onCreate from the "intent_extra" extra; it becomes null if that extra is
     * absent.
     */
    private String id = "";
    private String visit_type = "";
    /**
     * Read from "intent_extra1", defaulting to 0 when absent, and passed first to getVisitDetail.
     */
    private int channel_or_invite;

    /**
     * Null or empty fields in the reply are skipped, so those views keep whatever text they
     * already hold rather than being cleared.
     */
    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getVisitDetail(channel_or_invite, id, visit_type),
                new ToastCallback<RecordDetails>() {
                    @Override
                    public void onResponse(RecordDetails data) {
                        super.onResponse(data);
                        if (!TextUtils.isEmpty(data.getName())) {
                            ed_input2.setText(data.getName());
                        }
                        if (!TextUtils.isEmpty(data.getClassify())) {
                            ed_input3.setText(data.getClassify());
                        }
                        if (!TextUtils.isEmpty(data.getCommunicate_type())) {
                            ed_input4.setText(data.getCommunicate_type());
                        }
                        if (!TextUtils.isEmpty(data.getCommunicate_time())) {
                            // The communicate time goes into a TextView, not an EditText.
                            drop_record_prdname.setText(data.getCommunicate_time());
                        }
                        if (!TextUtils.isEmpty(data.getRemark())) {
                            ed_input5.setText(data.getRemark());
                        }

                    }
                });
    }

    /**
     * Locks only ed_input2 to ed_input4 and drop_item_2; ed_input5 and drop_item_4 are not changed
     * here.
     */
    private void showInfo() {
        ed_input2.setFocusable(false);
        ed_input2.setClickable(false);
        ed_input3.setFocusable(false);
        ed_input3.setClickable(false);
        ed_input4.setFocusable(false);
        ed_input4.setClickable(false);
        drop_item_2.setClickable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("intent_extra");
        channel_or_invite = getIntent().getIntExtra("intent_extra1",0);
        visit_type = getIntent().getStringExtra("intent_extra2");
        // getData only enqueues the request, so setTitle and showInfo run before any reply is
        // handled.
        getData();
        setTitle("客服沟通记录");
        showInfo();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_crm_details;
    }
}
