/*
 * Maps an exact, case-sensitive six-character hex string to a file extension, returning "0000"
 * when nothing matches.
 */
package app.common;

public class FileTypes {
    public static String fileExtension(String hex){
        switch (hex) {
            case "FFD8FF":
                return "jpg";
            case "89504E":
                return "png";
            case "474946":
                return "gif";
            case "255044":
                return "pdf";
        }
        return "0000";
    }
}
