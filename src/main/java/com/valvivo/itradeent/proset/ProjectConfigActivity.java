/*
 * Shows ten fixed product categories in a three-column grid and highlights the ones the institute
 * already sells, using a list of type codes fetched from ApiService. mPTypeList holds the
 * categories in display order. getData rebuilds hashMap from the server reply and then redraws the
 * adapter, whose convert highlights the matching entries. Tapping a category opens
 * ProSelectActivity for that type. When that screen returns RESULT_OK, this one fetches again and
 * remembers the edit, so that finish reports RESULT_OK to its own caller.
 */
package com.valvivo.itradeent.proset;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ProjectConfigActivity")
public class ProjectConfigActivity extends ListActivity {
    public BaseAdapter<PType> baseAdapter;
    /**
     * Set once any child screen returns RESULT_OK; finish reads it to choose the result code.
     */
    public boolean isEdited;
    private ArrayList<PType> mPTypeList = new ArrayList<>();
    /**
     * Maps a position in mPTypeList to the category at that position, only for categories whose
     * type code the server returned; it is rebuilt from empty on each fetch.
     */
    private HashMap<Integer, PType> hashMap = new HashMap<>();

    /**
     * Serializable carrier placed in the intent bundle for the next screen; goNext fills it with
     * the category's type code and a count of zero.
     */
    public static class ProType implements Serializable {
        private String product_type;
        private int count;

        public ProType(String product_type, int count) {
            this.product_type = product_type;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("产品设置");

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Each entry pairs a label, a type code that is matched against the server reply, and a
        // selector drawable. The codes are not in list order, so matching goes by code, not by
        // index.
        mPTypeList.add(new PType("固收理财", "1", R.drawable.jg_selector_pro1));
        mPTypeList.add(new PType("现金管理", "12", R.drawable.jg_selector_pro12));
        mPTypeList.add(new PType("地产基金", "2", R.drawable.jg_selector_pro2));
        mPTypeList.add(new PType("对冲基金", "3", R.drawable.jg_selector_pro3));
        mPTypeList.add(new PType("房产置业", "7", R.drawable.jg_selector_pro4));
        mPTypeList.add(new PType("信托", "6", R.drawable.jg_selector_pro5));
        mPTypeList.add(new PType("股权", "4", R.drawable.jg_selector_pro6));
        mPTypeList.add(new PType("保单管理", "5", R.drawable.jg_selector_pro7));
        mPTypeList.add(new PType("移民", "9", R.drawable.jg_selector_pro8));
        mPTypeList.add(new PType("公募基金", "10", R.drawable.jg_selector_pro9));
        recyclerView.addItemDecoration(
            new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Positions here include the header and footer added below. With ten
                    // categories, 0 is the header, 1 to 10 are grid cells, and 11, which equals
                    // getItemCount() - 1, is the footer.
                    int pos = parent.getChildAdapterPosition(view);
                    // No bottom spacing for the header and the footer
                    if (pos != 0 && pos != state.getItemCount() - 1) {
                        outRect.bottom = ScreenUtils2.dpToPx(40.0F);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });

        baseAdapter = new BaseAdapter<PType>(ProjectConfigActivity.this,
            R.layout.item_pro_setting, mPTypeList) {
            @Override
            public void convert(BaseViewHolder helper, PType item) {
                View iconView = helper.getView(R.id.iv_icon);
                View titleView = helper.getView(R.id.tv_title);
                helper.setImageResource(R.id.iv_icon, item.icon);
                helper.setText(R.id.tv_title, item.title);
                // Highlighting works through the selected state, so the selector drawables and
                // text colours switch looks. Both branches set the state because recycled holders
                // keep whatever state they had before.
                if (hashMap.containsValue(item)) {
                    iconView.setSelected(true);
                    titleView.setSelected(true);
                } else {
                    iconView.setSelected(false);
                    titleView.setSelected(false);
                }
            }
        };
        baseAdapter.setOnItemClickListener(
            new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    goNext((PType) baseAdapter.getData().get(position));
                }
            });

        TextView headerView = new TextView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils2.dpToPx(20.0F);
        lp.bottomMargin = ScreenUtils2.dpToPx(32.0F);
        headerView.setLayoutParams(lp);
        headerView.setTextColor(getResources().getColor(R.color.color_66));
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        headerView.setText("请选择您的机构销售的产品");
        headerView.setGravity(Gravity.CENTER_HORIZONTAL);
        baseAdapter.addHeaderView(headerView);

        TextView footerView = new TextView(activity);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils2.dpToPx(55.0F);
        footerView.setLayoutParams(lp);
        footerView.setTextColor(getResources().getColor(R.color.color_FF7600));
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        footerView.setText("选中的产品将对机构内所有员工可见");
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        baseAdapter.addFooterView(footerView);
        recyclerView.setAdapter(baseAdapter);
        // The first fetch runs after the adapter is attached, so notifyDataSetChanged in the
        // callback has something to refresh.
        getData();
    }

    private void goNext(PType pType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data",
            new ProType(pType.type, 0));
        // onActivityResult does not check request code 11000; any RESULT_OK return marks the
        // screen edited.
        ActivityNavigator.startActivityWithRequest(activity, ProSelectActivity.class, bundle, 11000);
    }

    @Override
    public void finish() {
        // Without an edit, the platform's default result of RESULT_CANCELED stays in place for the
        // caller.
        if (isEdited) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            isEdited = true;
            getData();
        }
    }

    private void getData() {
        enqueueCall(
            RetrofitClient.getService(ApiService.class)
                .getInstituteProTypeList(),
            new ToastCallback<ArrayList<String>>() {
                @Override
                public void onResponse(ArrayList<String> result) {
                    super.onResponse(result);
                    // Clearing first means a reply that drops a code also removes its highlight,
                    // and an empty reply leaves nothing highlighted.
                    hashMap.clear();
                    if (result.size() != 0) {
                        // Worked example: a reply of "1" and "4" puts keys 0 and 6, the first and
                        // seventh categories, into the map. The inner break stops at the first
                        // matching code, so duplicate codes in the reply add nothing.
                        for (int i = 0; i < mPTypeList.size(); i++) {
                            PType pType = mPTypeList.get(i);
                            for (String s : result) {
                                if (pType.type.equals(s)) {
                                    hashMap.put(i, pType);
                                    break;
                                }
                            }
                        }
                    }
                    baseAdapter.notifyDataSetChanged();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    // The loading indicator goes up before the request and comes down in onAfter.
                    showLoding("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }
            });
    }
}
