/*
 * Runs a search screen with a search box, history and hot-search tag clouds, a list of live
 * suggestions, category tabs that each hold a SearchItemFragment, and a voice-input popup shown
 * above the soft keyboard. A typed submit, a tapped tag, a tapped suggestion and recognized speech
 * all end in searchForKey. searchForKey stores the term in search_key and asks every attached
 * SearchItemFragment to reload. The searchView tag is shared state: insertTextToEditText sets it
 * so that the text change it causes skips one suggestion request. A global-layout listener
 * measures the keyboard to place or dismiss the voice popup, and the recognizer callbacks drive
 * that popup.
 */
package com.valvivo.itradeent.search;

import com.google.gson.reflect.TypeToken;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.HistorySearch;
import com.prinotor.itrade.api.bean.jsonbean.SearchBean;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.bean.aserch.SearchTagList;
import com.valvivo.itradeent.bean.aserch.SuggestBean;
import com.valvivo.itradeent.bean.aserch.TagList;
import com.valvivo.itradeent.widget.SearchView;

import voice.RecognizerListener;
import voice.SentenceRecognizer;
import app.voice.popup.VoiceSearchPopup;

import app.api.ApiService;
import app.common.SpanTextBuilder;
import app.converter.GsonHolder;
import dialog.DialogHelper;
import com.gyf.immersionbar.ImmersionBar;
import app.links.AppUtils;
import app.media.KeyboardHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import tracking.ClickTracker;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/SearchAllActivity")
public class SearchAllActivity extends TabHeadActivity<TagList> implements RecognizerListener {

    /**
     * These three credentials are passed to the SentenceRecognizer constructor once the
     * permissions are granted.
     */
    private final String appid = "YOUR_APP_ID";
    private final String secretId = "YOUR_SECRET_ID";
    private final String secretKey = "YOUR_SECRET_KEY";
    /**
     * Backs the tabs. getTagTab clears and refills this same list object, so the reference
     * returned by getTag stays valid.
     */
    private ArrayList<TagList> mTAgs = new ArrayList<>();
    /**
     * Holds the last term handed to searchForKey. It starts empty and is exposed through
     * getSearch_key.
     */
    private String search_key = "";
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.history_title)
    public TextView history_title;
    @BindView(R.id.btn_delete)
    public ImageView btn_delete;
    @BindView(R.id.flowLayout1)
    public FlowLayout mFlowLayout1;
    @BindView(R.id.flowLayout2)
    public FlowLayout mFlowLayout2;
    @BindView(R.id.recycle_key)
    public RecyclerView recycle_key;
    /**
     * Holds the suggestion list. getSearchKeys shows it when the user starts typing, and
     * searchForKey hides it when a search runs.
     */
    @BindView(R.id.rl_search_key)
    public View rl_search_key;
    @BindView(R.id.lin_layout1)
    public LinearLayout lin_layout1;
    @BindView(R.id.lin_layout2)
    public LinearLayout lin_layout2;
    /**
     * Assigned in onCreate before initSearchKey, whose response handler inflates every tag view
     * with it.
     */
    public LayoutInflater mInflater = null;
    /**
     * Created in initSearchKey. The listeners installed by initView use it only on later user
     * input.
     */
    private BaseAdapter<String> searchKeyAdapter;
    /**
     * Stays null until the permission request in initSentenceRecognizer is granted.
     */
    private SentenceRecognizer recognizer;
    /**
     * Created lazily on the first keyboard show and reused on every later show.
     */
    private VoiceSearchPopup mSoftKeyboardTopPopupWindow;

    /**
     * Parses the recognizer's JSON as a two-level string map and returns Response.Result, or null
     * when either key is missing. For example, {"Response":{"Result":"abc。"}} yields "abc。".
     */
    private String getRecorderSting(String jsonString) {
        Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
        }.getType();
        HashMap<String, HashMap<String, String>> response = GsonHolder.getGson().fromJson(jsonString, type);
        if (response.containsKey("Response") && response.get("Response").containsKey("Result")) {
            return response.get("Response").get("Result");
        }
        return null;
    }

    /**
     * Makes the suggestion container visible, then asks the server for suggestions for key. A
     * non-empty list fills the adapter and shows the RecyclerView. A null or empty list clears the
     * adapter and hides only the RecyclerView. A null bean leaves the current suggestions
     * untouched.
     */
    private void getSearchKeys(String key) {
        if (rl_search_key.getVisibility() == View.GONE)
            rl_search_key.setVisibility(View.VISIBLE);
        enqueueCall(RetrofitClient.getService(ApiService.class).searchSuggest(key), new ToastCallback<SuggestBean>() {
            @Override
            public void onResponse(SuggestBean bean) {
                super.onResponse(bean);
                if (bean == null)
                    return;
                List<String> key_list = bean.getSuggestBeans();
                if (key_list != null && key_list.size() > 0) {
                    showView(true);
                    searchKeyAdapter.setNewData(bean.getSuggestBeans());
                } else {
                    searchKeyAdapter.setNewData(new ArrayList<String>());
                    showView(false);
                }
            }
        });
    }

    /**
     * Replaces the tab tags with the server's tag list and rebuilds the tabs through initTab.
     * hide() runs from onAfter rather than from onResponse.
     */
    private void getTagTab() {
        enqueueCall(RetrofitClient.getService(ApiService.class).searchTag(), new ToastCallback<SearchTagList>() {
            @Override
            public void onResponse(SearchTagList searchTagList) {
                super.onResponse(searchTagList);
                mTAgs.clear();
                mTAgs.addAll(searchTagList.getSearch_tag_list());
                initTab();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Loads the default search page, rebuilds the history and hot-search tag clouds, and then
     * builds the suggestion adapter. It also runs again after history is deleted. Both flow
     * layouts are emptied first so that a repeat call does not duplicate tags. A repeat call also
     * creates and attaches a fresh adapter.
     */
    private void initSearchKey() {
        //默认搜索
        enqueueCall(RetrofitClient.getService(ApiService.class).searchPage(),
                new ToastCallback<SearchBean>() {
                    @Override
                    public void onResponse(SearchBean bean) {
                        super.onResponse(bean);
                        if (bean == null)
                            return;
                        mFlowLayout1.removeAllViews();
                        mFlowLayout2.removeAllViews();
                        List<HistorySearch> historyLists = bean.getHistory_search_list();
                        // With no history, the title and the delete button are hidden, so history
                        // can only be deleted while some is shown.
                        if (historyLists != null && historyLists.size() > 0) {
                            history_title.setVisibility(View.VISIBLE);
                            btn_delete.setVisibility(View.VISIBLE);
                            for (int i = 0; i < historyLists.size(); i++) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout1, false);
                                tv.setTextSize(12);
                                tv.setTextColor(getResources().getColor(R.color.color_64));
                                tv.setBackgroundResource(R.drawable.shape_f5_round);
                                tv.setText(historyLists.get(i).getSearch_term());
                                // The handler captures the label's own text, so a tap searches
                                // exactly what is displayed.
                                final String keyword = tv.getText().toString();//标签内容就是要搜索的关键字
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackViewClick(v);
                                        if (AppUtils.isNotEmpty(keyword)) {
                                            onStatistics("search_page:history_search_item:click","");
                                            // insertTextToEditText both fills the box and runs the
                                            // search, so one tap is enough.
                                            insertTextToEditText(keyword);
                                        }
                                    }
                                });
                                mFlowLayout1.addView(tv);
                            }
                        } else {
                            history_title.setVisibility(View.GONE);
                            btn_delete.setVisibility(View.GONE);
                        }
                        // The hot list has no else branch. When it is empty, the cleared layout
                        // simply stays empty.
                        List<String> keyWordList = bean.getHot_search_list();
                        if (keyWordList != null && keyWordList.size() > 0) {
                            for (int i = 0; i < keyWordList.size(); i++) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout2, false);
                                tv.setTextSize(12);
                                tv.setTextColor(getResources().getColor(R.color.color_64));
                                tv.setBackgroundResource(R.drawable.shape_f5_round);
                                tv.setText(keyWordList.get(i));
                                final String keyword = tv.getText().toString();//标签内容就是要搜索的关键字
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackViewClick(v);
                                        if (AppUtils.isNotEmpty(keyword)) {
                                            onStatistics("search_page:hot_search_item:click","");
                                            insertTextToEditText(keyword);
                                        }
                                    }
                                });
                                mFlowLayout2.addView(tv);
                            }
                        }
                    }
                });
        //搜索提示
        recycle_key.setLayoutManager(new LinearLayoutManager(this));
        searchKeyAdapter = new BaseAdapter<String>(activity, R.layout.include_item_content, new ArrayList<String>()) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                // Colours every occurrence of the current query inside the suggestion. Each
                // occurrence is replaced by "##" and the rest is split on it. An empty piece
                // stands for a leading match. Every non-final piece is followed by a coloured
                // match, and a trailing match is added because split drops trailing empties.
                // Example: query "ab" with item "xabyab" gives "x##y##", which splits into
                // ["x","y"] and renders x, ab, y, ab. Item "abx" gives ["","x"] and renders ab, x.
                String keyword = searchView.getText();
                if (item.contains(keyword)) {
                    item = item.replace(keyword, "##");
                    String[] words = item.split("##");
                    SpanTextBuilder builder = SpanTextBuilder.create();
                    for (int i = 0; i < words.length; i++) {
                        if (words[i].equals("")) {
                            builder.appendColor(keyword, getResources().getColor(R.color.color_32));
                        } else {
                            builder.append(words[i]);
                            if (i < words.length - 1)
                                builder.appendColor(keyword, getResources().getColor(R.color.color_32));
                        }
                    }
                    if (item.endsWith("##")) {
                        builder.appendColor(keyword, getResources().getColor(R.color.color_32));
                    }
                    builder.applyTo((TextView) helper.getView(R.id.tv_content));
                } else {
                    helper.setText(R.id.tv_content, item);
                }
            }
        };
        recycle_key.setAdapter(searchKeyAdapter);
        // Tapping a suggestion logs the same event as the search button, then fills the box and
        // searches.
        searchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keyword = searchKeyAdapter.getItem(position);
                onStatistics("search_page:search_button:click","");
                insertTextToEditText(keyword);
            }
        });
    }

    private void initSentenceRecognizer() {

        // Asks for storage and audio permissions. A grant creates the recognizer only if none
        // exists yet and registers this activity as its listener. A denial opens a dialog that
        // leads to the app settings.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new PermissionCallback() {
                    @Override
                    public void granted() {
                        if (recognizer == null) {
                            recognizer = new SentenceRecognizer(activity, appid, secretId, secretKey);
                            recognizer.setRecognizerListener(SearchAllActivity.this);
                        }
                    }

                    @Override
                    public void denied(List<String> deniedPermissions) {
                        openAppDetails();
                    }
                });
    }

    private void initView() {

        // Logged-in users see a longer hint that lists more searchable categories.
        if(AppUtils.isLoggedIn())
        {
            searchView.setHint("产品/文章/活动/课程/渠道/客户/订单/计划书");
        }else {
            searchView.setHint("产品/文章/活动/课程");
        }


        searchView.setDeleteIcon(R.mipmap.ic_search_clean);

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {// 设置查询监听
            @Override
            public boolean onQueryTextSubmit(String query) {
                onStatistics("search_page:search_button:click","");
                searchForKey(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query hides the suggestion list instead of requesting suggestions.
                if (TextUtils.isEmpty(newText)) {
                    showView(false);
                } else {
                    // Text written by insertTextToEditText arrives with the tag set to true. That
                    // one change is consumed and the tag is reset, so a filled-in term triggers no
                    // suggestion request.
                    Boolean inserted = (Boolean) searchView.getTag();
                    if (inserted != null && inserted) {
                        searchView.setTag(false);
                    } else {
                        getSearchKeys(newText);
                    }
                }
                return false;
            }
        });
        // Clearing the box empties the adapter's data in place and hides the list.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                searchKeyAdapter.getData().clear();
                searchKeyAdapter.notifyDataSetChanged();
                showView(false);
            }
        });
    }

    /**
     * 插入词条内容到输入框
     */
    private void insertTextToEditText(String keyword) {
        // The tag is set before setText so that the change event raised by setText skips
        // suggestions. The cursor is then moved to the end and the search runs. Empty input only
        // clears the box, and that empty change hides the suggestions.
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setTag(true);
            searchView.setText(keyword);
            searchView.setSelection(keyword.length());
            searchForKey(keyword);
        } else {
            searchView.setText("");
        }
    }

    /**
     * 打开App的详情设置
     */
    private void openAppDetails() {
        // The positive button opens the system app-details settings page for this package. The
        // flags start it as a new task and keep it out of history and recents.
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchAllActivity.this);
        builder.setMessage("录音需要访问 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                ClickTracker.trackDialogClick(dialog, i);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Stores the key and hides the suggestions. If the tab pager has an adapter, it calls
     * loadSearchData on every attached SearchItemFragment. Before the tabs exist, only search_key
     * is updated.
     */
    private void searchForKey(String key) {
        search_key = key;
        rl_search_key.setVisibility(View.GONE);
        if (mmViewPager.getAdapter() == null)
            return;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof SearchItemFragment) {
                ((SearchItemFragment) f).loadSearchData();
            }
        }
    }

    private void showKeyboardTopPopupWindow(int softKeyboardHeight, int keyboardHeight) {
        // Height of the gap between the top bars and the keyboard. With a 2000 screen, a 150 app
        // bar, an 800 keyboard and a 60 status bar, h = 2000 - (150 + 800 + 60) = 990 and y = 210.
        int h = ScreenUtils2.screenHeight - (getAppBarLayout().getHeight() + keyboardHeight + ImmersionBar.getStatusBarHeight(activity));
        int y = getAppBarLayout().getHeight() + ImmersionBar.getStatusBarHeight(activity);

        // While the popup is showing, it is only moved and resized to follow the keyboard. The
        // listener is not attached again.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.update(0, y, mSoftKeyboardTopPopupWindow.getWidth(), h);
            return;
        }
        if (mSoftKeyboardTopPopupWindow == null) {
            mSoftKeyboardTopPopupWindow = new VoiceSearchPopup(activity, h);
            mSoftKeyboardTopPopupWindow.setListener(new VoiceSearchPopup.Listener() {

                @Override
                public void onPress() {
                    // If start throws, the button label is reset so the popup does not stay in
                    // recording state.
                    try {
                        recognizer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSoftKeyboardTopPopupWindow.setStartButtonText(false);
                    }
                }

                @Override
                public void onRelease() {
                    if (recognizer == null) return;
                    // A normal release stops without cancelling so that a result is delivered.
                    // onCancel and onTooShort stop with the cancelled flag set, and onTooShort
                    // also marks the recording as too short.
                    recognizer.setCancelled(false);
                    recognizer.stop();
                }

                @Override
                public void onCancel() {
                    if (recognizer == null) return;
                    recognizer.setCancelled(true);
                    recognizer.stop();
                }

                @Override
                public void onTooShort() {
                    if (recognizer == null) return;
                    recognizer.setCancelled(true);
                    recognizer.setTooShort(true);
                    recognizer.stop();
                }
            });
        }
        mSoftKeyboardTopPopupWindow.showAtBottom(y);
    }

    /**
     * true makes sure the container is visible and then shows the list. false hides only the list
     * and leaves the container as it is.
     */
    public void showView(boolean show) {
        if (show && rl_search_key.getVisibility() == View.GONE)
            rl_search_key.setVisibility(View.VISIBLE);
        recycle_key.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String getSearch_key() {
        return search_key;
    }

    @Override
    public String getTabName(int position) {
        return mTAgs.get(position).getTag_name();
    }

    @Override
    public List<TagList> getTag() {
        return mTAgs;
    }

    @Override
    public BaseFragment getItemFragment(int position, TagList tagLabel) {
        return SearchItemFragment.newInstance(tagLabel);
    }

    @Override
    public int getToolbarContentLayout() {
        return R.layout.include_head_search_and_cancel;
    }

    @Override
    public int getFootLayout() {
        return R.layout.layout_search_all_fllow;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.color_fa).init();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_delete:
                DialogHelper.dismissAll(this);
                DialogHelper.confirm("确定删除全部历史记录？", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        enqueueCall(RetrofitClient.getService(ApiService.class).clearSearchHistory(),
                                new ToastCallback<Object>() {
                                    @Override
                                    public void onAfter() {
                                        super.onAfter();
                                        hide();
                                    }

                                    @Override
                                    public void onBefore() {
                                        super.onBefore();
                                        showLoding("");
                                    }

                                    @Override
                                    public void onResponse(Object o) {
                                        super.onResponse(o);
                                        initSearchKey();
                                        showToast("删除成功");
                                    }
                                });
                    }
                }).setCancelText("取消").setConfirmText("确认").show();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("search_page:init:visit","");
        getBtn_back().setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.color_fa);

        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener());

        mInflater = LayoutInflater.from(this);

        //init
        initSentenceRecognizer();
        initView();
        initSearchKey();
        setTabModeScroll();
        getTagTab();
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.getInstance().showKeyboard(searchView.getEditText());
            }
        }, 700);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void didStartRecord() {
        if (mSoftKeyboardTopPopupWindow != null) {
            mSoftKeyboardTopPopupWindow.showWave();
        }
        mSoftKeyboardTopPopupWindow.setStartButtonText(true);
    }

    @Override
    public void recordAudioData(int volume, int arg0, int arg1) {
        mSoftKeyboardTopPopupWindow.setWaveOffset(volume);
    }

    @Override
    public void didStopRecord(boolean tooShort, boolean wasCancelled) {
        mSoftKeyboardTopPopupWindow.onRecognitionEnd(tooShort, wasCancelled);
        mSoftKeyboardTopPopupWindow.setStartButtonText(false);
    }

    @Override
    public void recognizeResult(SentenceRecognizer sentenceRecognizer, String result, final Exception exception) {
        Log.e("recognizeResult", "thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        if (exception == null) {
            Log.e("recognizeResult", "result: " + result);
        } else {
            Log.e("recognizeResult", "result: " + result + "exception msg" + exception + exception.getLocalizedMessage());
        }

        mSoftKeyboardTopPopupWindow.stopLoading();
        if (exception == null) {

            final String recorderResult = getRecorderSting(result);
            if (!TextUtils.isEmpty(recorderResult)) {
                onStatistics("search_page:voice_search_button:click","");
                String sentence = recorderResult;
                if (sentence.endsWith("。")) {
                    sentence = sentence.substring(0, sentence.length() - 1);
                }
                mSoftKeyboardTopPopupWindow.setHintInputText(sentence);
                final String keyword = sentence;
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSoftKeyboardTopPopupWindow.setRecognizing(false);
                        KeyboardHelper.getInstance().hideKeyboard(getCurrentFocus());
                        insertTextToEditText(keyword);
                    }
                }, 1000);
                return;
            }
        }

        mSoftKeyboardTopPopupWindow.setHintInputText("不好意思，没能听清");
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSoftKeyboardTopPopupWindow.setRecognizing(false);
            }
        }, 1000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSoftKeyboardTopPopupWindow != null
                && mSoftKeyboardTopPopupWindow.isShowing()
                && mSoftKeyboardTopPopupWindow.dispatchTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Finds the tab whose tag equals tagLabel and switches the pager to it. An unknown tag changes
     * nothing.
     */
    public void setViewCurrent(TagList tagLabel) {
        if (getTag().indexOf(tagLabel) >= 0) {
            mmViewPager.setCurrentItem(getTag().indexOf(tagLabel));
        }
    }

    /**
     * Treats the keyboard as open when the visible frame's bottom is more than a fifth of the
     * screen height above the screen's bottom. With a 2000 screen, a bottom of 1200 gives 800 >
     * 400, so the popup is shown with a keyboard height of 800. A bottom of 1950 gives 50, which
     * counts as closed. Every layout pass while the keyboard is open repositions the popup.
     */
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        //刚开始键盘是隐藏的
        private boolean keyboardVisible = false;

        private KeyboardLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口的的可视区域大小
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = ScreenUtils2.screenHeight;
            int heightDifference = screenHeight - r.bottom;
            boolean preKeyboardShowing = keyboardVisible;
            if (Math.abs(heightDifference) > screenHeight / 5) {
                keyboardVisible = true;
                showKeyboardTopPopupWindow(ScreenUtils2.getMinScreenSide() / 2, heightDifference);
            } else {
                if (preKeyboardShowing && null != mSoftKeyboardTopPopupWindow && mSoftKeyboardTopPopupWindow.isShowing()) {
                    mSoftKeyboardTopPopupWindow.dismiss();
                }
                keyboardVisible = false;
            }
        }
    }
}
