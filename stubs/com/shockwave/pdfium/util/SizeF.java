// Stand-in for pdfium's native core (com.github.mhiew:pdfium-android): its PdfiumCore needs a native
// library that the JVM host can't load, so the PDF viewer opened no pages. A page size scaled to the view.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
