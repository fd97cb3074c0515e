/*
 * Lets the user edit a group nickname in a SearchView limited to 10 characters, with a live length
 * counter. When the menu action is tapped, it returns the text to the caller as the activity
 * result under "intent_data". The starting text comes from the same extra key. The nickName field
 * is updated on every edit so that the result carries the latest input.
 */
package com.dalmevan.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.wieght.view.SearchView;

import prinotor.com.admini.ittade.R;

import app.links.DialogHelper;

public class ChatSetNickActivity extends ToolbarActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.redact_nickname_tvlength)
    public TextView redact_nickname_tvlength;

    /**
     * Holds the untrimmed current text, which is what the result intent carries. It is null if no
     * starting text was passed and no edit has been reported.
     */
    private String nickName;

    @Override
    public int getLayout() {
        return R.layout.activity_redact_nickname;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑群昵称");
        searchView.setLeftImgVisibility(false);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                nickName = newText;
                // The counter shows the trimmed length, so "ab " reads 2/10 while nickName still
                // keeps the trailing space.
                newText=newText.trim();
                int length=newText.length();
                if(length==0){
                    redact_nickname_tvlength.setText("0/10");
                }else {
                    redact_nickname_tvlength.setText(newText.length()+"/10");
                }

                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing the field blanks the counter instead of resetting it to 0/10.
                redact_nickname_tvlength.setText("");
            }
        });
        nickName = getIntent().getStringExtra("intent_data");
        if (!TextUtils.isEmpty(nickName)) {
            searchView.setText(nickName);
            // Puts the cursor after the preset name, so typing appends to it.
            searchView.setSelection(nickName.length());
        }
        searchView.setFilters(10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        DialogHelper.setMenuItemTitle(menu, R.id.menu_item_first, "完成");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whichever menu item is selected, the screen ends with RESULT_OK and the current
        // nickName.
        Intent intent = new Intent();
        intent.putExtra("intent_data", nickName);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }
}
