package com.dalmevan.app.home.pro;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 机构产品: the products of one company (management), listed and paged as ProductSearchActivity
 * lists them, with the company's name as the search word (the product search also matches the
 * company name). Extras: "intent_data" = ReqProList, "intent_title" = title, "intent_extra" =
 * the company's name.
 */
@Route(path = "/app_home/ProductCompanyActivity")
public class ProductCompanyActivity extends ProductSearchActivity {

    private boolean companyFilled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("intent_title") == null) {
            setTitle("机构产品");
        }
    }

    @Override
    public void loadPage(int pageNum) {
        // The first load searches for the company's products.
        String company = getIntent().getStringExtra("intent_extra");
        if (!companyFilled && !TextUtils.isEmpty(company)) {
            companyFilled = true;
            et_search.setText(company);
        }
        super.loadPage(pageNum);
    }
}
