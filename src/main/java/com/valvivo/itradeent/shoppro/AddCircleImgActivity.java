/*
 * Lets the user pick up to nine local images, uploads each one in its own request, and publishes
 * the returned URLs with the typed text as an image post (type 2). imagePathArray is the one list
 * behind the grid adapter, the delete and replace taps in ImageViewHolder, the picker limit in
 * setPermissions and the results merged in onActivityResult. chagePosition carries which cell a
 * pick should replace from the tap through to the result. With no images, publishing goes straight
 * to addMoment; otherwise it goes through UploadTask, which calls addMoment only after every path
 * has an uploaded URL.
 */
package com.valvivo.itradeent.shoppro;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.utils.MyApplication;

import app.api.ApiService;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tracking.ClickTracker;

import upload.FileUploader;

public class AddCircleImgActivity extends ToolbarActivity {

    @BindView(R.id.edit)
    public EditText editText;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    public ExecutorService ThreadPool;
    /**
     * Local file paths in grid order. UploadTask reuses this order for the uploaded URLs.
     */
    private ArrayList<String> imagePathArray;


    public RecyclerView.Adapter<ImageViewHolder> imageAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_add_circle;
    }

    /**
     * Sends the text, type 2 and the URL array; imgList is null when no image was chosen. On
     * success the screen finishes with RESULT_OK.
     */
    private void addMoment(String[] imgList) {
        showLoding("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("describes", editText.getText().toString());
        //1:文章,2:图片
        params.put("type", 2);
        params.put("img_list", imgList);
        enqueueCall(RetrofitClient.getService(ApiService.class).addMoment(params), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                showToast("发布成功");
                setResult(RESULT_OK);
                finish();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新动态");

        imagePathArray = new ArrayList<>();
        recycle.setLayoutManager(new GridLayoutManager(activity, 3));
        imageAdapter = new RecyclerView.Adapter<ImageViewHolder>() {
            @NonNull
            @Override
            public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = View.inflate(activity, R.layout.layout_item_circle_add_img, null);
                return new ImageViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

                // The cell one past the last image is the add tile, shown without a delete button.
                // With nine images there is no such cell, so every position holds an image.
                int size = imagePathArray.size();
                if (size != 9 && position == size) {
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.imageView.setImageResource(R.mipmap.ic_add_shop_temp);

                } else {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(imagePathArray.get(position)).apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F))).into(holder.imageView);
                }

            }


            @Override
            public int getItemCount() {
                // Adds one cell for the add tile until nine images are chosen: 4 images give 5
                // cells, and 9 images give 9.
                return imagePathArray.size() != 9 ? imagePathArray.size() + 1 : 9;
            }
        };
        recycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Sets spacing by column, using the index mod 3. The outer columns get 16dp on
                // their outer side and the middle column gets 8dp on both sides, so 16+8+8+16
                // matches the 48dp taken off in getImageWidth. Position 4 is column 1, the middle
                // one.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = ScreenUtils2.dpToPx(16.0F);
                    outRect.right = 0;
                    outRect.bottom = ScreenUtils2.dpToPx(8.0F);
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = ScreenUtils2.dpToPx(8.0F);
                    outRect.right = ScreenUtils2.dpToPx(8.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(8.0F);
                } else {
                    outRect.left = 0;
                    outRect.right = ScreenUtils2.dpToPx(16.0F);
                    outRect.bottom = ScreenUtils2.dpToPx(8.0F);
                }
            }
        });
        recycle.setAdapter(imageAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        MenuItem item = menu.findItem(R.id.menu_item_first);
        item.setTitle("发布");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no images the post is sent at once; otherwise the images are uploaded first and
        // UploadTask publishes.
        if (imagePathArray.size() == 0)
            addMoment(null);
        else {
            // run is called directly on this thread. It only queues the upload calls, and their
            // callbacks drive the rest.
            new UploadTask(imagePathArray).run();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads each path into the slot with the same index in uploadedUrls and counts the outcomes.
     * A retry calls run again, which skips slots already filled, so only the failed images are
     * sent again.
     */
    public class UploadTask implements Runnable {
        public ArrayList<String> paths;
        public String[] uploadedUrls;
        private int successCount = 0;
        private int failureCount = 0;

        public UploadTask(ArrayList<String> paths) {
            this.paths = paths;
            uploadedUrls = new String[paths.size()];
        }

        @Override
        public void run() {
            showLoding("");
            for (int i = 0; i < paths.size(); i++) {
                int index = i;
                // Skips images already uploaded in an earlier round.
                if (TextUtils.isEmpty(uploadedUrls[i]))
                    enqueueCall(FileUploader.upload(paths.get(i)), new ToastCallback<String>() {
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            // Checked after each call finishes, relying on the counters that
                            // onResponse, onError or onFailure set. With 3 images where 2 succeed
                            // and 1 fails, 2+1 reaches 3 and the alert reports 1 failure. The
                            // retry sends only that image, and once it succeeds successCount
                            // reaches 3 and the URLs are published.
                            if (successCount == paths.size()) {
                                hide();
                                addMoment(uploadedUrls);
                            } else if (successCount + failureCount == paths.size()) {
                                hide();
                                DialogHelper.init(activity);
                                DialogHelper.alert(String.format("有%s张图片上传失败,请重试", failureCount), new ActionHandler() {
                                    @Override
                                    public void onStart() {
                                        // Only failureCount is reset. successCount keeps the
                                        // earlier successes, so the all-done test still compares
                                        // against the full list size.
                                        failureCount = 0;
                                        UploadTask.this.run();
                                    }

                                    @Override
                                    public void onStop() {

                                    }
                                }).setConfirmText("重试").show();
                            } else
                                Log.d("Upload", "success index:" + index + ";count" + (successCount + failureCount));
                        }

                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            // Stored by index so the URLs keep grid order whatever order the
                            // responses arrive in.
                            uploadedUrls[index] = response;
                            successCount++;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            failureCount++;
                            Log.d("Upload", "erroe index:" + index);
                        }

                        @Override
                        public void onFailure(int code, String reason) {
                            super.onFailure(code, reason);
                            failureCount++;
                            Log.d("Upload", "failure index:" + index);
                        }
                    });
            }
        }


    }

    /**
     * Sizes each image to a square of the computed cell width and routes taps. Delete removes that
     * path, the add tile opens a multi-pick, and an existing image opens a single pick that
     * replaces it.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageView deleteButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_image);
            deleteButton = itemView.findViewById(R.id.iv_img_delete);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = getImageWidth();
            layoutParams.height = getImageWidth();
            imageView.setImageResource(R.mipmap.ic_add_shop_temp);
            deleteButton.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            if (v.getId() == R.id.iv_img_delete) {
                imagePathArray.remove(getAdapterPosition());
                imageAdapter.notifyDataSetChanged();
            } else if (deleteButton.getVisibility() == View.GONE) {
                chagePosition = -1;
                setPermissions(true);

            } else {
                chagePosition = getAdapterPosition();
                setPermissions(false);
            }
        }
    }

    /**
     * Width of one of three square cells: the shorter screen side minus 48dp of margins, divided
     * by 3. If the side is 1080px and 48dp is 144px, each cell is (1080-144)/3 = 312px.
     */
    private int getImageWidth() {
        int screenSide = ScreenUtils2.getMinScreenSide();
        return (screenSide - ScreenUtils2.dpToPx(48.0F)) / 3;
    }

    /**
     * Opens the picker with request code 11000, which onActivityResult matches. A multi-pick
     * allows only the free slots, so 7 chosen images leave 9-7 = 2; a replacement allows one.
     */
    private void setPermissions(boolean multipile) {
        imagepicker.ImagePicker.getInstance()
                .setTitle("标题")
                .setShowCamera(true)
                .showImage(true)
                .showVideo(false)
                .filterGif(false)
                .setSingleType(true)
                .setMaxCount(multipile ? 9 - imagePathArray.size() : 1)
                .setImageLoader(new GlideImageLoader())
                .start(activity, 11000);//启动图片选择器
    }

    /**
     * Preview images skip the memory cache. Grid images are cropped to the cell size and never
     * disk-cached. Both load through the application instance rather than the activity.
     */
    public class GlideImageLoader implements ImageLoader {
        private RequestOptions previewOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.mipmap.bg_no_product);

        private RequestOptions fullImageOptions =
                new RequestOptions()
                        .override(getImageWidth(), getImageWidth())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .placeholder(R.mipmap.icon_image_default)
                        .error(R.mipmap.bg_no_product);

        @Override
        public void clearMemoryCache() {
            Glide.get(MyApplication.getInstance()).clearMemory();
        }

        @Override
        public void loadImage(ImageView imageView, String imgUrl) {
            Glide.with(MyApplication.getInstance()).load(imgUrl).apply(fullImageOptions).into(imageView);
        }

        @Override
        public void loadPreImage(ImageView imageView, String imgUrl) {
            Glide.with(MyApplication.getInstance()).load(imgUrl).apply(previewOptions).into(imageView);
        }
    }


    /**
     * -1 means picked images are appended; any other value is the grid index whose image the next
     * pick replaces.
     */
    private int chagePosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed picker results; "selectItems" holds the chosen paths.
        if (resultCode == RESULT_OK && requestCode == 11000) {
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            if (chagePosition == -1) {
                imagePathArray.addAll(imagePaths);
                imageAdapter.notifyDataSetChanged();
            } else {
                // Replacement keeps the position: the old path at chagePosition is removed and the
                // first picked path is inserted in its place.
                imagePathArray.remove(chagePosition);
                imagePathArray.add(chagePosition, imagePaths.get(0));
                imageAdapter.notifyDataSetChanged();
            }


        }
    }
}
