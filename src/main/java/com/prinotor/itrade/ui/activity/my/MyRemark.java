/*
 * Lets the user write a remark and saves it when they leave through the title bar. The text is
 * trimmed and stored under "remark" in the private "CollectData" preferences, and then the screen
 * closes. The field is not prefilled with an earlier saved value.
 */
package com.prinotor.itrade.ui.activity.my;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.utils.CustomTitleBar;

import prinotor.com.admini.ittade.R;

public class MyRemark extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;
    @BindView(R.id.myremark_ed)
    public EditText myremark_ed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
     // Private preferences file shared with whatever code reads "remark" from "CollectData".
     final   SharedPreferences prefs= getSharedPreferences("CollectData",
                MODE_PRIVATE);
        titleBar.setTitle_text("备注");
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                String remark = myremark_ed.getText().toString().trim();
                // commit writes synchronously, so the value is stored before finish runs; saving
                // happens only in this title-bar handler.
                prefs.edit().putString("remark",remark).commit();
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.myremark;
    }
}
