/*
 * Shows a user's bank accounts in one of three modes, picked from the optional statement passed in
 * the intent. The personal list expands rows on tap and lets accounts be added; a second mode
 * lists a statement's accounts read-only; a confirmation mode requires each currency account to be
 * filled in before the statement can be confirmed. onCreate sets the adapter mode, margins, title
 * and bottom buttons, then getDate loads the list, and the shared callback applies the result and
 * updates the bottom bar. Edit and add taps open the editing screen for a result, and a successful
 * return runs getDate again.
 */
package com.valvivo.itradeent.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.prinotor.itrade.api.bean.jsonbean.StatementBean;
import com.valvivo.itradeent.bean.BankList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/BanksActivity")
public class BanksActivity extends ListActivity {

    @BindView(R.id.foot_text)
    public TextView foot_text;
    @BindView(prinotor.com.admini.ittade.R.id.ll_bottom)
    public View view_bottom;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;

    /**
     * Null unless the caller passed a statement under intent_data. Every mode decision here reads
     * this field, including those made later inside the callbacks.
     */
    public StatementBean statement;

    private BankListAdapter bankListAdapter;


    @Override
    public int getHeadLayout() {
        return R.layout.layout_foot_text;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn3;
    }

    /**
     * Without a statement the user's own accounts are loaded; with one, the accounts are loaded by
     * statement id. Both responses go through the same callback, which branches on the statement
     * again.
     */
    private void getDate() {
        if (statement == null) {
            enqueueCall(RetrofitClient.getService(ApiService.class).getChannelBankList(), callback);
        } else {
            enqueueCall(RetrofitClient.getService(ApiService.class).getBankDetailV3(statement.getId()), callback);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must press its button,
     * which returns RESULT_OK to the caller and closes this screen.
     */
    private void showSuccess() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//设置点击空白处不关闭弹框，提示过后必须处理
        dialog.setContentView(R.layout.layout_statement_success);
        View view_btn = dialog.findViewById(R.id.btn_sure);

        view_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. The editing screen is started with 11000 from three places
        // here, and an OK result from it reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            getDate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the mode branches below, which all depend on it.
        statement = (StatementBean) getIntent().getSerializableExtra("intent_data");
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        bankListAdapter = new BankListAdapter(activity);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        if (statement != null) {


            // Status 1 is the confirmation mode: 30dp of top margin leaves room for the header
            // text, and 49dp of bottom margin leaves room for the Cancel and Confirm bar.
            if (statement.getStatement_status() == 1) {
                layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0F);
                layoutParams.topMargin = ScreenUtils2.dpToPx(30.0F);
                setTitle("确认收款账户");
                foot_text.setTextColor(getResources().getColor(R.color.mainBlue));
                foot_text.setText(statement.getTitle() + "对账单，需提供以下收款账户信息，请仔细核对后确认");
                view_bottom.setVisibility(View.VISIBLE);
                btn1.setText("取消");
                btn2.setText("确认无误");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewClick(v);
                        finish();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewClick(v);
                        // Confirmation sends only the statement id. The loading indicator is
                        // hidden in onAfter, and the success dialog is shown only from onResponse.
                        final HashMap params = new HashMap<>();
                        params.put("statement_id", statement.getId());
                        showLoding("");
                        enqueueCall(RetrofitClient.getService(ApiService.class).confirmStatementV3(params), new ToastCallback<Object>() {
                            @Override
                            public void onAfter() {
                                super.onAfter();
                                BanksActivity.this.hide();
                            }

                            @Override
                            public void onResponse(Object response) {
                                super.onResponse(response);
                                BanksActivity.this.showSuccess();
                            }
                        });
                    }
                });
                // -2 puts the adapter in statement mode with the edit button visible on every row.
                bankListAdapter.setSelectedPosition(-2);
            } else {
                layoutParams.bottomMargin = ScreenUtils2.dpToPx(0.0F);
                layoutParams.topMargin = ScreenUtils2.dpToPx(0.0F);
                setTitle("收款账户");
                view_bottom.setVisibility(View.GONE);
                foot_text.setVisibility(View.GONE);
                // Other statement statuses are read-only: -1 keeps statement mode but hides the
                // edit button, and the bottom bar and header text are removed with zero margins.
                bankListAdapter.setSelectedPosition(-1);
            }
            bankListAdapter.setEmptyType(EmptyType.DEFAULT);
        } else {
            // Without a statement the adapter keeps its default selection of 0, so the first
            // account is shown expanded. The add button starts the editing screen with request
            // code 11000 and no extras.
            layoutParams.topMargin = ScreenUtils2.dpToPx(0.0F);
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0F);
            setTitle("我的银行");
            view_bottom.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.GONE);
            btn2.setText("+添加银行信息");
            foot_text.setVisibility(View.GONE);

            bankListAdapter.setEmptyType(EmptyType.PROJECT);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    ActivityNavigator.startActivityForResult(BanksActivity.this.activity, EditBankActivity.class,
                            11000);
                }
            });

        }
        recyclerView.setAdapter(bankListAdapter);

        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap-to-expand applies only to the personal list; in statement modes, whether a
                // row is open depends on whether its account has info.
                if (statement == null) {
                    bankListAdapter.setSelectedPosition(position);
                }
            }
        });
        bankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child actions pass the row's currency under intent_data, its id under
                // intent_extra1 and the statement id when present. intent_type is false for
                // editing an existing record and true for adding the missing info.
                BankList data = bankListAdapter.getData().get(position);
                if (view.getId() == R.id.bank_redact) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("intent_type", false);
                    if (statement != null) {
                        mBundle.putString("intent_extra", statement.getId());
                    }
                    mBundle.putString("intent_data", data.getCurrency());
                    mBundle.putString("intent_extra1", data.getId());
                    ActivityNavigator.startActivityWithRequest(BanksActivity.this.activity, EditBankActivity.class, mBundle, 11000);

                } else if (R.id.tv_item_add == view.getId()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("intent_type", true);
                    mBundle.putString("intent_data", data.getCurrency());
                    if (statement != null) {
                        mBundle.putString("intent_extra", statement.getId());
                    }
                    mBundle.putString("intent_extra1", data.getId());
                    ActivityNavigator.startActivityWithRequest(BanksActivity.this.activity, EditBankActivity.class, mBundle, 11000);
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above every row, the first included, giving space between cards.
                outRect.top = ScreenUtils2.dpToPx(10.0F);
            }
        });
        getDate();
    }

    /**
     * Declared as a field so getDate and the reload after editing share one handler. It reads
     * statement when the response arrives.
     */
    public ToastCallback callback = new ToastCallback<ArrayList<BankList>>() {
        @Override
        public void onAfter() {
            super.onAfter();
        }

        @Override
        public void onResponse(ArrayList<BankList> response) {
            super.onResponse(response);
            if (statement == null) {
                // In the personal list the add bar shows only while fewer than 4 accounts exist: 3
                // accounts keep the bar and the 49dp margin, while 4 hide it and set the margin to
                // 0.
                if (response.size() < 4) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0F);
                    view_bottom.setVisibility(View.VISIBLE);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    view_bottom.setVisibility(View.GONE);
                }
            } else {

                // 只有所有账户都有信息时才可确认
                boolean isEnabled = false;
                // An empty or null list leaves the flag false, and the loop stops at the first
                // account without info. For example, a list of one filled and one empty account
                // ends disabled.
                if (response != null && response.size() > 0) {
                    for (BankList bankList : response) {
                        if (!bankList.isHas_info()) {
                            isEnabled = false;
                            break;
                        } else {
                            isEnabled = true;
                        }
                    }
                }
                // The confirm button is grayed and disabled unless that check passed.
                if (isEnabled) {
                    btn2.setBackgroundResource(R.color.mainBlue);
                    btn2.setEnabled(true);
                } else {
                    btn2.setBackgroundResource(R.color.color_99);
                    btn2.setEnabled(false);
                }
            }
            // Replaces the adapter's data with the response, which rebinds every row.
            bankListAdapter.setNewData(response);
        }
    };
}
