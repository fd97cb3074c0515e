// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// a picked image with its pixel size (the app's IMUI build hands images with width and height).
package cn.jiguang.imui.chatinput.model;

public class ImageItem extends FileItem {
    private final int mWidth;
    private final int mHeight;

    public ImageItem(String path, String name, String size, String date, int width, int height) {
        super(path, name, size, date);
        mWidth = width;
        mHeight = height;
        setType(Type.Image);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
