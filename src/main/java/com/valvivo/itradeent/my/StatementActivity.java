/*
 * Hosts the statement screen as a one-tab page whose tab label drives getItemFragment, and manages
 * a bottom-sheet notice about statements. A chat button in the head layout opens customer service,
 * and the menu's question item reopens the notice. The statement list fragment passes the server's
 * is_statement flag to setData, which shows the notice once per activity instance when the flag is
 * 0. Confirming the notice sends the checkbox state through closeHint only when it differs from
 * the stored flag, and the local flag changes only after a reply arrives.
 */
package com.valvivo.itradeent.my;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmevan.base.activity.TabPageActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.valvivo.itradeent.home.security.SecurityRewardFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

@Route(path = "/app/StatementActivity")
public class StatementActivity extends TabPageActivity<String> {
    @BindView(R.id.tabmain_ImgBut)
    public ImageButton btnChat;

    /**
     * Tab labels, which must be filled before initTab runs because getTabName and getTag read from
     * this list.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Last known server flag, 1 when the notice checkbox should start checked; set by setData and
     * flipped after a successful update.
     */
    private int is_statement;

    @Override
    public String getTabName(int position) {
        return tags.get(position);
    }

    @Override
    public List<String> getTag() {
        return tags;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tags.add("对账单");

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                AppUtils.openCustomerService(activity);
            }
        });
        // Runs after the tab label is added, so the tab setup sees a non-empty list.
        initTab();

    }

    @Override
    public int getFootLayout() {
        return 0;
    }


    @Override
    public int getHeadLayout() {
        return R.layout.layout_chat_btn;
    }

    @Override
    public boolean isAtTopTab() {
        return true;
    }

    /**
     * Keeps setData from showing the notice more than once per activity instance, even when later
     * loads report 0 again.
     */
    private boolean hinted = false;

    public void setData(int is_statement) {
        this.is_statement = is_statement;
        if (is_statement == 0 && !hinted) {
            hinted = true;
            showBottom();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_tel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (R.id.menu_question == itemId) {
            showBottom();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseFragment getItemFragment(int position, String item) {
        if ("证券".equals(item)) {
            return SecurityRewardFragment.newInstance(0);
        }
        return StatementPageFragment.newInstance();
    }

    private void showBottom() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        // With cancel and outside taps disabled, the sheet closes only through the title tap or
        // the button handler.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_statement_question);

        final TextView tv = dialog.findViewById(R.id.tv_content);
        // The text variant follows the stored is_bd preference, the same flag that adds the
        // channel page in StatementPageFragment.
        if (AppUtils.getCollectPrefs().getBoolean("is_bd", false))
            tv.setText(R.string.hint_statement_content);
        else
            tv.setText(R.string.hint_statement_content1);

        dialog.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                dialog.dismiss();
            }
        });
        final CheckBox box = dialog.findViewById(R.id.checkBox);
        // Starts checked only when the flag is 1; 0 or any other value leaves it unchecked.
        box.setChecked(is_statement == 1);
        dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Checked maps to status 1 and unchecked to 0; for example, flag 0 with a checked
                // box sends 1 to the server.
                if (box.isChecked()) {
                    closeHint(dialog, 1);
                } else {
                    closeHint(dialog, 0);
                }
            }
        });
        dialog.show();
    }

    private void closeHint(final BottomSheetDialog dialog, int stataus) {

        // When the choice matches the stored flag, no request is made and the sheet just closes.
        if (is_statement == stataus) {
            dialog.dismiss();
            return;
        }
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).updateIsStatement(stataus), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // Flips the flag rather than assigning stataus; because stataus differed from it,
                // a flag of 0 or 1 ends up equal to stataus.
                if (is_statement == 1) is_statement = 0;
                else is_statement = 1;
                // The sheet is dismissed here, after the response, not when the request is sent.
                dialog.dismiss();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading indicator that showLoding opened before the request.
                StatementActivity.this.hide();
            }
        });

    }
}
