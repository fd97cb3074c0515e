/*
 * Shows the card's basic fields as editable rows, lets the user change them, and posts them to the
 * server. On create it shows rows built from an empty CardIndex, then fetches the real one for
 * advisor_id and rebuilds the rows. Non-empty values are copied into the adapter's extra-params
 * map, which the gender picker, the area-code picker and the avatar upload also update through
 * selectDateOption. Saving starts from a map of blank defaults, overlays advisor_id and those
 * extra params, posts them, and on success finishes with RESULT_OK. The avatar flow runs
 * permission request, album-or-camera dialog, onActivityResult, background compression, upload,
 * then writes the returned string into the row recorded in position.
 */
package com.valvivo.itradeent.shoppro;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.valvivo.itradeent.bean.card.CardIndex;

import app.api.ApiService;
import app.ui.callback.ItemClickListener;
import app.common.PermissionHelper;
import app.common.SafeClickListener;
import dialog.DialogHelper;
import app.links.PhotoHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.util.ScreenUtils2;
import upload.FileUploader;
import app.links.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/CardEditDetailsActivity")
public class CardEditDetailsActivity extends ListActivity {
    /**
     * Read from the "intent_id" extra. It is used both as the getCardIndex argument and as the
     * advisor_id sent on save.
     */
    private String advisor_id;
    /**
     * Holds the camera capture file, or after compression the compressed file. upImage uploads
     * whatever this points to, and its path survives instance-state saves.
     */
    public File outFile;

    /**
     * Owns the rows and the extra-params map that subDate posts.
     */
    private CardPersonDetailBaseAdapter baseAdapter;

    /**
     * Stays null until the first area-code response, so a tv_area tap fetches the list once and
     * later taps reuse it.
     */
    private ArrayList<TerrPhoneBean> mCodeList; // 国籍列表
    /**
     * Written on taps and read later by asynchronous callbacks (gender picker, upload). A
     * different tap in between changes which row those callbacks update.
     */
    private int position = 0; //  选中position
    @BindView(R.id.but_save)
    public TextView but_save;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the path is stored; onCreate rebuilds the File. This way a camera result arriving
        // after recreation can still find its file in the 10002 branch.
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.module_foot_bottom_but;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores outFile before anything else, since onActivityResult may run for a capture
        // started before recreation.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        setTitle("编辑基本信息");
        advisor_id = getIntent().getStringExtra("intent_id");
        // The cast holds only while mSmartRefreshLayout's parent gives it FrameLayout params;
        // otherwise it throws ClassCastException. The 76dp bottom margin leaves room below the
        // list.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        params.bottomMargin = ScreenUtils2.dpToPx(76.0F);
        mSmartRefreshLayout.setBackgroundResource(R.color.color_F7F8F9);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        baseAdapter = new CardPersonDetailBaseAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With setDate's fixed order, rows 0, 1, 5 and 9 are avatar, name, phone and
                // company. Each gets an 8dp top gap, which splits the list into groups.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || 1 == position || 5 == position || 9 == position) {
                    outRect.top = ScreenUtils2.dpToPx(8.0F);
                }

            }
        });
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                // Runs before any branch, so a permission request is issued on every child tap
                // while shouldRequest is true, whichever child was hit.
                if (PermissionHelper.shouldRequest(activity)) {
                    PermissionHelper.requestPermission(activity);
                }
                // tv_head records the row and starts the photo flow. For tv_area, getPhoneCodeName
                // opens the dialog itself after loading, so only the cached case calls
                // showCityDialog here.
                if (view.getId() == R.id.tv_head) {
                    position = position1;
                    setPermissions();
                } else if (view.getId() == R.id.tv_area) {
                    if (mCodeList == null) {
                        getPhoneCodeName();
                    } else {
                        showCityDialog();
                    }
                }


            }
        });

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // Stored before branching so the picker and upload callbacks know which row to
                // update.
                position = position1;
                if (PermissionHelper.shouldRequest(activity)) {
                    PermissionHelper.requestPermission(activity);
                }
                // Row 0 is the avatar and row 3 is gender, following the order built in setDate.
                if (position1 == 0) {
                    setPermissions();
                } else if (position1 == 3) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("男");
                    list.add("女");
                    // onOptionsSelect返回的是list的索引值，如list = [3,4]及索引值为0,1,因此记得加1或转换成索引对应值
                    OptionsPickerView build = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Reads position when the option is chosen, not when the picker
                            // opened.
                            CardPersonDetailBaseAdapter.CardDetailItem cardDetailItem = baseAdapter.getItem(position);
                            // Picking the second entry gives options1 = 1, so the stored gender
                            // value is "2"; the first entry stores "1".
                            cardDetailItem.value = String.valueOf(options1 + 1);
                            selectDateOption(cardDetailItem);
                        }
                    }).build();
                    build.setPicker(list);
                    build.show();
                }


            }
        });
        but_save.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                subDate();
            }
        });
        // Shows the row layout right away from an empty CardIndex. getDate then replaces these
        // rows with loaded data.
        baseAdapter.setNewData(setDate(new CardIndex()));
        getDate();
    }

    /**
     * Blank defaults go in first, then advisor_id, then extra params overwrite them. For example,
     * if only name was loaded as "A" and nothing was edited, the request carries name "A", gender
     * null and "" for every other key. The activity closes only when the call succeeds.
     */
    public void subDate() {
        HashMap<String, Object> param = getParam();
        param.put("advisor_id", advisor_id);
        param.putAll(baseAdapter.getExtraParams());
        enqueueCall(RetrofitClient.getService(ApiService.class).editCardCommon(param), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object object) {
                super.onResponse(object);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The loading indicator is shown in onBefore and hidden in onAfter. On success, setDate
     * rebuilds the rows and refills extraParams from the loaded values.
     */
    private void getDate() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getCardIndex(advisor_id), new ToastCallback<CardIndex>() {
            @Override
            public void onResponse(CardIndex cardIndex) {
                super.onResponse(cardIndex);
                baseAdapter.setNewData(setDate(cardIndex));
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

    /**
     * Lists every key the save request sends, with blank values, so keys absent from extraParams
     * still go out. gender defaults to null rather than "".
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", "");
        map.put("area_code", "");
        map.put("avatar", "");
        map.put("company", "");
        map.put("email", "");
        map.put("facebook_account", "");
        map.put("gender", null);
        map.put("name", "");
        map.put("name_english", "");
        map.put("phone", "");
        map.put("position", "");
        map.put("wx_account", "");
        return map;
    }

    /**
     * Finds the row's index with indexOf, which uses equals and returns the first match. Row 5 is
     * the phone row, so its areaCode is also stored under "area_code". The area-code picker, for
     * instance, writes both area_code and phone in one call.
     */
    private void selectDateOption(CardPersonDetailBaseAdapter.CardDetailItem cardDetailItem) {
        int indexOf = baseAdapter.getData().indexOf(cardDetailItem);
        if (indexOf == 5) {
            baseAdapter.getExtraParams().put("area_code", cardDetailItem.areaCode);
        }
        baseAdapter.getExtraParams().put(cardDetailItem.key, cardDetailItem.value);
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * The row order here fixes the indices used elsewhere: 0 for avatar, 3 for gender, 5 for
     * phone, and 0, 1, 5 and 9 for the spacing. Reordering rows breaks all of those.
     */
    private ArrayList<CardPersonDetailBaseAdapter.CardDetailItem> setDate(CardIndex cardIndex) {
        ArrayList<CardPersonDetailBaseAdapter.CardDetailItem> list = new ArrayList<>();
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("头像", "avatar", cardIndex.getAvatar(), "点击替换", 101));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("姓名", "name", cardIndex.getName(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("英文名", "name_english", cardIndex.getName_english(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("性别", "gender", cardIndex.getGender(), "请选择", 99));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("地址", "address", cardIndex.getAddress(), "请填写", 102));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("手机", "phone", cardIndex.getArea_code(), cardIndex.getPhone(), "请输入手机号", 98));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("邮箱", "email", cardIndex.getEmail(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("微信号", "wx_account", cardIndex.getWx_account(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("Facebook", "facebook_account", cardIndex.getFacebook_account(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("公司", "company", cardIndex.getCompany(), "请填写", 1633));
        list.add(new CardPersonDetailBaseAdapter.CardDetailItem("职位", "position", cardIndex.getPosition(), "请填写", 1633));
        if (cardIndex != null) {
            HashMap<String, Object> extraParams = baseAdapter.getExtraParams();
            // Copies only rows with a key and a non-null value whose text is non-empty. An empty
            // email is skipped, for example, so the save sends getParam's blank "" for it. Entries
            // already in the map are never removed here.
            for (int i = 0; i < list.size(); i++) {
                CardPersonDetailBaseAdapter.CardDetailItem item = list.get(i);
                if (!TextUtils.isEmpty(item.key) && item.value != null) {
                    if (!TextUtils.isEmpty(item.value.toString())) {
                        extraParams.put(item.key, item.value);
                    }
                }
            }
        }
        return list;
    }

    // 设置权限
    private void setPermissions() {
        // Needs both camera and storage permissions. Once granted, the dialog's position 0 picks
        // from the album; any other position takes a photo and keeps the returned file in outFile
        // for onActivityResult's 10002 branch.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                DialogHelper.init(activity);
                ArrayList<CharSequence> items = new ArrayList<>();
                items.add("从相册选择");
                items.add("拍照");
                DialogHelper.createListDialog(items, new ItemClickListener() {
                            @Override
                            public void onItemClick(CharSequence text, int pos) {
                                if (pos == 0) {
                                    PhotoHelper.pickImage(activity);
                                } else {
                                    outFile = PhotoHelper.takePhoto(activity);
                                }
                            }
                        }
                ).setCancelable(false, true).show();
            }

            @Override
            public void denied(List<String> permissions) {
                AppUtils.showToast("你需要获取相机权限");

            }
        });

    }

    private void getImageView(String filePath) {
        // Compression runs on a plain background thread, then the result is handed back to the UI
        // thread. If compression returns null, outFile keeps its earlier value, so upImage uploads
        // that file, or does nothing when it is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = PhotoHelper.compressPhoto(filePath);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            outFile = file;
                        }
                        upImage();
                    }
                });

            }
        }).start();

    }

    /**
     * Parses the response content as a JSON array of objects with code and name. The "+86"
     * fallback entry is added only when parsing throws, and then after any entries already parsed.
     * For example, content [{"code":"+1","name":"X"}] yields one entry. Each response replaces
     * mCodeList, and the picker opens once parsing ends.
     */
    public void getPhoneCodeName() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getTerritoryPhone("phone_code"), new ToastCallback<TerritoryPhoneBean>() {
            @Override
            public void onResponse(TerritoryPhoneBean territoryPhoneBean) {
                super.onResponse(territoryPhoneBean);
                mCodeList = new ArrayList<>();
                TerrPhoneBean terrPhoneBean = new TerrPhoneBean();
                terrPhoneBean.setCode("+86");
                terrPhoneBean.setName("中国 +86");
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(territoryPhoneBean.getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.optString(i));
                        TerrPhoneBean terrPhoneBean2 = new TerrPhoneBean();
                        terrPhoneBean2.setCode(jsonObject.optString("code"));
                        terrPhoneBean2.setName(jsonObject.optString("name"));
                        mCodeList.add(terrPhoneBean2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mCodeList.add(terrPhoneBean);
                }

                showCityDialog();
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

    /**
     * Always updates row 5 (phone), whatever position holds. options1 indexes mCodeList, and only
     * areaCode changes before selectDateOption stores area_code and phone.
     */
    private void showCityDialog() {
        // onOptionsSelect返回的是list的索引值，如list = [3,4]及索引值为0,1,因此记得加1或转换成索引对应值
        OptionsPickerView build = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CardPersonDetailBaseAdapter.CardDetailItem item = baseAdapter.getItem(5);
                item.areaCode = mCodeList.get(options1).getCode();
                selectDateOption(item);
            }
        }).build();
        build.setPicker(mCodeList);
        build.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. 10001 reads the picked image path from data. 10002
        // relies on outFile having been set by takePhoto or restored from saved state. Both
        // continue into getImageView.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String imagePath = PhotoHelper.getImagePath(activity, data);
                    if (TextUtils.isEmpty(imagePath)) {
                        AppUtils.showToast("图片获取失败");
                        return;
                    }
                    getImageView(imagePath);
                    break;
                case 10002:
                    getImageView(outFile.getAbsolutePath());
                    break;
                default:
                    break;
            }
        }
    }

    /// 上传用户头像
    private void upImage() {
        // Returns without uploading when there is no file, which happens if the capture file was
        // never set and compression produced nothing.
        if (outFile == null) {
            return;
        }
        FileUploader.uploadFile(outFile.getAbsolutePath(), new ToastCallback<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // Writes the returned string into the row recorded in position when the photo flow
                // started. This is row 0 from a row tap, or the tv_head row. selectDateOption then
                // stores it under that row's key, such as avatar.
                CardPersonDetailBaseAdapter.CardDetailItem item = baseAdapter.getItem(position);
                item.value = s;
                selectDateOption(item);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("上传...");
            }

        });

    }

}
