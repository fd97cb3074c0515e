package imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

import com.lcw.library.imagepicker.manager.ConfigManager;

/**
 * 图片选择器
 */
public class ImagePicker {
    /**
     * 返回已选择的图片数据
     */
    public static final String SELECT_ITEMS_KEY = "selectItems";

    /**
     * The field is volatile so the double-checked lock never hands out a partly built object.
     */
    private static volatile ImagePicker instance;

    private ImagePicker() {
    }

    /**
     * 获取实例
     *
     * @return ImagePicker
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            // The second check inside the lock stops two threads from each creating an instance.
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }

        return instance;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return ImagePicker
     */
    public ImagePicker setTitle(String title) {
        ConfigManager.getInstance().setTitle(title);
        return instance;
    }

    /**
     * 是否显示图片
     */
    public ImagePicker showImage(boolean showImage) {
        ConfigManager.getInstance().setShowImage(showImage);
        return instance;
    }

    /**
     * 是否显示视频
     */
    public ImagePicker showVideo(boolean showVideo) {
        ConfigManager.getInstance().setShowVideo(showVideo);
        return instance;
    }

    /**
     * 是否过滤GIF图片
     */
    public ImagePicker filterGif(boolean filterGif) {
        ConfigManager.getInstance().setFilterGif(filterGif);
        return instance;
    }

    /**
     * 是否只能选择同一种类型（图片或视频）
     */
    public ImagePicker setSingleType(boolean singleType) {
        ConfigManager.getInstance().setSingleType(singleType);
        return instance;
    }

    /**
     * 是否显示拍照Item
     *
     * @param showCamera 是否显示
     * @return ImagePicker
     */
    public ImagePicker setShowCamera(boolean showCamera) {
        // Every setter writes to the shared ConfigManager singleton, so an option stays set
        // across later start calls until it is set again. Returning instance allows chained calls.
        ConfigManager.getInstance().setShowCamera(showCamera);
        return instance;
    }

    /**
     * 设置图片加载类
     *
     * @param imageLoader 图片加载类
     * @return ImagePicker
     */
    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        ConfigManager.getInstance().setImageLoader(imageLoader);
        return instance;
    }

    /**
     * 设置已选中的图片数据集合
     *
     * @param selectedItems 已选择的图片数据集合
     * @return ImagePicker
     */
    public ImagePicker setSelectedItems(ArrayList<String> selectedItems) {
        ConfigManager.getInstance().setImagePaths(selectedItems);
        return instance;
    }

    /**
     * 设置最大选择数
     *
     * @param maxCount    最大选择数
     * @return ImagePicker
     */
    public ImagePicker setMaxCount(int maxCount) {
        ConfigManager.getInstance().setMaxCount(maxCount);
        return instance;
    }

    /**
     * 设置是否单选
     *
     * @param singleSelect 是否单选
     * @return ImagePicker
     */
    public ImagePicker setSingleSelect(boolean singleSelect) {
        ConfigManager.getInstance().setSingleSelect(singleSelect);

        return instance;
    }

    /**
     * 设置裁剪或拍照后图片保存的位置
     *
     * @param crop 裁剪或拍照后图片保存的位置
     * @return ImagePicker
     */
    public ImagePicker setSavePath(String crop) {
        ConfigManager.getInstance().setSavePath(crop);

        return instance;
    }

    /**
     * 设置是否可以预览图片
     *
     * @param preview true：可预览图片     false: 不可预览图片
     * @return ImagePicker
     */
    public ImagePicker setPreviewEnabled(boolean preview) {
        ConfigManager.getInstance().setPreviewEnabled(preview);

        return instance;
    }

    /**
     * 设置是否裁剪图片
     *
     * @param crop 是否裁剪图片
     * @return ImagePicker
     */
    public ImagePicker setCropEnabled(boolean crop) {
        ConfigManager.getInstance().setCropEnabled(crop);

        return instance;
    }

    /**
     * 设置是否可以选择原图
     *
     * @param original 是否可以选择原图
     * @return ImagePicker
     */
    public ImagePicker setOriginalEnabled(boolean original) {
        ConfigManager.getInstance().setOriginalEnabled(original);

        return instance;
    }

    /**
     * 启动选图界面
     *
     * @param activity    当前activity
     * @param requestCode 请求码
     */
    public void start(Activity activity, int requestCode) {
        // The intent carries no extras. The result comes back to the given activity's
        // onActivityResult with this requestCode.
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
