/*
 * Builds and shows a list of labelled rows describing a potential client's account-opening
 * details. initView reads the ids from the host activity's intent, sets up the RecyclerView and
 * its row spacing, fills the adapter with rows built from an empty EnsureBean, and then calls
 * loadData. loadData requests the details with intentData. On response it replaces the rows by
 * running the same buildItems on the returned bean, so row order and count stay fixed and only the
 * values change.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.fragment.ListFragment;
import com.valvivo.itradeent.bean.AddressCn;
import com.valvivo.itradeent.bean.EnsureBean;

import app.api.ApiService;

import androidx.annotation.NonNull;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class COpenAccountFragment extends ListFragment {

    /**
     * Created in initView. Both initView and loadData replace its whole list through setNewData.
     */
    public CrmRecordBaseAdapter1 adapter;
    /**
     * Read from the host activity's "intent_data" extra in initView and sent as the only argument
     * of the detail request. It stays null if the extra is absent.
     */
    public String intentData= null;
    public String intentExtra= null;

    /**
     * Needs initView to have run first, since adapter and intentData are set there. The loading
     * indicator shown here is hidden again in onAfter.
     */
    private void loadData() {
        showLoading("");
        request(RetrofitClient.getService(ApiService.class).getPotentialUserDetail(intentData), new ToastCallback<EnsureBean>() {
            @Override
            public void onResponse(EnsureBean bean) {
                super.onResponse(bean);
                // Rebuilds every row from the response instead of patching the empty rows shown
                // earlier.
                adapter.setNewData(buildItems(bean));
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        });
    }

    /**
     * Returns a fragment with no arguments; the ids it uses come from the host activity's intent
     * instead.
     */
    public static COpenAccountFragment newInstance(int type) {
        return new COpenAccountFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);

        Intent userInfo = activity.getIntent();

        intentData = userInfo.getStringExtra("intent_data");
        intentExtra = userInfo.getStringExtra("intent_extra");

        refreshLayout.setBackgroundResource(R.color.color_bg);

        // Pushes the list 130dp down from the top of its FrameLayout parent.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        param.topMargin = ScreenUtils2.dpToPx(130);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        adapter = new CrmRecordBaseAdapter1(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Positions 4 and 10 are the 身份证信息 and 职业信息 title rows in buildItems' fixed order
                // (0 title, 1–3 personal rows, 4 title, 5–9 ID rows, 10 title). Those sections get
                // an 8dp gap and every other row a 1dp gap, so inserting or removing rows in
                // buildItems shifts these indices.
                int position = parent.getChildAdapterPosition(view);

                if (position == 4 || position == 10) {
                    outRect.top = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1);
                }
            }
        });

        // Shows every label with empty values at once, so the list has its full shape before the
        // request returns.
        adapter.setNewData(buildItems(new EnsureBean()));

        loadData();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    /**
     * Yields 14 rows in the same order for any bean, with null values where the bean has no data.
     * Coded fields are mapped to text: is_american_citizen "0" shows 是 and any other non-empty
     * value shows 否, while opening_account_objective "0" shows 投资 and any other value shows 其他.
     */
    public ArrayList<CrmRecordBaseAdapter1.Item> buildItems(EnsureBean bean) {
        ArrayList<CrmRecordBaseAdapter1.Item> items = new ArrayList<>();
        items.add(new CrmRecordBaseAdapter1.Item("个人信息", null, null,null, CrmRecordBaseAdapter1.TYPE_TITLE));

        if (!TextUtils.isEmpty(bean.getIs_american_citizen())) {
            items.add(new CrmRecordBaseAdapter1.Item("是否是美国税收居民", null,bean.getIs_american_citizen().equals("0") ? "是":"否","", CrmRecordBaseAdapter1.TYPE_INPUT));
        }
        else {
            items.add(new CrmRecordBaseAdapter1.Item("是否是美国税收居民", null, null,"", CrmRecordBaseAdapter1.TYPE_INPUT));
        }

        if (!TextUtils.isEmpty(bean.getOpening_account_objective())) {
            items.add(new CrmRecordBaseAdapter1.Item("开户目的", null,bean.getOpening_account_objective().equals("0") ? "投资":"其他","", CrmRecordBaseAdapter1.TYPE_INPUT));
        }
        else {
            items.add(new CrmRecordBaseAdapter1.Item("开户目的", null, null,"", CrmRecordBaseAdapter1.TYPE_INPUT));
        }

        items.add(new CrmRecordBaseAdapter1.Item("手机号", null, bean.getPhone(),"", CrmRecordBaseAdapter1.TYPE_INPUT));



        items.add(new CrmRecordBaseAdapter1.Item("身份证信息", null, null, null, CrmRecordBaseAdapter1.TYPE_TITLE));
        items.add(new CrmRecordBaseAdapter1.Item("姓名", null, bean.getName(),"", CrmRecordBaseAdapter1.TYPE_INPUT));
        items.add(new CrmRecordBaseAdapter1.Item("身份证", null, bean.getId_card_number(),"", CrmRecordBaseAdapter1.TYPE_INPUT));

        String dd1 =  bean.getGender();

        if (dd1==null||dd1.equals("")||TextUtils.isEmpty(dd1)) {
            // The gender, expiry, industry and capital-source rows use the raw view type 99 rather
            // than TYPE_INPUT, and the address row uses 101.
            items.add(new CrmRecordBaseAdapter1.Item("性别", null, null,"", 99));
        }
        else {
            items.add(new CrmRecordBaseAdapter1.Item("性别", null, String.valueOf(bean.getGender()),"哈哈哈", 99));
        }

        AddressCn address_cn = bean.getAddress_cn();

        if (address_cn == null) {
            items.add(new CrmRecordBaseAdapter1.Item("身份证地址", null, null,"", 101));
        } else {
            // Joins country, region, city and detail with no separator. The row gets a null value
            // only when all four are empty strings.
            String address = address_cn.getCountry()+address_cn.getRegion()+address_cn.getCity()+address_cn.getDetail();
            if (!TextUtils.isEmpty(address))
            { items.add(new CrmRecordBaseAdapter1.Item("身份证地址", null, address,"", 101));
            }
            else  {
                items.add(new CrmRecordBaseAdapter1.Item("身份证地址", null, null ,"", 101));
            }
        }

        items.add(new CrmRecordBaseAdapter1.Item("有效期", null, bean.getFile_expire_date(),"啦啦啦", 99));
        items.add(new CrmRecordBaseAdapter1.Item("职业信息", null, null, null, CrmRecordBaseAdapter1.TYPE_TITLE));

        items.add(new CrmRecordBaseAdapter1.Item("行业类型", null, bean.getIndustry(),"噜噜噜", 99));
        items.add(new CrmRecordBaseAdapter1.Item("职位", null, bean.getOccupation(), "", CrmRecordBaseAdapter1.TYPE_INPUT));

        items.add(new CrmRecordBaseAdapter1.Item("资金来源", null, bean.getSource_of_capital(),"突突突", 99));


        return items;
    }
}
