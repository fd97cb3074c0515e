package com.valvivo.itradeent.product;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.x5.BaseX5WebActivity;

import prinotor.com.admini.ittade.R;

/**
 * 保险H5页面: the insurance booking / order pages (UrlBuilder.buildInsuranceUrl,
 * buildUsInsuranceUrl, buildUsInsuranceServiceUrl) opened in the X5 web view.
 * The page URL comes as "intent_data" and the title as "title" (or "intent_title").
 * The order screens open it for a result (request 11000) and reload the order on RESULT_OK, so
 * leaving the page answers RESULT_OK.
 */
public class TrdH5Insurance extends BaseX5WebActivity {

    @Override
    public int getLayout() {
        return R.layout.trd_h5_insurance;
    }

    @Override
    public void setExtraView() {
        super.setExtraView();
        // BaseX5WebActivity uses these in its onCreate, right after the content view is set.
        iv_image = findViewById(R.id.iv_image);
        btn_close = findViewById(R.id.btn_close);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(webTitle) && !TextUtils.isEmpty(title)) {
            webTitle = title;
            setTitle(webTitle);
        }
    }

    @Override
    public void finish() {
        // The booking may have changed the order: the opener reloads on RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
