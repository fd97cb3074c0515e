package app.util;

import java.util.ArrayList;

public class HtmlImageAdjuster {

    public static String fitImagesToWidth(String html) {
        gi.g_2 doc = di.a.j(html);
        ArrayList<gi.g_2> images = doc.R0("img");
        for (gi.g_2 image : images) {
            // width 100% with height auto makes each image fill the container width while keeping
            // its aspect ratio.
            image.h("width", "100%")
                    .h("height", "auto");
        }

        return doc.toString();
    }

    public static String styleArticleHtml(String html) {
        gi.g_2 doc = di.a.j(html);

        ArrayList<gi.g_2> images = doc.R0("img");
        ArrayList<gi.g_2> elements = doc.R0("body");
        for(gi.g_2 bodyElement: elements){
            // word-break:break-all lets long unbroken text such as URLs wrap at any character
            // inside the body.
            bodyElement.h("style", "word-break:break-all;font-size:14px;padding:0px 8px 8px;color:#333333;");
        }

        for (gi.g_2 image : images) {
            image.h("width", "100%")
                    .h("height", "auto");
        }

        return doc.toString();
    }
}
