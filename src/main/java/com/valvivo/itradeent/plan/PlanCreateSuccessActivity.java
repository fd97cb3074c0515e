/*
 * Shows the confirmation screen after a plan request is submitted, choosing button labels, hint
 * text and navigation from three intent extras. onCreate reads the extras once into fields that
 * onClick later reads, so what a click does follows what the screen showed.
 */
package com.valvivo.itradeent.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class PlanCreateSuccessActivity extends ToolbarActivity {

    @BindView(R.id.tv_hint)
    public TextView tv_hint;//提示信息
    @BindView(R.id.btn1)
    public Button btn1;//按钮1
    @BindView(R.id.btn2)
    public Button btn2;//按钮2
    public String planId;
    /**
     * From extra intent_type. 0 and 3 only change btn2's label. 1 makes btn1 just close the screen
     * when match is set. Any other value gets the details label.
     */
    public int form_type = 0;
    /**
     * From extra intent_extra, default false. True means the request matched an existing library
     * file, which changes btn1's label and the hint.
     */
    public boolean match;

    /**
     * btn1 has three outcomes. Matched with form_type 1 just closes. Matched with any other
     * form_type logs a statistic and opens PlanDetailsActivity for planId. Unmatched opens
     * MyPlanActivity with intent_type 1. Every branch, and any btn2 click, finishes this screen,
     * whatever label btn2 shows.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        if (view.getId() == R.id.btn1) {
            if (match) {
                if (form_type == 1) {
                    finish();
                } else {
                    onStatistics("create_plan_suc:view_my_plans_button:click", planId);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", planId);
                    ActivityNavigator.launchActivity(activity, PlanDetailsActivity.class, bundle);
                    finish();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_type", 1);
                ActivityNavigator.launchActivity(activity, MyPlanActivity.class, bundle);
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提交成功");
        form_type = getIntent().getIntExtra("intent_type", 0);
        planId = getIntent().getStringExtra("intent_data");
        match = getIntent().getBooleanExtra("intent_extra", false);
        if (match) {
            btn1.setText("查看文件");
        }
        if (form_type == 3) {
            btn2.setText("返回产品页");
        } else if (form_type == 0) {
            btn2.setText("返回首页");
        } else {
            btn2.setText("查看计划书详情");
        }
        // The two hints differ only in their first line. The 1-2 working-day figure is drawn at
        // 13dp in the main colour so it stands out.
        if (match) {
            new SpanTextBuilder()
                    .append("已成功匹配计划书库文件\n我们会在")
                    .appendStyled("1-2", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.main_color))
                    .append("个工作日给您处理\n请耐心等候").applyTo(tv_hint);
        } else {
            new SpanTextBuilder()
                    .append("计划书申请已提交成功\n我们会在")
                    .appendStyled("1-2", ScreenUtils2.dpToPx(13.0F), getResources().getColor(R.color.main_color))
                    .append("个工作日给您处理\n请耐心等候").applyTo(tv_hint);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_plan_create_success;
    }
}
