/*
 * Shows a tutorial screen whose text and sample image depend on the boolean extra "intent_data":
 * true gives the account-security message with ico_shili2, while false or absent gives the
 * client-profile message with ico_shili.
 */
package com.valvivo.itradeent.clientmy;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ToolbarActivity;

/**
 * 客户档案-教程说明界面
 */
public class RecordCourseActivity extends ToolbarActivity {
    /**
     * tv_hint is taken from the app's R and image from com.lanbemex.videoview's R. The layout must
     * contain both ids.
     */
    @BindView(prinotor.com.admini.ittade.R.id.tv_hint)
    public TextView textView;
    @BindView(R.id.image)
    public ImageView imageView;

    @Override
    public int getLayout() {
        return prinotor.com.admini.ittade.R.layout.activity_recordcourse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("教程说明");
        // A missing extra counts as false, so callers that pass nothing get the client-profile
        // explanation.
        boolean intent_data = getIntent().getBooleanExtra("intent_data", false);
        if (intent_data) {
            // append adds after any text the layout already put in tv_hint, so that text, if any,
            // stays in front.
            textView.append("为提供更好的财富管理服务，平台启动账户安全机制。\n");
            textView.append("严谨的开户管理，有助于更好的保障客户账户安全，实现放心理财。\n\n");
            textView.append("补全客户信息，立享丰富理财资源和安全保障机制。");
            imageView.setImageResource(prinotor.com.admini.ittade.R.mipmap.ico_shili2);
        } else {
            textView.append("客户需要什么产品？风险偏好是怎样？...\n");
            textView.append("建立客户档案，保存客户多维度信息，可以更好的维系关系和管理，进而提高产品成单率。\n\n");
            textView.append("基本信息、肖像信息等多维度信息，等你来补充。");
            imageView.setImageResource(prinotor.com.admini.ittade.R.mipmap.ico_shili);
        }
    }

}
