package com.dalmevan.app.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.app.home.pro.ProductSearchActivity;

/**
 * 开户列表 (handleAction ACCOUNT_OPEN_LIST): the account-opening products of the given
 * app_product_type, searchable by name and paged, as ProductSearchActivity lists products.
 * Extras: "intent_data" = ReqProList, "intent_title" = the action's title.
 */
@Route(path = "/app_home/AccountSearchActivity")
public class AccountSearchActivity extends ProductSearchActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("intent_title") == null) {
            setTitle("开户");
        }
        et_search.setHint("请输入开户机构名称");
    }
}
