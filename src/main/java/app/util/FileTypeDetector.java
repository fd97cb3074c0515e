/*
 * Maps a hex string of a file's leading bytes to an extension by exact, case-sensitive match
 * against the six-character values below; any other input, lowercase hex included, yields "0000".
 */
package app.util;

public class FileTypeDetector {

    /**
     * 根据文件流 的头部16进制 判断文件
     */
    public static String getFileExtension(String headerHex) {
        // 根据文件流 的头部16进制 判断文件类型【不全 不一定准】
        String extension;
        switch (headerHex) {
            case "FFD8FF":
                extension="jpg";
                break;
            case "89504E":
                extension="png";
                break;
            case "474946":
                extension="jif";
                break;
            case "255044":
                extension="pdf";
                break;
            default:
                extension="0000";
        }
        return extension;
    }
}
