/*
 * A notice screen that asks whether a commission change should be synced; the answer is the
 * selected state of iv_syn versus iv_unsyn, and it starts on sync. Confirming posts change_or_not
 * with that state. Without sync it toasts and finishes. With sync it opens a dialog that cannot be
 * cancelled, listing up to four affected company names, plus an arrow that expands the full list.
 * The back key is consumed, so the user leaves through the confirm flow.
 */
package com.valvivo.itradeent.commission;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.Ach_info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/CommChangeActivity")
public class CommChangeActivity extends ToolbarActivity {
    @BindView(R.id.fl_hint1)
    public FrameLayout fl_hint1;
    @BindView(R.id.fl_hint2)
    public View fl_hint2;
    @BindView(R.id.iv_syn)
    public ImageView iv_syn;
    @BindView(R.id.iv_un_syn)
    public ImageView iv_unsyn;

    public Dialog alertDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_comm_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推广费变更通知");
        getAppBarLayout().setVisibility(View.GONE);
        iv_syn.setSelected(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the screen can't be dismissed before the user confirms
        // a choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_sure, R.id.fl_hint1, R.id.fl_hint2})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            change();
        } else if (view.getId() == R.id.fl_hint1) {
            iv_syn.setSelected(true);
            iv_unsyn.setSelected(false);
            fl_hint1.setBackgroundResource(R.drawable.shape_e6edfc_radius_4);
            fl_hint2.setBackgroundResource(R.drawable.shape_80dfe9f8_radius_4);
        } else if (R.id.fl_hint2 == view.getId()) {
            iv_syn.setSelected(false);
            iv_unsyn.setSelected(true);
            fl_hint1.setBackgroundResource(R.drawable.shape_80dfe9f8_radius_4);
            fl_hint2.setBackgroundResource(R.drawable.shape_e6edfc_radius_4);
        }
    }

    private void change() {
        showLoding("");
        HashMap<String, Object> param = new HashMap<>();
        // The boolean goes into the body as is: true means sync.
        param.put("change_or_not", iv_syn.isSelected());
        enqueueCall(RetrofitClient.getService(ApiService.class).changeNextChannelCommission(param), new ToastCallback<List<Ach_info>>() {
            @Override
            public void onResponse(List<Ach_info> response) {
                super.onResponse(response);
                // The selection is read again when the response arrives, not taken from the value
                // that was sent.
                if (iv_syn.isSelected()) {
                    // A null response becomes an empty list, so showHintDialog can call size() and
                    // iterate without a null check.
                    List<Ach_info> ach_infos = response == null ? new ArrayList<>() : response;
                    showHintDialog(iv_syn.isSelected(), ach_infos);
                } else {
                    showToast("操作成功");
                    finish();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Builds the result dialog. The title carries a success line plus a styled count, and the
     * content holds at most four names. For the synced case the arrow expands the content to the
     * whole list.
     */
    private void showHintDialog(final boolean isSync, final List<Ach_info> syns) {

        alertDialog = new Dialog(activity, R.style.dialog);
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_change_comm, null);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        final TextView tv_content = layout.findViewById(R.id.tv_content);
        final ImageView iv_arrow = layout.findViewById(R.id.iv_arrow);
        // expands the list to all affected channels
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                // The arrow acts only for a sync with more than four entries. It rewrites the
                // title, lists every company name on its own line, and hides itself so the list is
                // not expanded twice.
                if (!isSync) {
                    return;
                }
                if (syns.size() > 4) {
                    SpanTextBuilder builder = new SpanTextBuilder();
                    builder.append("同步成功!\n");
                    builder.appendStyled("同步调整了" + syns.size() + "名渠道的推广费，受影响的渠道名单如下：", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.color_55));
                    builder.applyTo(tv_title);
                    String syn = "";
                    for (Ach_info info : syns) {
                        syn += info.getCompany_name() + "\n";
                    }
                    iv_arrow.setVisibility(View.GONE);
                    tv_content.setText(syn);
                }
            }
        });
        //关闭按钮
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                alertDialog.dismiss();
                finish();
            }
        });

        // The styled text is applied to tv_content too, but setText(syn) below replaces it, so
        // only the title keeps it.
        if (isSync == true) {
            SpanTextBuilder builder = new SpanTextBuilder();
            builder.append("同步成功!\n");
            builder.appendStyled("同步调整了" + syns.size() + "名渠道的推广费，受影响的渠道名单如下：!", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.color_55));
            builder.applyTo(tv_content);
            builder.applyTo(tv_title);

            // Keeps the first four names. For example, 6 entries give 4 lines plus "........" and
            // show the arrow. 3 entries give 3 lines and leave the arrow as the layout has it.
            int count = 0;
            String syn = "";
            for (Ach_info info : syns) {
                if (count == 4) {
                    break;
                }
                count++;
                syn += info.getCompany_name() + "\n";
            }
            if (syns.size() > 4) {
                syn += "........";
                iv_arrow.setVisibility(View.VISIBLE);
            }
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(syn);
        } else {
            // For no sync, the title is cleared and an icon is drawn above the content text.
            tv_title.setText("");
            tv_content.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.my_order_achieve, 0, 0);
        }
        // 设置布局
        alertDialog.setContentView(layout);
        // Outside touches and back can't close the dialog. The close icon dismisses it and
        // finishes the activity, but a tap on the layout itself only dismisses it, leaving this
        // screen open.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }
}
