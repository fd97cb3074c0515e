// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// the picking screen. It scans the device's media (the app's media/scan tasks), shows the
// chosen album as a grid (a menu switches albums), lets the user tick up to ConfigManager's
// maxCount items (a camera tile first when showCamera is set) and, on confirm, returns the
// picked paths as the String list extra "selectItems" (imagepicker.ImagePicker.SELECT_ITEMS_KEY).
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lcw.library.imagepicker.listener.MediaLoadCallback;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chat.model.ChatItem;
import app.chat.model.ChatSection;
import imagepicker.ImagePicker;
import media.scan.ImageScanTask;
import media.scan.MediaScanTask;
import media.scan.VideoScanTask;

public class ImagePickerActivity extends Activity implements MediaLoadCallback {
    public static final int REQUEST_CODE_CAPTURE = 0x11;
    /** Authority of the app's FileProvider (manifest: com.valvivo.itradeent.widget.MyFileProvider). */
    public static final String PROVIDER_AUTHORITY = "com.prinotor.itrade.provider";

    private final ConfigManager config = ConfigManager.getInstance();
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<ChatSection> folders = new ArrayList<>();
    private final List<ChatItem> shown = new ArrayList<>();
    private ExecutorService executor;
    private TextView titleView;
    private TextView folderView;
    private TextView confirmView;
    private GridView gridView;
    private GridAdapter adapter;
    private File capturedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected.addAll(config.getImagePaths());
        setContentView(buildViews());
        updateConfirm();
        executor = Executors.newSingleThreadExecutor();
        executor.execute(createScanTask());
    }

    private Runnable createScanTask() {
        if (config.isShowImage() && config.isShowVideo()) {
            return new MediaScanTask(this, this);
        } else if (config.isShowVideo()) {
            return new VideoScanTask(this, this);
        }
        return new ImageScanTask(this, this);
    }

    private View buildViews() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(config.getTitle()) ? "选择图片" : config.getTitle());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirmView = new TextView(this);
        confirmView.setOnClickListener(v -> commitSelection());
        bar.addView(confirmView);
        root.addView(bar);

        gridView = new GridView(this);
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing((int) (2 * density));
        gridView.setVerticalSpacing((int) (2 * density));
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        folderView = new TextView(this);
        folderView.setPadding(pad, pad, pad, pad);
        folderView.setText("相册");
        folderView.setOnClickListener(v -> showFolderMenu());
        root.addView(folderView);
        return root;
    }

    /** Called by the scan task on its own thread. */
    @Override
    public void loadMediaSuccess(final List<ChatSection> mediaFolderList) {
        new Handler(Looper.getMainLooper()).post(() -> {
            folders.clear();
            if (mediaFolderList != null) {
                folders.addAll(mediaFolderList);
            }
            showFolder(0);
        });
    }

    /** The albums found by the scan (the first holds every item). */
    public List<ChatSection> getFolders() {
        return folders;
    }

    /** The paths ticked so far. */
    public ArrayList<String> getSelected() {
        return selected;
    }

    public void showFolder(int index) {
        shown.clear();
        if (index >= 0 && index < folders.size()) {
            ChatSection folder = folders.get(index);
            if (folder.getItems() != null) {
                shown.addAll(folder.getItems());
            }
            folderView.setText(folder.getTitle());
        } else {
            folderView.setText("相册");
        }
        adapter.notifyDataSetChanged();
    }

    private void showFolderMenu() {
        if (folders.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(this, folderView);
        for (int i = 0; i < folders.size(); i++) {
            ChatSection folder = folders.get(i);
            int count = folder.getItems() == null ? 0 : folder.getItems().size();
            menu.getMenu().add(0, i, i, folder.getTitle() + " (" + count + ")");
        }
        menu.setOnMenuItemClickListener(item -> {
            showFolder(item.getItemId());
            return true;
        });
        menu.show();
    }

    private int cameraOffset() {
        return config.isShowCamera() ? 1 : 0;
    }

    /** A tap on a grid cell: the camera tile takes a photo, any other cell ticks or unticks its item. */
    public void onCellClick(int position) {
        if (position < cameraOffset()) {
            takePhoto();
            return;
        }
        String path = shown.get(position - cameraOffset()).getName();
        toggle(path);
    }

    /** Ticks path, or unticks it when ticked; refuses past maxCount (a single pick replaces the tick). */
    public boolean toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (config.getMaxCount() == 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= config.getMaxCount()) {
            Toast.makeText(this, "最多只能选择" + config.getMaxCount() + "张", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            selected.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
        return true;
    }

    private void updateConfirm() {
        confirmView.setText("确定(" + selected.size() + "/" + config.getMaxCount() + ")");
        confirmView.setEnabled(!selected.isEmpty());
    }

    /** Returns the ticked paths to the caller and closes. */
    public void commitSelection() {
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(ImagePicker.SELECT_ITEMS_KEY, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        ImageLoader loader = config.getImageLoader();
        if (loader != null) {
            loader.clearMemoryCache();
        }
        finish();
    }

    private void takePhoto() {
        if (selected.size() >= config.getMaxCount() && config.getMaxCount() > 1) {
            Toast.makeText(this, "最多只能选择" + config.getMaxCount() + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = TextUtils.isEmpty(config.getSavePath()) ? getExternalCacheDir() : new File(config.getSavePath());
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        capturedFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = FileProvider.getUriForFile(this, PROVIDER_AUTHORITY, capturedFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && capturedFile != null) {
            // The photo taken counts as picked: it is returned together with the ticked ones.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(capturedFile)));
            if (config.getMaxCount() == 1) {
                selected.clear();
            }
            selected.add(capturedFile.getAbsolutePath());
            commitSelection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size() + cameraOffset();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraOffset() ? null : shown.get(position - cameraOffset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : (int) (90 * getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(ImagePickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (position < cameraOffset()) {
                TextView camera = new TextView(ImagePickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.parseColor("#DDDDDD"));
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            String path = shown.get(position - cameraOffset()).getName();
            ImageView image = new ImageView(ImagePickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader loader = config.getImageLoader();
            if (loader != null) {
                loader.loadImage(image, path);
            }
            int index = selected.indexOf(path);
            if (index >= 0) {
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setText(String.valueOf(index + 1));
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(Color.parseColor("#9900AAFF"));
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
