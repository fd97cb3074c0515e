package app.common;

import htmlnodes.HtmlElement;
import htmlparser.HtmlParser;

import java.util.ArrayList;

public class HtmlImageUtil {

    /**
     * Each img is set to container width, with height auto to keep its aspect ratio.
     */
    public static String scaleImages(String htmlCode) {
        HtmlElement doc = HtmlParser.parse(htmlCode);

        ArrayList<HtmlElement> imgs = doc.select("img");
        for (HtmlElement img : imgs) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Same image scaling as scaleImages, plus a fixed body style that wraps long words and adds
     * padding.
     */
    public static String fitImagesAndStyleBody(String htmlCode) {
        HtmlElement doc = HtmlParser.parse(htmlCode);
        ArrayList<HtmlElement> imgs = doc.select("img");
        ArrayList<HtmlElement> bodys = doc.select("body");
        for (HtmlElement img : bodys) {
            img.attr("style", "word-break:break-all;font-size:14px;padding:0px 8px 8px;color:#333333;");
        }
        for (HtmlElement img : imgs) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
