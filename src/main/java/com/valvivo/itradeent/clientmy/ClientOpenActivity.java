/*
 * Shows two lists of account-opening entries fetched in one request, one filled from the
 * response's trusteeships and one from its investors, each rendered with the same icon, title and
 * description row. onCreate builds both adapters with empty lists and attaches one shared click
 * listener. Only then does it call getInfo, whose callback replaces each adapter's data. A tapped
 * entry is routed by its native_jump_type to a local screen, or otherwise to its jump URL in a web
 * page.
 */
package com.valvivo.itradeent.clientmy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.OpenAccountBody;
import com.prinotor.itrade.api.bean.jsonbean.OpenAccountItem;
import com.prinotor.itrade.ui.activity.my.MyItradeOpen;
import com.valvivo.itradeent.self_service.ClientOpenAccount;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ClientOpenActivity")
public class ClientOpenActivity extends ToolbarActivity {

    public String user_type = null;
    @BindView(R.id.recycle_top)
    public RecyclerView recycle_top;
    @BindView(R.id.recycle_bottom)
    public RecyclerView recycle_bottom;

    /**
     * Created in onCreate before getInfo runs; the response callback calls setNewData on them, so
     * they must exist before the request is sent.
     */
    public BaseAdapter<OpenAccountItem> trusteeships_adapter;
    public BaseAdapter<OpenAccountItem> investors_adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_openclient;
    }


    private void getInfo() {
        // Paired with hide() in the callback's onAfter; onResponse itself does not hide it.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getOpenAccountCommonInfo(), new ToastCallback<OpenAccountBody>() {
            @Override
            public void onResponse(OpenAccountBody data) {
                super.onResponse(data);
                List<OpenAccountItem> trusteeships = data.getTrusteeships();
                trusteeships_adapter.setNewData(trusteeships);

                List<OpenAccountItem> investors = data.getInvestors();
                investors_adapter.setNewData(investors);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客户开户");
        user_type = getIntent().getStringExtra("intent_type");

        recycle_top.setLayoutManager(new LinearLayoutManager(activity));
        // Both adapters bind an item identically: Glide loads the icon into item_icon, and the
        // title and description go into text views. Because each adapter starts with an empty
        // list, nothing shows until getInfo's response arrives.
        trusteeships_adapter = new BaseAdapter<OpenAccountItem>(activity, R.layout.item_account_open,new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, OpenAccountItem item) {
                ImageView view = helper.getView(R.id.item_icon);
                Glide.with(activity).load(item.getIcon()).into(view);

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_desc, item.getDesc());
            }
        };
        recycle_top.setAdapter(trusteeships_adapter);
        recycle_bottom.setLayoutManager(new LinearLayoutManager(activity));
        investors_adapter = new BaseAdapter<OpenAccountItem>(activity, R.layout.item_account_open,new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, OpenAccountItem item) {
                ImageView view = helper.getView(R.id.item_icon);
                Glide.with(activity).load(item.getIcon()).into(view);

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_desc, item.getDesc());
            }
        };
        recycle_bottom.setAdapter(investors_adapter);

        // One listener serves both lists; it reads the item from whichever adapter fired, so a
        // position is resolved against that adapter's own data.
        BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.getLoginAdvisor();
                OpenAccountItem data = (OpenAccountItem) adapter.getItem(position);
                switch (data.getNative_jump_type()){

                    case 1://开户
                        // checkLegalize is called only when ensureLoggedIn returns true, and the
                        // account screen opens only if both pass.
                        if (AppUtils.ensureLoggedIn()                            && AppUtils.checkLegalize(activity)) {
                            ActivityNavigator.launchClass(activity, ClientOpenAccount.class);
                        }
                        break;
                    case 3:
                        // The tracking event is sent before navigation on every tap of a type 3
                        // entry.
                        AppUtils.trackEvent(activity, "invite_page:invite_customer_button:click", null);
                        ActivityNavigator.launchClass(activity, MyItradeOpen.class);
                        break;

                    case 4://新建客户
                        Bundle bundle = new Bundle();
                        // Type 4 opens the client editor with intent_type 0 and an empty
                        // intent_extra3; nothing from the tapped item is passed.
                        bundle.putInt("intent_type", 0);
                        bundle.putString("intent_extra3", "");
                        ActivityNavigator.launchActivity(activity, CrmEditActivity.class,bundle);
                        break;
                    default:
                        // Any other type, including 2 and unlisted values, opens jump_url in a web
                        // page; a tap does nothing when that URL is null or empty.
                        if (!TextUtils.isEmpty(data.getJump_url())) {
                            ActivityNavigator.openWebNew(activity,"",data.getJump_url());
                        }
                        break;
                }
            }
        };
        trusteeships_adapter.setOnItemClickListener(listener);
        investors_adapter.setOnItemClickListener(listener);

        // Called last, so both adapters and the listener are in place before the response can
        // arrive.
        getInfo();
    }


}
