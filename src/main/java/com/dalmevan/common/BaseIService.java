/*
 * Declares an ARouter provider contract that stores a result callback and forwards typed results
 * of type T to it.
 */
package com.dalmevan.common;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback.ResultCallback;

public interface BaseIService<T> extends IProvider {
    void setCallback(ResultCallback callback);
    void notifyCallback(T result);
}
