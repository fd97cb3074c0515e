/*
 * Screen with a text field and a bottom button, laid out from activity_addpersonageontroduce.
 * onCreate only relabels the button.
 */
package com.valvivo.itradeent.business_card;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;

import prinotor.com.admini.ittade.R;

public class AddPersonageIntroduce extends ToolbarActivity {
    @BindView(R.id.add_personageontrock)
    public EditText add_personageontrock;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;

    @Override
    public int getLayout() {
        return R.layout.activity_addpersonageontroduce;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// btn_bottom must already be bound when super.onCreate returns; otherwise this line throws
// NullPointerException.
btn_bottom.setText("保存");
    }
}
