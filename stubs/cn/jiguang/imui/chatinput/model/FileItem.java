// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// a picked file (image or video) to send.
package cn.jiguang.imui.chatinput.model;

public class FileItem {

    public enum Type { Image, Video }

    private final String mFilePath;
    private final String mFileName;
    private final String mSize;
    private final String mDate;
    protected Type mType;

    public FileItem(String path, String name, String size, String date) {
        mFilePath = path;
        mFileName = name;
        mSize = size;
        mDate = date;
        mType = Type.Image;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getSize() {
        return mSize;
    }

    public String getDate() {
        return mDate;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }
}
