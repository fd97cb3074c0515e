/*
 * Parses HTML with Jsoup, sets every img tag to width 100% and height auto, optionally styles the
 * body as well, and returns the serialized document.
 */
package app.common;

import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;

import java.util.ArrayList;

public class HtmlImageUtil {

    public static String scaleImages(String htmlCode) {
        Element doc = Jsoup.parse(htmlCode);

        ArrayList<Element> imgs = doc.select("img");
        for (Element img : imgs) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    public static String fitImagesAndStyleBody(String htmlCode) {
        Element doc = Jsoup.parse(htmlCode);
        ArrayList<Element> imgs = doc.select("img");
        // The style string replaces any style the body already had, and a fragment comes back
        // wrapped in a full html document by the Jsoup parse.
        ArrayList<Element> bodys = doc.select("body");
        for (Element img : bodys) {
            img.attr("style", "word-break:break-all;font-size:14px;padding:0px 8px 8px;color:#333333;");
        }
        for (Element img : imgs) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
