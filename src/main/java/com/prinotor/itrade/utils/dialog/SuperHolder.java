/*
 * Base for dialog content holders: the constructor inflates getLayoutId() and calls initViews
 * before subclass field initializers run, so subclass view fields must not have initializers.
 */
package com.prinotor.itrade.utils.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import dialog.DialogConfig;

public abstract class SuperHolder {
    public View view;

    public SuperHolder(Context context) {
        view = View.inflate(context, getLayoutId(), null);
        initViews();
    }

    public abstract void bind(Context context, DialogConfig config);

    public abstract void initViews();

    @LayoutRes
    public abstract int getLayoutId();
}
