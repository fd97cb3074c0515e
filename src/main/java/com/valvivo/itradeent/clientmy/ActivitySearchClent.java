/*
 * Shows a searchable list of users for binding to the clue passed in as "intent_data" (a
 * ClientBase). Each change of the query text sends a getBindingUserList request, and the result
 * replaces the adapter's list. Tapping a row opens a confirm dialog. Confirming sends bindingUser
 * with that user's id and the clue's wx_id. On success the row is marked as bound and isboolean is
 * set, so finish() reports RESULT_OK to the screen that opened this one.
 */
package com.valvivo.itradeent.clientmy;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.ClientBase;
import com.valvivo.itradeent.bean.BindingUser;
import com.valvivo.itradeent.widget.SearchView;

import androidx.annotation.NonNull;
import app.api.ApiService;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/**
 * 选择客户的页面
 */
public class ActivitySearchClent extends ListActivity {

    /**
     * Assigned by ActivitySearchClent_ViewBinding. It must exist in the layout, or binding throws.
     */
    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * Holds the rows from the latest getBindingUserList response. The item click handler reads
     * rows from it by position.
     */
    public ClientListBaseAdapter adapter;
    private ClientBase clientBase;

    /**
     * Becomes true after any successful bind in this session and never goes back to false.
     * finish() reads it to pick the activity result.
     */
    public boolean isboolean;

    /**
     * Shows the loading indicator and queries users by keyword; the empty string is sent on first
     * load and when the search is closed. Each call runs on its own, and whichever response is
     * handled last decides what the list shows.
     */
    private void getDate(String keyword) {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getBindingUserList(keyword), new ToastCallback<ArrayList<BindingUser>>() {

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading indicator that getDate showed before the call.
                hide();
            }

            @Override
            public void onResponse(ArrayList<BindingUser> bindingUsers) {
                super.onResponse(bindingUsers);
                // A null response leaves the current list as it is. An empty response clears the
                // list by giving the adapter a fresh empty list.
                if (bindingUsers != null) {
                    if (bindingUsers.size() != 0) {
                        adapter.setNewData(bindingUsers);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
            }
        });
    }


    @Override
    public void finish() {
        // RESULT_OK is set only if at least one bind succeeded. Otherwise the caller gets the
        // default result.
        if(isboolean){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The clue being bound. Its wx_nick_name is shown in the dialog, and its wx_id is sent
        // with the bind request.
        clientBase = (ClientBase) getIntent().getSerializableExtra("intent_data");

        setTitle("选择客户");

        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // The cast needs the refresh layout's parent to be a FrameLayout. The 64dp top margin
        // moves the list down inside it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        params.topMargin = ScreenUtils2.dpToPx(64);

        searchView.setHint("搜索客户姓名或微信号或手机号");

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new request with the current text. Returning false
                // leaves default handling to the SearchView.
                getDate(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because the list already follows each text
                // change.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing the search reloads the unfiltered list with an empty keyword.
                getDate("");
            }
        });
        // The adapter is created before the first getDate call, because the response callback
        // writes straight into it.
        adapter = new ClientListBaseAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getDate("");
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the row whose stable item id equals 1 gets a 1dp gap above and below. Every
                // other row gets just a 1dp gap below.
                long itemId = parent.getChildItemId(view);
                if (itemId == 1L) {
                    outRect.top = ScreenUtils2.dpToPx(1);
                    outRect.bottom = ScreenUtils2.dpToPx(1);
                } else {
                    outRect.bottom = ScreenUtils2.dpToPx(1);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field, not the callback parameter of the same name.
                BindingUser user = ActivitySearchClent.this.adapter.getData().get(position);

                showDiaglog(user);


            }
        });

    }

    /**
     * Builds and shows the confirm dialog for one user. The message and its blue-highlighted names
     * depend on whether that user already has a binding.
     */
    public void showDiaglog(BindingUser user) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_client_search);
        dialog.show();
        TextView context = dialog.findViewById(R.id.layout_client_context);
        TextView cancle = dialog.findViewById(R.id.layout_client_cancel);
        TextView confirm = dialog.findViewById(R.id.layout_client_confirm);

        // An empty binding name means the user is unbound, so the text asks whether to bind the
        // user to this clue. Otherwise it names the current binding and asks whether to change it
        // to this clue.
        if (TextUtils.isEmpty(user.getBinding_name())) {
            new SpanTextBuilder().appendColor("请确认是否将客户", Color.parseColor("#555555"))
                    .appendColor("(" + user.getName() + ")", Color.parseColor("#306FF4"))
                    .appendColor("与线索", Color.parseColor("#555555"))
                    .appendColor("(" + clientBase.getWx_nick_name() + ")", Color.parseColor("#306FF4"))
                    .appendColor("绑定？", Color.parseColor("#555555")).applyTo(context);
        } else {
            new SpanTextBuilder().appendColor("当前客户", Color.parseColor("#555555"))
                    .appendColor("(" + user.getName() + ")", Color.parseColor("#306FF4"))
                    .appendColor("与已绑定线索", Color.parseColor("#555555"))
                    .appendColor("(" + user.getBinding_name() + ")", Color.parseColor("#306FF4"))
                    .appendColor("，请确认是否需要变更其绑定关系为线索", Color.parseColor("#555555"))
                    .appendColor("(" + clientBase.getWx_nick_name() + ")", Color.parseColor("#306FF4"))
                    .appendColor("?", Color.parseColor("#555555")).applyTo(context);
        }


        // Cancel only closes the dialog; no request is sent.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                showLoding("");
                // The dialog stays open while the request runs, and only a successful response
                // closes it.
                enqueueCall(RetrofitClient.getService(ApiService.class).bindingUser(user.getId(), clientBase.getWx_id()), new ToastCallback<String>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onResponse(String s) {
                        super.onResponse(s);
                        // On success the dialog closes, the user is flagged as bound locally, and
                        // the rows are redrawn. isboolean is also set so the caller learns of the
                        // change when this screen finishes.
                        dialog.dismiss();
                        user.setBinding(true);
                        adapter.notifyDataSetChanged();
                        isboolean = true;
                        showToast("绑定成功");
                    }
                });
            }
        });
    }

    @Override
    public int getHeadLayout() {
        // Supplies the header layout that contains the searchView bound above.
        return R.layout.layout_search;
    }

    @Override
    public int getFootLayout() {
        // Returns 0 for the footer layout.
        return 0;
    }
}
