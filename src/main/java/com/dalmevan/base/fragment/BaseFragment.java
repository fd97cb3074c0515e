/*
 * Base class for the app's fragments: it inflates getLayout() once and keeps that root view for
 * the instance's life, lets subclasses add views in setExtraView, binds ButterKnife, then calls
 * initView on the first onViewCreated. Each lifecycle callback is logged and forwarded to an
 * ImmersionProxy built on this fragment as its ImmersionOwner. Loading dialogs, statistics and
 * Retrofit requests go to the host BaseActivity captured in onAttach, so those helpers need the
 * fragment attached. RxJava subscriptions go into a lazily made CompositeDisposable that onDestroy
 * clears together with the ButterKnife binding.
 */
package com.dalmevan.base.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmevan.base.activity.BaseActivity;
import com.renladex.api.gson.JsonBean;
import com.umeng.analytics.MobclickAgent;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.permission.ExtraViewLayout;

import app.network.ResponseCallback;

import retrofit2.Call;

/**
 * Description:Fragment基类
 */
public abstract class BaseFragment extends Fragment implements ImmersionOwner, ExtraViewLayout {

    private final String TAG = "BaseFragment";

    private ImmersionProxy lifecycleHelper;
    /**
     * Becomes true in onActivityCreated and is never reset; it gates initView and the forwarding
     * of visibility hints.
     */
    private boolean activityCreated = false;

    /**
     * ButterKnife 解绑
     */
    public Unbinder unbinder;

    /**
     * Activity
     */
    public BaseActivity activity;

    /**
     * RxJava 自动解绑
     */
    public CompositeDisposable disposables;

    /**
     * View
     */
    private View rootView;

    /**
     * 当前 Fragment 自身
     */
    private BaseFragment self;

    /**
     * Nulling the field makes a second call a no-op.
     */
    private void unbindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    /**
     * 统计事件(基本)
     *
     * @param eventId 事件id
     * @param label   事件描述
     */
    public void trackEvent(String eventId, String label) {
        // activity is set in onAttach, so calling this before the first attach throws a
        // NullPointerException.
        activity.onStatistics(eventId, label);
    }

    /**
     * 统计事件(自定义模型参数统计)
     *
     * @param eventId   事件的id
     * @param label     事件描述
     * @param jsonParam 传入参数的json 字符串
     */
    public void trackEventWithParams(String eventId, String label, String jsonParam) {
        activity.onStatistics(eventId, label, jsonParam);
    }


    /**
     * 显示加载Dialog
     */
    public void showLoading(String msg) {

        activity.showLoding(msg);
    }

    /**
     * 关闭 Dialog
     */
    public void hideLoading() {

        activity.hide();
    }

    public void showToast(String text) {

        // Null or empty text shows nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 与Activity关联成功
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, " 1 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onAttach");
        // The host must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) context;
        self = this;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState saveInstance
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, " 2 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onCreate");
        // Created here, so every callback that forwards to lifecycleHelper must run after
        // onCreate.
        lifecycleHelper = new ImmersionProxy(this);
        lifecycleHelper.onCreate(savedInstanceState);
    }

    /**
     * 创建View
     *
     * @param inflater  inflater
     * @param container container
     * @param view      view
     * @return return view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle view) {
        Log.e(TAG, " 3 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onCreateView");
        // rootView survives onDestroyView, so a fragment whose view is re-created, e.g. when a
        // pager page comes back, reuses the first inflation and skips setExtraView and the
        // ButterKnife bind.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), null);
            // rootView is assigned before this call, so setExtraView implementations can use
            // findView; ButterKnife binds afterwards, so it also sees the views they add.
            setExtraView();
            //ButterKnife绑定View
            unbinder = ButterKnife.bind(this, rootView);
        }

        // 下面代码是为了防止，view重复被添加
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 额外设置View
     */
    @Override
    public void setExtraView() {
    }

    /**
     * View创建成功
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only while activityCreated is false, which is the first onViewCreated of
        // this instance; after onActivityCreated, later view re-creations get the cached rootView
        // and initView is not called again.
        Log.e(TAG, " 4 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onViewCreated");
        //不是Activity调过来的，那么自己是开始初始化好了
        if (!activityCreated)
            initView(savedInstanceState, view);
    }


    /**
     * 创建成功：生命周期
     *
     * @param savedInstanceState saveInstance
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, " 5 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onActivityCreated");
        // Set before forwarding so setUserVisibleHint calls from here on reach the proxy.
        activityCreated = true;
        lifecycleHelper.onActivityCreated(savedInstanceState);
    }

    /**
     * onResume：生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, " 6 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onResume");
        lifecycleHelper.onResume();
        // Every subclass reports the same page name to the analytics agent, paired with onPageEnd
        // in onPause.
        MobclickAgent.onPageStart("MainScreen");
    }

    /**
     * onPause：生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, " 7 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onPause");
        lifecycleHelper.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * Defaults to false, so immersionBarEnabled reports the immersion bar as disabled unless a
     * subclass overrides this.
     */
    public boolean usesLazyLoad() {
        return false;
    }

    public void onFirstVisible() {
        // Applies the default ImmersionBar setup to this fragment; reached through
        // initImmersionBar.
        ImmersionBar.with(this).init();
    }

    // ImmersionOwner's own names, kept on the app's: subclasses override usesLazyLoad and
    // onFirstVisible.
    @Override
    public boolean immersionBarEnabled() {
        return usesLazyLoad();
    }

    @Override
    public void initImmersionBar() {
        onFirstVisible();
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {
        Log.e(TAG, "  " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onLazyAfterView");
    }

    @Override
    public void onVisible() {
        Log.e(TAG, "  " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onVisible");
    }

    @Override
    public void onInvisible() {
        Log.e(TAG, "  " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onInvisible");
    }

    /**
     * 设置当前Fragment是否可见
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, this.getClass().getSimpleName() + "==" + this.getId() + "==>>setUserVisibleHint：" + isVisibleToUser);
        // setUserVisibleHint can arrive before onCreate, while lifecycleHelper is still null;
        // activityCreated only becomes true after onCreate, so this check also keeps the
        // forwarding from failing.
        if (activityCreated)
            lifecycleHelper.setUserVisibleHint(isVisibleToUser);


        // onUserVisible fires on each switch to visible after onActivityCreated, not on a hint
        // delivered before it.
        if (isVisibleToUser && activityCreated)
            onUserVisible();
    }

    public void onUserVisible() {

    }

    /**
     * onDestroy：生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, " 9 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onDestroy");
        // Unbinding and clearing here rather than in onDestroyView matches rootView being kept
        // across view re-creation.
        lifecycleHelper.onDestroy();
        unbindButterKnife();
        clearDisposables();
    }

    /**
     * onDestroyView：生命周期
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, " 8 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onDestroyView");
    }

    /**
     * 与Activity解除绑定
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, " 10 " + this.getClass().getSimpleName() + "==" + this.getId() + "==>>onDetach");
    }

    /**
     * 当配置信息（如屏幕横竖屏切换）发生改变
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG, this.getClass().getSimpleName() + "==" + this.getId() + "==>>onConfigurationChanged");
        lifecycleHelper.onConfigurationChanged(newConfig);
    }

    /**
     * 当 Hidden 状态改变
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, this.getClass().getSimpleName() + "==" + this.getId() + "==>>onHiddenChanged");
        lifecycleHelper.onHiddenChanged(hidden);
    }

    public void onNetworkRetry() {

    }

    /**
     * 添加 RxJava disposable
     *
     * @param disposable Disposable
     */
    public void addDisposable(Disposable disposable) {
        // The container is made on first use, so disposables stays null for fragments that never
        // add one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 解绑 RxJava disposables
     */
    public void clearDisposables() {
        if (disposables != null) {
            // clear() disposes the current entries but keeps the container usable for later adds.
            // onDestroy calls it.
            disposables.clear();
        }
    }

    /**
     * 初始化
     *
     * @param savedInstanceState Bundle
     * @param view               View
     */
    public abstract void initView(Bundle savedInstanceState, View view);

    /**
     * 创建 retrofit call 请求，添加到队列中
     *
     * @param call     Call
     * @param callback ResponseCallback
     * @param <T>
     */
    public <T> void request(Call<JsonBean<T>> call, ResponseCallback<T> callback) {
        // Queued through the host activity, so the fragment must be attached.
        activity.enqueueCall(call, callback);
    }

    /**
     * findViewById的封装
     *
     * @param idRes 布局文件的id
     * @param <T>   类型-范型
     * @return 返回View
     */
    public <T extends View> T findView(@IdRes int idRes) {
        // rootView is null until the first onCreateView inflation; setExtraView can still call
        // this because rootView is assigned before it runs.
        if (rootView == null) {
            throw new NullPointerException("rootView is null, run getLayout() is ture ?");
        }
        return rootView.findViewById(idRes);
    }

    public BaseFragment getParentBaseFragment() {
        // Returns this fragment itself, assigned in onAttach; null before the first attach.
        return self;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isActivityCreated() {
        return activityCreated;
    }
    public void logInfo(String msg) {
        // Logs at error level under the shared TAG.
        Log.e(TAG, msg);
    }
}
