/*
 * Searches the user's orders by a typed keyword and shows the matching orders in a list. Views are
 * looked up by id in initView. Pressing the keyboard's search action trims the text and sends one
 * request with fixed filters plus the keyword. A non-empty result replaces the adapter data and
 * shows the list. An empty result clears the data and shows the placeholder layout instead. A
 * loading indicator covers each request from start to end.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.adapter.MyOrderAdapter;
import com.prinotor.itrade.api.bean.jsonbean.GlobalVos;
import com.prinotor.itrade.api.bean.jsonbean.OrderList;
import com.prinotor.itrade.utils.CustomTitleBar;

import app.api.ApiService;
import app.common.DividerItemDecoration;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class MyOrderSeek extends BaseActivity {

    private CustomTitleBar mTitleBar;
    private EditText id_td_search_ed;
    /**
     * Placeholder shown instead of the list when a search returns no orders.
     */
    private RelativeLayout relative_no_hide;
    private RecyclerView id_recyView;
    private MyOrderAdapter adapter;
    private TextView id_search_clear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.toolbar);
        mTitleBar.setTitle_text("搜索");
        mTitleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        id_td_search_ed = findViewById(R.id.id_td_search_ed);
        relative_no_hide = findViewById(R.id.relative_no_hide);
        id_recyView = findViewById(R.id.id_recyView);
        id_search_clear = findViewById(R.id.id_search_clear);
        // The two leading spaces are part of the hint text, so they are also covered by the size
        // span.
        SpannableString hint = new SpannableString("  请输入订单号/客户名/手机/产品/保单号");
        // Passing true makes the size 10 density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        hint.setSpan(sizeSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /** 用一个新的SpannableString对象接收处理后的字符串 **/
        SpannableString newStr = new SpannableString(hint);
        id_td_search_ed.setHint(newStr);

        id_recyView.setLayoutManager(new LinearLayoutManager( this, RecyclerView.VERTICAL, false));
        // Divider of size 10 in the main gray color between order rows.
        id_recyView.addItemDecoration(new DividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                10,
                getResources().getColor(R.color.mainGrayF0)
        ));

        adapter = new MyOrderAdapter( this);
        id_recyView.setAdapter(adapter);

        // 清除
        id_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Clearing the text neither starts a search nor removes results already shown.
                id_td_search_ed.setText("");
            }
        });
        id_td_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action triggers a request; returning false below lets the
                // editor still run its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty string after trimming is still sent as the keyword.
                    String seek = id_td_search_ed.getText().toString().trim();
                    getSearchData(seek);
                }
                return false;
            }
        });
    }

    // 搜索列表请求
    private void getSearchData(String seek) {
        // Apart from the keyword in last place, every argument is a fixed filter, so each search
        // uses the same scope: two nulls, then "0", "all", "sale" and "all".
        enqueueCall(
                RetrofitClient.getService(ApiService.class).getOrderListV4ByJunior(
                        null, null, "0", "all", "sale", "all", seek)
                , new ToastCallback<GlobalVos>() {
                    @Override
                    public void onResponse(GlobalVos response) {
                        super.onResponse(response);
                        // A null response leaves the list and placeholder as they were.
                        if (response != null) {
                            ArrayList<OrderList> global_order_resp_vos = response.getGlobal_order_resp_vos();
                            // A non-empty list swaps in the new orders and hides the placeholder.
                            if (global_order_resp_vos.size() != 0) {
                                // 有数据
                                id_recyView.setVisibility(View.VISIBLE);
                                relative_no_hide.setVisibility(View.GONE);
                                adapter.setNewData(global_order_resp_vos);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Clearing the adapter keeps old results from reappearing when a
                                // later search makes the list visible again.
                                adapter.setNewData(new ArrayList<>());
                                id_recyView.setVisibility(View.GONE);
                                relative_no_hide.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onBefore() {
                        super.onBefore();
                        // Paired with hide() in onAfter, so the indicator covers the whole
                        // request.
                        showLoding("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.myorderseek;
    }
}
