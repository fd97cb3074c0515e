/*
 * Edits one advisor's card, identified by the "intent_id" extra. getDate fetches a CardIndex, and
 * initViewDate fills the avatar, name, remark, impression tags, show toggles and, via recycleDate,
 * a list of work and honor rows. Tapping the add-label button sets isPopwEdtite and raises the
 * keyboard, after which the global layout listener places KeyboardTopPopupWindow above it; a tag
 * typed there is posted and the card is reloaded. Row taps open the work or honor editor with
 * request code 11000, and any RESULT_OK return triggers another fetch. Saving posts the remark and
 * show list, then finishes with RESULT_OK.
 */
package com.valvivo.itradeent.shoppro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.bean.card.CardEditBeam;
import com.valvivo.itradeent.bean.card.CardHonor;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.card.CardShow;
import com.valvivo.itradeent.bean.card.CardTag;
import com.valvivo.itradeent.bean.card.CardWork;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;

import app.glide.GlideOptions;

import app.media.MaxLengthInputFilter;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import popup.KeyboardTopPopupWindow;

import app.util.ScreenUtils2;

import com.gyf.immersionbar.ImmersionBar;

import app.common.ActivityNavigator;
import app.common.PermissionHelper;

public class CardEditActivity extends ToolbarActivity {
    @BindView(R.id.ll_tag)
    public FlowLayout ll_tag;
    @BindView(R.id.edit)
    public EditText editText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_label_desc)
    public TextView tv_label_desc;
    @BindView(R.id.tv_hint_label1)
    public TextView tv_hint_label1;
    @BindView(R.id.tv_hint_label2)
    public TextView tv_hint_label2;
    @BindView(R.id.flowlayout)
    public FlowLayout flowlayout;
    public LayoutInflater mInflater = null;
    /**
     * Read once in onCreate and sent with every request and to every child screen; it stays null
     * if the extra is absent.
     */
    private String advisor_id = null;
    public CardEditAdapter baseAdapter;
    /**
     * Taken only from the first CardIndex that arrives, because initViewDate assigns it only while
     * null, so is_show flags toggled here are not overwritten by later reloads; these same objects
     * are sent as show_ids on save.
     */
    public ArrayList<CardShow> card_show_list = null;
    public ArrayList<CardWork> card_work_list = null;
    public ArrayList<CardHonor> card_honor_list = null;
    /**
     * Most recent server response; it stays null until the first fetch succeeds, and recycleDate
     * falls back to empty lists while it is null.
     */
    public CardIndex cardIndex;
    public ViewTreeObserver viewTreeObserver;
    /**
     * Gate for KeyboardLayoutListener: set by the add-label click and cleared when the popup
     * closes on keyboard hide or after a tag is added, so typing in the remark box does not bring
     * up the popup while it is false.
     */
    public boolean isPopwEdtite = false;
    /**
     * Keyboard state from the previous layout pass, kept so the popup is dismissed only on a
     * change from shown to hidden.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    private KeyboardTopPopupWindow mSoftKeyboardTopPopupWindow;

    //监听键盘弹起变化，显示或关闭键盘上方的弹窗
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private KeyboardLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            // The keyboard height is the gap between the screen height and the bottom of the
            // visible frame, and it counts as open when that gap exceeds a fifth of the screen;
            // for example, a 2000 px screen and a frame bottom of 1200 give 800 > 400. Every
            // layout pass while it is open re-places the popup, so the popup also follows keyboard
            // resizes.
            if (isPopwEdtite) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                final int screenHeight = ScreenUtils2.screenHeight;
                final int keyboardHeight = screenHeight - rect.bottom;

                final boolean lastStateVisible = mIsSoftKeyBoardShowing;
                boolean isKeyboardVisible = Math.abs(keyboardHeight) > screenHeight / 5;

                if (isKeyboardVisible) {
                    mIsSoftKeyBoardShowing = true;
                    showKeyboardTopPopupWindow(ScreenUtils2.getMinScreenSide() / 2, keyboardHeight);
                } else {
                    //键盘由显示变为隐藏时，关闭弹窗
                    if (lastStateVisible && mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
                        mSoftKeyboardTopPopupWindow.dismiss();
                        // Clearing the flag stops later layout passes from reopening the popup
                        // until the add-label button is tapped again.
                        isPopwEdtite = false;
                    }
                    mIsSoftKeyBoardShowing = false;
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.module_activity_editcard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑名片");

        advisor_id = getIntent().getStringExtra("intent_id");


        //获取当前activity的根view
        viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        // Layout passes on the decor view fire when the keyboard resizes the window, which is how
        // keyboard visibility is detected here.
        viewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener());

        mInflater = LayoutInflater.from(this);

        // Starts in the empty-tag state with the hint labels shown. initView must create
        // baseAdapter before recycleDate uses it, and because getDate is asynchronous, recycleDate
        // first draws the empty work placeholder until the response arrives.
        initFlowData(new ArrayList<>());
        initView();
        getDate();
        recycleDate();
    }

    /**
     * Fetches the card for advisor_id, showing a loading indicator in onBefore and hiding it in
     * onAfter; on success it stores the result and rebuilds the screen. It is called at start,
     * after a child screen returns RESULT_OK, and after a tag is added.
     */
    private void getDate() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getCardIndex(advisor_id),
                new ToastCallback<CardIndex>() {
                    @Override
                    public void onResponse(CardIndex cardIndex) {
                        super.onResponse(cardIndex);
                        CardEditActivity.this.cardIndex = cardIndex;
                        initViewDate();
                    }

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
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a RESULT_OK from any launched screen reloads the
        // card.
        if (resultCode == RESULT_OK)
            getDate();
    }

    private void initView() {

        // Makes the avatar background nearly transparent, at alpha 20 out of 255.
        iv_head.getBackground().setAlpha(20);
        // The remark is capped at 200 characters; initViewDate uses the same figure when placing
        // the cursor.
        InputFilter[] inputfilter = new InputFilter[]{new MaxLengthInputFilter(200)};
        editText.setFilters(inputfilter); //设置输入最大字符数
        // Lets a long remark scroll inside the box instead of the surrounding page; see
        // handleEditTouch.
        editText.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleEditTouch(v, event);
            }
        });

        // Created once; its done button posts the typed tag, while its minify button only
        // dismisses the popup and leaves isPopwEdtite as it was.
        if (mSoftKeyboardTopPopupWindow == null) {
            mSoftKeyboardTopPopupWindow = new KeyboardTopPopupWindow(this);
            //软键盘完成按钮的点击事件
            mSoftKeyboardTopPopupWindow.setOnKeyboardTopPopupWindowListener(new KeyboardTopPopupWindow.OnKeyboardTopPopupWindowListener() {
                @Override
                public void onRecordButtonClick(String tagName) {
                    addTagFromInput(tagName);
                }
            });
            //软键盘缩小按钮的点击事件
            mSoftKeyboardTopPopupWindow.setOnKeyboardMinifyListener(new KeyboardTopPopupWindow.OnKeyboardMinifyListener() {
                @Override
                public void onKeyboardMinifyClick() {
                    dismissKeyboardPopup();
                }
            });
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        baseAdapter = new CardEditAdapter(activity);
        recyclerView.setAdapter(baseAdapter);

        // Child clicks come from the tv_add and tv_add_work buttons registered in convert. For
        // tv_add, the row's item type picks the editor (1 opens work, anything else honor); for
        // other children, the work-section title text picks it. Only the advisor id is passed,
        // with no intent_data.
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CardEditBeam data = (CardEditBeam) baseAdapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("intent_id", advisor_id);
                if ((R.id.tv_add == view.getId())) {
                    if (data.getItemtype() == 1) {
                        ActivityNavigator.startActivityWithRequest(activity, CardAddWorkActivity.class, bundle, 11000);
                    } else {
                        ActivityNavigator.startActivityWithRequest(activity, CardAddHonorActivity.class, bundle, 11000);
                    }
                } else {
                    if (data.getTitle().equals("工作经历")) {
                        ActivityNavigator.startActivityWithRequest(activity, CardAddWorkActivity.class, bundle, 11000);
                    } else {
                        ActivityNavigator.startActivityWithRequest(activity, CardAddHonorActivity.class, bundle, 11000);
                    }
                }
            }
        });

        // A row tap passes the row itself as intent_data, except for the two empty placeholders,
        // which pass a fresh CardEditBeam. Item type 1 opens the work editor and any other value
        // opens the honor editor; title rows are ordinary rows, so tapping a section title passes
        // that title row.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            CardEditBeam data = (CardEditBeam) baseAdapter.getData().get(position);

            Bundle bundle = new Bundle();
            bundle.putString("intent_id", advisor_id);
            if (data.getTitle().equals("暂未添加工作经历，") || data.getTitle().equals("暂未添加个人荣誉，")) {
                bundle.putSerializable("intent_data", new CardEditBeam());
            } else {
                bundle.putSerializable("intent_data", data);
            }
            if (1 == data.getItemtype()) {
                ActivityNavigator.startActivityWithRequest(activity, CardAddWorkActivity.class, bundle, 11000);
            } else {
                ActivityNavigator.startActivityWithRequest(activity, CardAddHonorActivity.class, bundle, 11000);
            }
        });
    }


    /**
     * Rebuilds the header, tags, remark and show toggles from cardIndex, then the work and honor
     * list; it does nothing before the first response.
     */
    private void initViewDate() {
        if (cardIndex == null)
            return;
        // The avatar loads with 32 dp rounded corners and the default head image as its
        // placeholder.
        Glide.with(activity).load(cardIndex.getAvatar())
                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(32.0F), R.mipmap.module_card_iv_head)).into(iv_head);

        if (!TextUtils.isEmpty(cardIndex.getName()))
            tv_name.setText(cardIndex.getName());

        initFlowData(cardIndex.getCard_tag_list());
        if (card_show_list == null)
            card_show_list = cardIndex.getCard_show_list();
        String remark = cardIndex.getRemark();

        // The remark is filled only while the box is empty, so text the user already typed
        // survives a reload; the cursor moves to the end only for remarks shorter than the 200
        // limit.
        if (TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(remark)) {
            editText.setText(remark);
            if (remark.length() < 200)
                editText.setSelection(remark.length());
        }

        // ll_tag holds one selectable label per show item and is cleared first so that reloads do
        // not duplicate labels.
        ll_tag.removeAllViews();

        if (card_show_list.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ll_tag.setVisibility(View.VISIBLE);

            for (int i = 0; i < card_show_list.size(); i++) {
                View view = inflater.inflate(R.layout.module_include_textview, flowlayout, false);

                CardShow cardShow = card_show_list.get(i);

                TextView title = view.findViewById(R.id.tv_flow);
                title.setSelected(cardShow.isIs_show());
                title.setText(card_show_list.get(i).getName());


                view.setTag(card_show_list.get(i));

                // Each click flips both the label's selected state and the is_show flag of the
                // CardShow stored as the view tag, which is the same object later saved as
                // show_ids.
                title.setOnClickListener(v -> {
                    if (title.isSelected()) {
                        ((CardShow) view.getTag()).setIs_show(false);
                        title.setSelected(false);
                    } else {
                        title.setSelected(true);
                        ((CardShow) view.getTag()).setIs_show(true);
                    }
                });
                ll_tag.addView(view);
            }
        }
        recycleDate();
    }

    /**
     * Run 100 ms after the add-label click; see onClick.
     */
    private void showInputDelayed(){
        showInput();
    }

    //键盘输入新标签添加
    private void addTagFromInput(String tagName) {
        // Empty input shows a prompt instead of sending a request.
        if (!TextUtils.isEmpty(tagName)) {
            postAddTag(advisor_id, tagName, "");
        } else {
            showToast("请输入标签");
        }
    }

    //添加标签
    private void postAddTag(String advisor_id, String tagName, String wx_id) {
        // The only caller passes an empty wx_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("advisor_id", advisor_id);
        params.put("tag_name", tagName);
        params.put("wx_id", wx_id);
        enqueueCall(RetrofitClient.getService(ApiService.class).addCardTag(params),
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

                    // On success, the flag is cleared first so the listener stops re-showing the
                    // popup. The popup then closes with focus returned to the remark box, and
                    // getDate reloads so the new tag appears in the flow layout.
                    @Override
                    public void onResponse(Object o) {
                        super.onResponse(o);
                        showToast("添加成功");
                        isPopwEdtite = false;
                        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
                            mSoftKeyboardTopPopupWindow.dismiss();
                            editText.requestFocus();
                        }
                        getDate();

                    }
                });
    }

    /**
     * Renders the rows built by recycleDate; each row's layout comes from the bean's type, not
     * from its item type (1 work, 2 honor).
     */
    public class CardEditAdapter extends BaseAdapter<CardEditBeam> {

        public static final int TYPE_TITLE = 96;
        public static final int TYPE_WORK = 99;
        public static final int TYPE_EMPTY = 100;

        /**
         * Passes layout 0 because every row's layout comes from the type delegate.
         */
        public CardEditAdapter(Context context) {
            super(context, 0, new ArrayList<>());
            MultiTypeDelegate multiTypeDelegate = new CardEditTypeDelegate();
            multiTypeDelegate.registerItemType(TYPE_TITLE, R.layout.module_include_card_title);
            multiTypeDelegate.registerItemType(TYPE_WORK, R.layout.module_recycle_item_work);
            multiTypeDelegate.registerItemType(TYPE_EMPTY, R.layout.module_recycle_item_nodate);
            setMultiTypeDelegate(multiTypeDelegate);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CardEditBeam data) {

            // Every row type gets its title set and both add buttons registered as child clicks;
            // the listener in initView tells them apart by view id.
            holder.setText(R.id.tv_title, data.getTitle());
            holder.addOnClickListener(R.id.tv_add_work);
            holder.addOnClickListener(R.id.tv_add);

        }

        public class CardEditTypeDelegate extends MultiTypeDelegate<CardEditBeam> {

            @Override
            public int getItemType(CardEditBeam data) {
                // 96 and 99 map to their own layouts; any other value, including 100, falls back
                // to the empty-state layout.
                if (data.getType() == TYPE_TITLE) {
                    return TYPE_TITLE;
                } else if (data.getType() == TYPE_WORK) {
                    return TYPE_WORK;
                } else {
                    return TYPE_EMPTY;
                }
            }
        }
    }

    /**
     * With a null or empty list, the flow layout is hidden and the three hint texts are shown.
     * Otherwise the hints are hidden and one tag view is inflated per entry, with its tag_id
     * stored as the view tag so the delete chain can send that id and later remove the same view.
     */
    public void initFlowData(ArrayList<CardTag> card_tag_list) {
        if (null == card_tag_list || card_tag_list.size() == 0) {
            flowlayout.setVisibility(View.GONE);
            tv_label_desc.setVisibility(View.VISIBLE);
            tv_hint_label1.setVisibility(View.VISIBLE);
            tv_hint_label2.setVisibility(View.VISIBLE);
            return;
        }
        flowlayout.setVisibility(View.VISIBLE);
        tv_label_desc.setVisibility(View.GONE);
        tv_hint_label1.setVisibility(View.GONE);
        tv_hint_label2.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        flowlayout.removeAllViews();
        for (int i = 0; i < card_tag_list.size(); i++) {
            View view = inflater.inflate(R.layout.module_editcard_flowlayout, flowlayout, false);

            TextView descTv = view.findViewById(R.id.tv_desc);
            TextView descCountTv = view.findViewById(R.id.tv_desc_count);
            ImageView descImg = view.findViewById(R.id.iv_praise);
            descTv.setText(card_tag_list.get(i).getTag_name());
            descCountTv.setText(card_tag_list.get(i).getLikes());
            view.setTag(card_tag_list.get(i).getTag_id());
            descImg.setOnClickListener(new TagDeleteClickListener(this, view));

            flowlayout.addView(view);

        }

    }

    /**
     * While the remark can scroll, the parent is told not to take the gesture; ACTION_MASK strips
     * the pointer bits so that lifting the finger always releases that hold. Returning false keeps
     * the EditText's normal handling of cursor, focus and scrolling.
     */
    private boolean handleEditTouch(View v, MotionEvent event) {
        if (canVerticalScroll(editText)) {
            //传入true时，EditText的父控件无法拦截EditText的事件。
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            //传入false时，EditText的父控件可以拦截EditText的事件。
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    //判断EditText的内容能否垂直滚动
    public boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Equal heights leave nothing to scroll; for text shorter than the box the difference is
        // negative, so with scrollY 0 both tests below are also false.
        if (scrollDifference == 0) {
            return false;
        }

        // For example, content 600 px high with 400 px visible gives 200, so at scrollY 0 the
        // result is true through 0 < 199, and any scrollY above 0 is true through the first test.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void finish() {
        // Every exit, including back, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @OnClick({R.id.rl_edit_basic, R.id.tv_edit_desc, R.id.tv_add_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_basic:
            case R.id.tv_edit_desc:
                ActivityNavigator.openCardEdit(activity, advisor_id);
                break;
            case R.id.tv_add_label:
                // Set before the keyboard opens so the layout listener will show the popup; the
                // input itself is requested 100 ms later.
                isPopwEdtite = true;
                if (PermissionHelper.needsRequest(activity)) {
                    PermissionHelper.request(activity);
                }
                view.postDelayed(() -> {
                    showInputDelayed();
                }, 100);
                break;
        }
    }

    private void showKeyboardTopPopupWindow(int softkeyborderHeight, int keyboardHeight) {
        // The popup fills the gap between the toolbar and the keyboard: a 2000 px screen, 150 px
        // toolbar, 80 px status bar and 800 px keyboard give height 970 at y 230. It is updated in
        // place while showing and shown fresh otherwise.
        int height = ScreenUtils2.screenHeight - (getAppBarLayout().getHeight() + keyboardHeight + ImmersionBar.getStatusBarHeight(activity));
        int y = getAppBarLayout().getHeight() + ImmersionBar.getStatusBarHeight(activity);

        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.update(0, y, mSoftKeyboardTopPopupWindow.getWidth(), height);
        } else {
            mSoftKeyboardTopPopupWindow.showAt(y, height);
        }

    }

    /*
     * 隐藏popWindow
     */

    private void dismissKeyboardPopup() {

        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        MenuItem actionItem = menu.findItem(R.id.menu_plan);
        actionItem.setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_plan:
                // Sends the remark text and the whole card_show_list, with each item's is_show
                // flag, as show_ids; on success finish() closes the screen with RESULT_OK, and
                // returning true consumes the menu click.
                HashMap<String, Object> params = new HashMap<>();
                params.put("advisor_id", advisor_id);
                params.put("remark", editText.getText().toString());
                params.put("show_ids", card_show_list);
                enqueueCall(RetrofitClient.getService(ApiService.class).editCardExtra(params),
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
                                finish();
                            }
                        });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the list in two steps: setNewData replaces all rows with the work section, then
     * addData appends the honor section. A non-empty section is a title row followed by one row
     * per entry, so two jobs and one honor give five rows. The second constructor argument marks
     * the section (1 work, 2 honor), which the click listeners read, and an empty work section
     * becomes a single placeholder row whose title the item click listener checks.
     */
    public void recycleDate() {
        if (cardIndex == null) {
            card_work_list = new ArrayList<CardWork>();
            card_honor_list = new ArrayList<CardHonor>();
        } else {
            card_work_list = cardIndex.getCard_work_list();
            card_honor_list = cardIndex.getCard_honor_list();
        }
        ArrayList<CardEditBeam> adapterRows = new ArrayList();
        if (card_work_list.size() != 0) {

            CardEditBeam workTitle = new CardEditBeam(CardEditAdapter.TYPE_TITLE, 1, "工作经历", null, null, null, null, null, null);
            adapterRows.add(workTitle);
            for (int i = 0; i < card_work_list.size(); i++) {
                CardWork cardWork = card_work_list.get(i);
                CardEditBeam workRow = new CardEditBeam(CardEditAdapter.TYPE_WORK, 1, cardWork.getCompany_name(), null, null, cardWork.getDeparture_time(), cardWork.getEntry_time(), cardWork.getPosition(), cardWork.getWork_id());
                adapterRows.add(workRow);
            }
            baseAdapter.setNewData(adapterRows);

        } else {
            CardEditBeam workEmpty = new CardEditBeam(CardEditAdapter.TYPE_EMPTY, 1, "暂未添加工作经历，", null, null, null, null, null, null);
            adapterRows.add(workEmpty);
            baseAdapter.setNewData(adapterRows);
        }
        ArrayList<CardEditBeam> honorRows = new ArrayList();
        if (card_honor_list.size() != 0) {
            ArrayList<CardHonor> card_honor_list = cardIndex.getCard_honor_list();
            CardEditBeam honorTitle = new CardEditBeam(CardEditAdapter.TYPE_TITLE, 2, "个人荣誉", null, null, null, null, null, null);
            honorRows.add(honorTitle);
            for (int j = 0; j < card_honor_list.size(); j++) {
                CardHonor cardHonor = card_honor_list.get(j);
                CardEditBeam honorRow = new CardEditBeam(CardEditAdapter.TYPE_WORK, 2, cardHonor.getHonor_name(), cardHonor.getHonor_id(), cardHonor.getHonor_time(), null, null, null, null);
                honorRows.add(honorRow);
            }
            baseAdapter.addData(honorRows);
        } else {
            CardEditBeam honorEmpty = new CardEditBeam(CardEditAdapter.TYPE_EMPTY, 2, "暂未添加个人荣誉，", null, null, null, null, null, null);
            adapterRows.add(honorEmpty);
            baseAdapter.addData(honorRows);
        }
    }

    /**
     * Targets getCurrentFocus rather than a fixed field, so it depends on a view already holding
     * focus.
     */
    public void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

}
