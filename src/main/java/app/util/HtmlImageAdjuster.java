/*
 * Parses an HTML string with Jsoup, sets width=100% and height=auto on every img element and
 * serialises the whole document again; styleArticleHtml also replaces the body's style attribute
 * with fixed text styling. Jsoup.parse wraps a fragment in html, head and body, so the output is a
 * full document.
 */
package app.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class HtmlImageAdjuster {

    public static String fitImagesToWidth(String html) {
        Element doc = Jsoup.parse(html);
        ArrayList<Element> images = doc.getElementsByTag("img");
        for (Element image : images) {
            image.attr("width", "100%")
                    .attr("height", "auto");
        }

        return doc.toString();
    }

    public static String styleArticleHtml(String html) {
        Element doc = Jsoup.parse(html);

        ArrayList<Element> images = doc.getElementsByTag("img");
        ArrayList<Element> elements = doc.getElementsByTag("body");
        for(Element bodyElement: elements){
            bodyElement.attr("style", "word-break:break-all;font-size:14px;padding:0px 8px 8px;color:#333333;");
        }

        for (Element image : images) {
            image.attr("width", "100%")
                    .attr("height", "auto");
        }

        return doc.toString();
    }
}
