/*
 * Product search screen. It fetches page 1 when it opens, seeding the box from "intent_data" when
 * intent_type is 2, and fetches page 1 again on every text change. getDataTradiong requests 10
 * products at a time for the current key and numbers each request, so replies to superseded
 * requests are dropped. A page-1 reply replaces the list and rebuilds the keyword tags; later
 * pages are appended as the adapter loads more. Tapping a tag writes it into the box, and the text
 * watcher then starts the new search.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.jsonbean.TradiongProductBean;
import com.prinotor.itrade.api.bean.postbody.BodyPostProduct;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.home.ProLibAdapter;

import app.api.ApiService;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * Description：搜索框界面
 */
@Route(path = "/app/PrdBrandSearch")
public class PrdBrandSearch extends ToolbarActivity implements TextWatcher {

    private EditText id_td_search_ed;
    private TextView id_search_clear;
    private String[] mVals;

    private LayoutInflater mInflater;

    private FlowLayout mFlowLayout;

    /**
     * The next page to request; it is reset to 1 for every new search and advanced only by a reply
     * that is not the last page.
     */
    private int page = 1;

    /** Number of the most recent request; replies to earlier requests are ignored. */
    private int requestSeq;

    private String search_key;

    private Bundle extras;
    private RecyclerView mRecyclerView;
    private RelativeLayout hide_context_rl;
    private ProLibAdapter mAdapter;

    private void onLoadMore() {
        getDataTradiong();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tradiongsearch;
    }

    //动态添加标签
    private void initFlowData() {
        // 加上一幅图片


        ImageView imageView = (ImageView) mInflater.inflate(R.layout.search_label_img, mFlowLayout, false);
        // Clearing first keeps repeated page-1 replies from stacking tags; the image is always the
        // first child.
        mFlowLayout.removeAllViews();// 先清空
        mFlowLayout.addView(imageView);

        for (int i = 0; i < mVals.length; i++) {
            // 加上其他TextView
            final TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout, false);
            tv.setTextSize(12);
            tv.setText(mVals[i]);
            // The label is captured once per tag, and setting it into the box fires
            // afterTextChanged, which starts a page-1 search for it.
            String label = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    if (AppUtils.isNotEmpty(label)) {
                        id_td_search_ed.setText(label);
                        id_td_search_ed.setSelection(label.length());
                    }
                }
            });
            mFlowLayout.addView(tv);
        }
    }

    private void initFlowView() {
        extras = getIntent().getExtras();
        id_td_search_ed = findViewById(R.id.id_td_search_ed);
        id_search_clear = findViewById(R.id.id_search_clear);

        //设置搜索框提示文字的字体大小
        SpannableString spannableString = new SpannableString("请输入产品名/资管/资产类别查找产品");
        // The true flag makes 10 a size in dip, so the hint stays small on any density.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(textSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        id_td_search_ed.setHint(new SpannableString(spannableString));

        mInflater = LayoutInflater.from(this);
        mFlowLayout = findViewById(R.id.id_search_flowlayout);


        // Each branch fetches page 1; only intent_type 2 with non-empty intent_data also seeds
        // search_key and the box, and otherwise search_key stays null.
        if (extras.getInt("intent_type") == 2) {
            if (AppUtils.isNotEmpty(extras.getString("intent_data"))) {
                search_key = extras.getString("intent_data");
                id_td_search_ed.setText(search_key);
                id_td_search_ed.setSelection(search_key.length());//将光标移至文字末尾

                page = 1;
                getDataTradiong();
            } else {
                page = 1;
                getDataTradiong();
            }

        } else {
            page = 1;
            getDataTradiong();
        }

        // Added after the seeding setText, so that text does not start a second search on top of
        // the one already sent.
        id_td_search_ed.addTextChangedListener(this);

        //清除搜索框
        id_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                // setText("") fires afterTextChanged, so a page-1 search with an empty key
                // follows; its reply sets the visibility again through the page-1 branch and
                // setdata.
                id_td_search_ed.setText("");
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void initReccView() {
        mRecyclerView = findViewById(R.id.id_td_search_reccView);
        hide_context_rl = findViewById(R.id.hide_context_rl);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = new ProLibAdapter(this, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Load more stays off until a reply reports that it is not the last page.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(() -> onLoadMore(), mRecyclerView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //输入框文字变化过程中监听
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        search_key = id_td_search_ed.getText().toString().trim();
        page = 1;
        getDataTradiong();

    }

    public void getDataTradiong() {

        // Keeping the requested page lets the reply advance from that page even if page changes
        // meanwhile.
        final int requestPage = page;
        // Example: typing "a" then "ab" gives requests 1 and 2; if reply 1 arrives after 2 was
        // sent, 1 != 2 and it is ignored.
        final int seq = ++requestSeq;
        BodyPostProduct bodyPostProduct = new BodyPostProduct();
        bodyPostProduct.setPage_num(requestPage);
        bodyPostProduct.setPage_size(10);
        bodyPostProduct.setName(search_key);
        bodyPostProduct.setTag_id("-1");
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getProductListEs(bodyPostProduct), new ToastCallback<TradiongProductBean>() {
            @Override
            public void onResponse(TradiongProductBean tradiongList) {
                super.onResponse(tradiongList);
                if (seq != requestSeq) {
                    return;
                }

                //获取关键词
                mVals = new String[tradiongList.getKeyword_list().length];
                mVals = tradiongList.getKeyword_list();
                List<TradiongListBean> list = tradiongList.getList();

                if (requestPage == 1) {

                    // An empty first page shows the empty-state layout instead of the list.
                    if (list.size() == 0) {
                        hide_context_rl.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        hide_context_rl.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    //刷新数据
                    mAdapter.setNewData(list);
                    // Runs after the visibility above and can override it: an empty key with 10
                    // results still hides the list and shows the tags.
                    setdata();
                } else {
                    mAdapter.addData(list);

                }

                if (tradiongList.isIs_last_page()) {

                    // 最后一页，关闭加载更多
                    mAdapter.setEnableLoadMore(false);

                } else {
                    // 页面+1
                    page = requestPage + 1;
                    // 允许继续加载更多

                    mAdapter.setEnableLoadMore(true);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // This sits outside the sequence check in onResponse, so it is not skipped for
                // ignored replies.
                mAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("搜索");

        initFlowView();
        initReccView();

    }

    //判断是否数据为空
    private void setdata() {
        String id_td_search_ed_content = id_td_search_ed.getText().toString().trim();

        // The tags replace the list when the box is blank or the adapter holds no items, and they
        // are rebuilt in either case.
        if (id_td_search_ed_content.equals("") || mAdapter.getData().size() == 0) {

            mFlowLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mFlowLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        initFlowData();
    }

}
