/*
 * Screen for adding a follow-up memo. The user picks a date and time, types text, and attaches up
 * to three images. Each image is compressed on a worker thread, then uploaded, and the returned
 * URL is appended to path_pic behind an empty placeholder that the grid draws as the add tile. The
 * "添加" menu item checks the time and the text, then posts a BodytUserTrack built from intent ids
 * or from an existing Tracks entry. A "true" reply shows an alert, and from there the screen
 * finishes with RESULT_OK. outFile survives activity recreation, so a camera result can still be
 * found.
 */
package com.valvivo.itradeent.clientmy;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Tracks;
import com.prinotor.itrade.api.bean.postbody.BodytUserTrack;

import app.api.ApiService;
import app.common.SafeClickListener;
import app.links.AppUtils;
import app.links.PhotoHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import upload.FileUploader;
import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

public class AddRecord extends ToolbarActivity {

    @BindView(R.id.myremark_ed)
    public EditText myremark_ed;
    @BindView(R.id.add_time)
    public RelativeLayout add_time;
    @BindView(R.id.add_set_time)
    public TextView add_set_time;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Intent extras. Their "id" and "context" entries are read in subContentData to choose edit
     * mode.
     */
    public Bundle extras;
    /**
     * Memo text, read from myremark_ed when the menu item is tapped.
     */
    public String trim = "";
    /**
     * Picked time in "yyyy-MM-dd HH:mm" form. While it is empty, onOptionsItemSelected refuses to
     * submit.
     */
    public String time = "";
    public BaseAdapter<String> baseAdapter;
    /**
     * Index 0 holds the empty placeholder shown as the add tile, and uploaded image URLs follow
     * it. Grid positions and indices in this list line up.
     */
    public ArrayList<String> path_pic = new ArrayList<>();
    private String user_id = "";
    private String wx_id = "";
    private String wx_info_id = "";
    /**
     * Set to the camera output file when the camera is launched, and later to the compressed file.
     * Saved in onSaveInstanceState so the 10002 result can still read it after recreation.
     */
    public File outFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path saved by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }

        setTitle("添加备忘");
        // Adds the placeholder before initView hands path_pic to the adapter.
        path_pic.add("");

        extras = getIntent().getExtras();
        // user_id, wx_id and wx_info_id are used only when a new record is built in
        // subContentData.
        user_id = getIntent().getStringExtra("intent_data");
        wx_id = getIntent().getStringExtra("intent_extra");
        wx_info_id = getIntent().getStringExtra("intent_extra3");
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    private void initView() {
        add_time.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                setTime();
            }
        });

        // The manager is created horizontal and then switched to vertical, giving a four-column
        // grid that scrolls vertically.
        GridLayoutManager layout = new GridLayoutManager(activity, 4, LinearLayoutManager.HORIZONTAL, false);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layout);
        baseAdapter = new BaseAdapter<String>(activity, R.layout.add_record_image_pic, new ArrayList<String>()) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.pending_phone);
                // indexOf finds the first equal string. Only the placeholder "" sits at 0, because
                // upFile appends only non-empty URLs. Position 0 therefore hides the delete icon
                // and loads no image.
                if (getData().indexOf(item) == 0) {//第一个加号
                    helper.setGone(R.id.delete_ico, false);
                } else {
                    Glide.with(activity).load(item).into(imageView);
                    helper.setGone(R.id.delete_ico, true);
                }
                helper.addOnClickListener(R.id.delete_ico);//删除按钮
                helper.addOnClickListener(R.id.pending_phone);
            }
        };

        recyclerview.setAdapter(baseAdapter);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int pos = parent.getChildAdapterPosition(view);

                // Positions 0 to 3, the first grid row, get a 15dp gap below. Later rows get none.
                if (pos <= 3) {
                    outRect.bottom = ScreenUtils2.dpToPx(15);
                } else {
                    outRect.bottom = 0;
                }

                // Picks a background by column. Position 0 gives 1 and uses the right-radius
                // shape. Position 3 gives 0 and uses the left-radius shape. Positions 1 and 2 get
                // plain white. Position 4 gives 1 again.
                int model = (pos + 1) % 4;

                if (model == 1) {
                    view.setBackgroundResource(R.drawable.shape_white_radius_right_4);
                } else if (model == 0) {
                    view.setBackgroundResource(R.drawable.shape_white_radius_left_4);
                } else {
                    view.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
                }
            }
        });
        baseAdapter.setNewData(path_pic);
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.pending_phone:
                        // Only position 0, the add tile, opens the picker. A size above 3 means
                        // the placeholder plus three images: a size of 4 is refused, and a size of
                        // 3 still allows one more.
                        if (position == 0) {
                            //加号
                            if (path_pic.size() > 3) {
                                showToast("图片不能大于3张");
                                return;
                            }
                            List<String> list = new ArrayList<>();
                            list.add("拍照");
                            list.add("相册");

                            // Closes any open DialogHelper dialogs before showing the source
                            // picker.
                            DialogHelper.dismissAll(activity);
                            DialogHelper.createListDialog(list, "cancle", new ItemClickListener() {

                                @Override
                                public void onBottomBtnClick() {

                                }

                                @Override
                                public void onItemClick(CharSequence text, int position) {
                                    // The picker's position is forwarded as the choice: 0 is "拍照"
                                    // (camera) and 1 is "相册" (album).
                                    requestPermissions(position);
                                }
                            })
                                    .setCancelable(true, true)
                                    .show();
                        }
                        break;
                    case R.id.delete_ico:
                        // The adapter position doubles as the path_pic index, because both count
                        // the placeholder at 0.
                        path_pic.remove(position);
                        break;
                }
                // Runs after either case. For the add tile nothing changed, so this only redraws.
                baseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求权限
     *
     * @param choice 选择项
     */
    private void requestPermissions(final int choice) {
        // Asks for both camera and storage permission whatever the choice. When granted, choice 0
        // launches the camera and keeps its output file in outFile; any other choice opens the
        // image picker.
        requestPermissions(new String[]{Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionCallback() {

            @Override
            public void granted() {
                if (choice == 0) {
                    outFile = PhotoHelper.takePhoto(activity);
                } else {
                    PhotoHelper.pickImage(activity);
                }
            }

            @Override
            public void denied(List<String> perimissions) {
                AppUtils.showToast("需要获取相机和相册权限");
            }
        });
    }

    private void setTime() {
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats to minute precision, matching the picker type flags: year, month, day,
                // hour and minute on, seconds off.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = sdf.format(date);
                add_set_time.setText(time);
            }
        })
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, true, true, false})
                .build()
                .show();
    }

    /**
     * When extras id is 2, this edits an existing track: user id, creation time and id are copied
     * from the Tracks passed as "context". Otherwise a new record is built from the intent ids and
     * the picked time.
     */
    private void subContentData() {
        BodytUserTrack bodytUserTrack = new BodytUserTrack();
        bodytUserTrack.setContent(trim);

        if (extras.getInt("id") == 2) {
            // The cast expects "context" to hold a Tracks. In this branch the picked time and the
            // intent ids are not sent.
            Tracks tracks = (Tracks) extras.getSerializable("context");
            bodytUserTrack.setUser_id(tracks.getUser_id());
            bodytUserTrack.setCreate_at(tracks.getCreate_at());
            bodytUserTrack.setId(tracks.getId());
        } else {
            bodytUserTrack.setOpen_id(wx_id);
            bodytUserTrack.setUser_id(user_id);
            bodytUserTrack.setArchives_id(wx_info_id);
            bodytUserTrack.setCreate_at(time);
        }

        // Removes the placeholder from a copy of path_pic, so files carries only uploaded URLs.
        ArrayList<String> files = new ArrayList<>(path_pic);
        // The check keeps remove(0) from throwing on an empty list.
        if (files.size() != 0) {
            files.remove(0);
        }
        bodytUserTrack.setFiles(files);
        enqueueCall(RetrofitClient.getService(ApiService.class).addUserTrack(bodytUserTrack), new ToastCallback<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // Only the literal reply "true" leads to the success alert.
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("true")) {
                        DialogHelper.dismissAll(activity);
                        DialogHelper.alert("添加成功", new ActionHandler() {
                            @Override
                            public void onStop() {
                            }

                            @Override
                            public void onStart() {
                                // The success alert's onStart callback is where the result is set
                                // and the screen closes.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).show();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    // Code 10001 takes the image path from the returned Intent. An empty path
                    // shows a toast and stops.
                    final String path = PhotoHelper.getImagePath(activity, data);
                    if (TextUtils.isEmpty(path)) {
                        AppUtils.showToast("图片获取失败");
                        return;
                    }
                    getImageView(path);
                    break;

                case 10002:
                    // Code 10002 uses outFile, the file set when the camera was launched or
                    // restored from saved state.
                    getImageView(outFile.getAbsolutePath());
                    break;
            }
        }
    }

    private void getImageView(final String path) {
        // The loading indicator stays up through compression and upload. It is hidden here only
        // when compression returns null; otherwise upFile's onAfter hides it.
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = PhotoHelper.compressPhoto(path);
                // Switches back to the UI thread before touching outFile, the upload and the
                // views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            // outFile now points at the compressed copy, which is the file that
                            // gets uploaded.
                            outFile = file;
                            upFile(outFile);
                        } else {
                            hide();
                        }
                    }
                });
            }
        }).start();
    }

    public void upFile(File file) {
        FileUploader.upload(file.getAbsolutePath(), new ToastCallback<String>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                // An empty reply adds nothing. A URL is appended after the placeholder and shows
                // as the next tile.
                if (!TextUtils.isEmpty(s)) {
                    path_pic.add(s);
                }
                baseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 右键确认
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        // Renames the shared menu item to "添加" for this screen.
        menu.findItem(R.id.menu_plan).setTitle("添加");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_plan) {
            trim = myremark_ed.getText().toString();
            // The time is checked before the text. For example, with both empty only the date
            // prompt appears.
            if (!time.equals("")) {
                if (!trim.equals("")) {
                    subContentData();
                } else {
                    showToast("请输入跟进详情内容");
                }
            } else {
                showToast("请输入日期！");
            }
            // Returning true marks the menu item as handled, whether or not the form passed the
            // checks.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayout() {
        return R.layout.addrecord;
    }
}
