// Stand-in for pdfium's native core (com.github.mhiew:pdfium-android): its PdfiumCore needs a native
// library that the JVM host can't load, so the PDF viewer opened no pages. An open document: the file
// it came from and each page's size in points, as PdfiumCore read them.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    ParcelFileDescriptor parcelFileDescriptor;
    /** {width, height} in points, one a page. */
    final List<float[]> pageSizes = new ArrayList<>();

    PdfDocument() {
    }

    /** The document's information dictionary; this stand-in reads none. */
    public static class Meta {
    }

    /** An outline entry; this stand-in reads no outline. */
    public static class Bookmark {
    }

    /** A link on a page; this stand-in reads no links. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
