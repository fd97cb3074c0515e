package com.dalmevan.app.home.pro;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.req.ReqProList;

import prinotor.com.admini.ittade.R;

/**
 * 全部分类：hosts ProductSubCategoryFragment on its own screen. The fragment draws its own title bar
 * (with the back button, since this is not TabMainActivity), so the activity's app bar is hidden.
 * Extras: "intent_data" = ReqProList whose app_product_type is preselected (may be absent).
 */
@Route(path = "/app_home/ProductSubCategoryActivity")
public class ProductSubCategoryActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAppBarLayout() != null) {
            getAppBarLayout().setVisibility(View.GONE);
        }
        if (savedInstanceState == null) {
            ReqProList req = (ReqProList) getIntent().getSerializableExtra("intent_data");
            if (req == null) {
                req = new ReqProList();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_content, ProductSubCategoryFragment.newInstance(req))
                    .commit();
        }
    }
}
