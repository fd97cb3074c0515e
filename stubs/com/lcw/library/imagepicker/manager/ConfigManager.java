// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// the options of the next pick, set through imagepicker.ImagePicker and read by ImagePickerActivity.
package com.lcw.library.imagepicker.manager;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ConfigManager {
    public static final int SELECT_MODE_SINGLE = 0;
    public static final int SELECT_MODE_MULTI = 1;

    private static volatile ConfigManager instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif;
    private boolean singleType;
    private int maxCount = 1;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageLoader imageLoader;
    private boolean singleSelect;
    private String savePath;
    private boolean previewEnabled = true;
    private boolean cropEnabled;
    private boolean originalEnabled;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isShowImage() { return showImage; }
    public void setShowImage(boolean showImage) { this.showImage = showImage; }
    public boolean isShowVideo() { return showVideo; }
    public void setShowVideo(boolean showVideo) { this.showVideo = showVideo; }
    public boolean isFilterGif() { return filterGif; }
    public void setFilterGif(boolean filterGif) { this.filterGif = filterGif; }
    public boolean isSingleType() { return singleType; }
    public void setSingleType(boolean singleType) { this.singleType = singleType; }

    /** At most this many pictures can be picked; 1 when singleSelect is set. */
    public int getMaxCount() { return singleSelect ? 1 : Math.max(1, maxCount); }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }

    /** The paths that start out picked. */
    public ArrayList<String> getImagePaths() { return imagePaths; }
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<String>() : imagePaths;
    }

    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public boolean isSingleSelect() { return singleSelect; }
    public void setSingleSelect(boolean singleSelect) { this.singleSelect = singleSelect; }
    public String getSavePath() { return savePath; }
    public void setSavePath(String savePath) { this.savePath = savePath; }
    public boolean isPreviewEnabled() { return previewEnabled; }
    public void setPreviewEnabled(boolean previewEnabled) { this.previewEnabled = previewEnabled; }
    public boolean isCropEnabled() { return cropEnabled; }
    public void setCropEnabled(boolean cropEnabled) { this.cropEnabled = cropEnabled; }
    public boolean isOriginalEnabled() { return originalEnabled; }
    public void setOriginalEnabled(boolean originalEnabled) { this.originalEnabled = originalEnabled; }
}
