// Stand-in for pdfium's native core (com.github.mhiew:pdfium-android): its PdfiumCore needs a native
// library that the JVM host can't load, so the PDF viewer opened no pages. A page size in pixels.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
