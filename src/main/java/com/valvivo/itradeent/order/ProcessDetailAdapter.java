/*
 * Renders each ProcessDetailBean as one row of an order's progress list, using the bean's status
 * string to choose which of three detail lines show, what labelled text they carry and what colour
 * the status name takes. convert is the only rendering path. Every branch sets the visibility of
 * all three detail lines, because the holder's views are reused between rows and would otherwise
 * keep another row's state. Only the REVIEW branch attaches a click listener, which opens the
 * signed document as a PDF through the activity held since construction.
 */
package com.valvivo.itradeent.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ActivityNavigator;
import tracking.ClickTracker;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.ProcessDetailBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProcessDetailAdapter extends BaseAdapter<ProcessDetailBean> {
    /**
     * Kept so the REVIEW click handler has an activity to launch the PDF viewer from; it is set
     * once, in the constructor.
     */
    private BaseActivity hostActivity;

    public ProcessDetailAdapter(BaseActivity activity) {
        // The adapter starts with an empty ArrayList, so it shows no rows until data is given to
        // it.
        super(activity, R.layout.item_layout_process, new ArrayList<>());
        this.hostActivity = activity;
    }

    /**
     * Static accessor that the anonymous click listener in convert uses to reach the host activity
     * through ProcessDetailAdapter.this.
     */
    public static BaseActivity getHostActivity(ProcessDetailAdapter adapter) {
        return adapter.hostActivity;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ProcessDetailBean bean) {
        helper.setText(R.id.item_state_name, bean.getStatusName());
        helper.setText(R.id.item_creat_time, bean.getCreateTime());
        // Cleared first because a recycled row may still carry the PDF listener set in the REVIEW
        // branch; without this, tapping line one of a row with another status would open a stale
        // document.
        helper.getView(R.id.item_state_context1).setOnClickListener(null);
        // A switch on a String calls hashCode on it, so a null status throws NullPointerException
        // here; status names that are not listed fall to the default branch.
        switch (bean.getStatus()) {
            case "SIGNED":
                // In this holder's setGone the boolean means visible: true shows the line and
                // false sets it to GONE. SIGNED therefore shows lines one and two and hides line
                // three.
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, true);
                helper.setGone(R.id.item_state_context3, false);
                // Each labelled line falls back to the bare label when its value is null or empty;
                // for example, a null LPOA gives "LPOA：" with nothing after the colon.
                if (!TextUtils.isEmpty(bean.getLpoa())) {
                    helper.setText(R.id.item_state_context1, "LPOA：" + bean.getLpoa());
                } else {
                    helper.setText(R.id.item_state_context1, "LPOA：");
                }

                if (!TextUtils.isEmpty(bean.getPayMethod())) {
                    helper.setText(R.id.item_state_context2, "缴费方式：" + bean.getPayMethod());
                } else {
                    helper.setText(R.id.item_state_context2, "缴费方式：");
                }
                // Line three is hidden, but its text is still blanked so no earlier row's text
                // survives in the reused view.
                helper.setText(R.id.item_state_context3, "");
                helper.setTextColor(R.id.item_state_name, Color.parseColor("#326ef3"));
                break;
            // RESERVE_SUCCESS shows all three lines: a signing date, a signing place and a third
            // label filled from getSignMethod.
            case "RESERVE_SUCCESS":
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, true);
                if (!TextUtils.isEmpty(bean.getSignDate())) {
                    helper.setText(R.id.item_state_context1, "签约时间：" + bean.getSignDate());
                } else {
                    helper.setText(R.id.item_state_context1, "签约时间：");
                }

                if (!TextUtils.isEmpty(bean.getSignAddress())) {
                    helper.setText(R.id.item_state_context2, "签约地点：" + bean.getSignAddress());
                } else {
                    helper.setText(R.id.item_state_context2, "签约地点：");
                }

                // Line three is blanked and shown before its label is written; the text set just
                // below replaces the empty string.
                helper.setText(R.id.item_state_context3, "");
                helper.setGone(R.id.item_state_context3, true);
                if (!TextUtils.isEmpty(bean.getSignMethod())) {
                    helper.setText(R.id.item_state_context3, "签单行政费：" + bean.getSignMethod());
                } else {
                    helper.setText(R.id.item_state_context3, "签单行政费：");
                }
                helper.setTextColor(R.id.item_state_name, Color.parseColor("#326ef3"));
                break;
            // REVIEW shows only line one, the signed file's name, and makes that line tappable.
            case "REVIEW":
                final TextView textView = helper.getView(R.id.item_state_context1);
                if (!TextUtils.isEmpty(bean.getSignFileName())) {
                    helper.setText(R.id.item_state_context1, "签字文件:" + bean.getSignFileName());
                } else {
                    helper.setText(R.id.item_state_context1, "签字文件:");
                }

                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, false);
                helper.setGone(R.id.item_state_context3, false);
                helper.setTextColor(R.id.item_state_name, Color.parseColor("#326ef3"));
                // The listener captures this row's bean, and each later binding of the same holder
                // replaces it with the current row's data.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewClick(v);
                        // The PDF opens only when both the URL and the file name are non-empty;
                        // otherwise the tap is tracked and nothing else happens.
                        if (!TextUtils.isEmpty(bean.getSignFileUrl())&&!TextUtils.isEmpty(bean.getSignFileName())){
                            ActivityNavigator.openPdf(getHostActivity(ProcessDetailAdapter.this),bean.getSignFileName(),bean.getSignFileUrl(),null,true,true);
                        }
                    }
                });
                break;
            // MAILED shows all three lines: delivery info, the next premium's due date and the
            // next premium's amount.
            case "MAILED":
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, true);
                helper.setGone(R.id.item_state_context3, true);
                if (!TextUtils.isEmpty(bean.getExpressDeliveryInfo())){
                    helper.setText(R.id.item_state_context1, "快递信息："+bean.getExpressDeliveryInfo());
                }else{
                    helper.setText(R.id.item_state_context1, "快递信息：");
                }

                if (!TextUtils.isEmpty(bean.getNextPremiumExpirationDate())){
                    helper.setText(R.id.item_state_context2, "下期保费到期日："+bean.getNextPremiumExpirationDate());
                }else{
                    helper.setText(R.id.item_state_context2, "下期保费到期日：");
                }

                if (!TextUtils.isEmpty(bean.getNextPeriodPremium())){
                    helper.setText(R.id.item_state_context3, "下期应缴保费："+bean.getNextPeriodPremium());
                }else{
                    helper.setText(R.id.item_state_context3, "下期应缴保费：");
                }

                helper.setTextColor(R.id.item_state_name,Color.parseColor("#326ef3"));
                break;
            // NEED_REVIEW shows the description alone and is coloured #f34427 instead of the usual
            // #326ef3.
            case "NEED_REVIEW":
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, false);
                helper.setGone(R.id.item_state_context3, false);
                helper.setText(R.id.item_state_context1, bean.getDescription());
                helper.setText(R.id.item_state_context2, "");
                helper.setText(R.id.item_state_context3, "");

                helper.setTextColor(R.id.item_state_name,Color.parseColor("#f34427"));
                break;
            // PRE_APPROVING also shows only the description, coloured #21a21d; lines two and three
            // keep whatever text they had, but they are hidden.
            case "PRE_APPROVING":
                helper.setText(R.id.item_state_context1, bean.getDescription());
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, false);
                helper.setGone(R.id.item_state_context3, false);
                helper.setTextColor(R.id.item_state_name,Color.parseColor("#21a21d"));
                break;
            // Both rate statuses share one rendering: real premium, target premium and policy
            // number.
            case "RATE_CONFIRM":
            case "RATE_UNCONFIRM":
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, true);
                helper.setGone(R.id.item_state_context3, true);
                if (!TextUtils.isEmpty(bean.getRealPremium())){
                    helper.setText(R.id.item_state_context1, "实际保费："+bean.getRealPremium());
                }else{
                    helper.setText(R.id.item_state_context1, "实际保费：");
                }

                if (!TextUtils.isEmpty(bean.getTargetPremium())){
                    helper.setText(R.id.item_state_context2, "目标保费："+bean.getTargetPremium());
                }else{
                    helper.setText(R.id.item_state_context2, "目标保费：");
                }

                if (!TextUtils.isEmpty(bean.getPolicyNumber())){
                    helper.setText(R.id.item_state_context3, "保单编号："+bean.getPolicyNumber());
                }else{
                    helper.setText(R.id.item_state_context3, "保单编号：");
                }
                helper.setTextColor(R.id.item_state_name,Color.parseColor("#326ef3"));
                break;
            // CUS_SIGN shows only the description; lines two and three keep their old text but are
            // hidden.
            case "CUS_SIGN":
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, false);
                helper.setGone(R.id.item_state_context3, false);
                helper.setText(R.id.item_state_context1, bean.getDescription());
                helper.setTextColor(R.id.item_state_name,Color.parseColor("#326ef3"));
                break;
            // Any other status shows its description on line one and blanks the other two lines.
            default:
                helper.setGone(R.id.item_state_context1, true);
                helper.setGone(R.id.item_state_context2, false);
                helper.setGone(R.id.item_state_context3, false);
                helper.setText(R.id.item_state_context1, bean.getDescription());
                helper.setText(R.id.item_state_context2, "");
                helper.setText(R.id.item_state_context3, "");
                helper.setTextColor(R.id.item_state_name, Color.parseColor("#326ef3"));
                break;
        }
    }
}
