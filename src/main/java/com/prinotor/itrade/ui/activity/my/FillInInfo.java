/*
 * Edits one text value for a caller and returns it as an activity result. The intent supplies a
 * nonzero type, the title and the starting text. The button returns the trimmed text together with
 * the same type, then closes.
 */
package com.prinotor.itrade.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalmevan.base.activity.ToolbarActivity;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class FillInInfo extends ToolbarActivity {

    /**
     * Caller-defined field kind, echoed back in the result. 0 means none was given.
     */
    private int edit_type=0;

    private void initView() {
        Intent intent = getIntent();
        edit_type = intent.getIntExtra("intent_type", 0);
        // getIntExtra returns the default 0 when "intent_type" is absent, so a missing type shows
        // a toast and closes without setting a result.
        if (edit_type==0){
            showToast("类型错误");
            finish();
            return;
        }
        String extra = intent.getStringExtra("intent_extra");
        String data = intent.getStringExtra("intent_data");
        setTitle(extra);
        EditText editText = findViewById(R.id.fillininfo_edittext);
        editText.setText(data);
        Button but = findViewById(R.id.fillininfo_id_but);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Trimmed, so input that is only spaces comes back as an empty string.
                String text = editText.getText().toString().trim();
                Intent intent=new Intent();
                intent.putExtra("intent_data",text);
                // The type is echoed back so one caller can tell which of several fields was
                // edited.
                intent.putExtra("intent_type",edit_type);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.acitivty_fillininfo;
    }
}
