package com.dalmevan.app.order.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ViewActivity;

/**
 * Preview of one order file (the client's passport in MyOrderParticulars, an order file in
 * MyOrderFile): the picture's URL comes under "intent_data" and the title under "intent_title".
 */
@Route(path = "/order/OrderPreviewImgActivity")
public class OrderPreviewImgActivity extends ViewActivity<ImageView> {

    @Override
    public ImageView getContentLayout() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        return imageView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("intent_title"));
        String url = getIntent().getStringExtra("intent_data");
        if (TextUtils.isEmpty(url)) {
            showToast("暂无图片");
            return;
        }
        Glide.with(this).load(url).into(getContentView());
    }
}
