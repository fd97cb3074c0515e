// Stand-in for pdfium's native core (com.github.mhiew:pdfium-android): its PdfiumCore needs a native
// library that the JVM host can't load (it throws on opening any file), so the PDF viewer
// (com.github.barteksc.pdfviewer) opened no pages. This one reads what the viewer lays out from the
// file itself: the page count (/Count of the page tree) and each page's /MediaBox (inherited from the
// page's parents), from plain PDFs whose objects are written out (`N 0 obj ... endobj`); it draws each
// page as a plain white sheet with a thin border. Links, outline and metadata: none.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("(?s)(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj");
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*(?:\\[([^\\]]*)\\]|(\\d+)\\s+\\d+\\s+R\\b)");
    /** pdfium's page size for a page without a MediaBox: US Letter. */
    private static final float[] LETTER = {612, 792};

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Not closed here: closing the stream would close the descriptor, which closeDocument closes.
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("cannot create document: File not in PDF format or corrupted.");
        }
        Map<String, String> objects = new HashMap<>();
        Matcher m = OBJECT.matcher(text);
        while (m.find()) {
            objects.put(m.group(1), m.group(2)); // a later update of the same object replaces it
        }
        Matcher root = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R\\b").matcher(text);
        String catalog = null;
        while (root.find()) {
            catalog = objects.get(root.group(1));
        }
        Matcher pages = catalog == null ? null : Pattern.compile("/Pages\\s+(\\d+)\\s+\\d+\\s+R\\b").matcher(catalog);
        if (pages == null || !pages.find() || !objects.containsKey(pages.group(1))) {
            throw new IOException("cannot create document: File not in PDF format or corrupted.");
        }
        PdfDocument document = new PdfDocument();
        String tree = objects.get(pages.group(1));
        collectPages(objects, pages.group(1), LETTER, document.pageSizes, new HashSet<>());
        Matcher count = Pattern.compile("/Count\\s+(\\d+)").matcher(tree);
        int pageCount = count.find() ? Integer.parseInt(count.group(1)) : document.pageSizes.size();
        while (document.pageSizes.size() > pageCount) {
            document.pageSizes.remove(document.pageSizes.size() - 1);
        }
        while (document.pageSizes.size() < pageCount) { // pages this reader could not reach
            document.pageSizes.add(mediaBox(objects, tree, LETTER));
        }
        return document;
    }

    /** Adds the size of each page under the node, in order; a node without a MediaBox takes inherited. */
    private static void collectPages(Map<String, String> objects, String id, float[] inherited,
                                     List<float[]> out, Set<String> seen) {
        String node = objects.get(id);
        if (node == null || !seen.add(id)) {
            return;
        }
        float[] box = mediaBox(objects, node, inherited);
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(node);
        if (!kids.find()) {
            out.add(box);
            return;
        }
        Matcher kid = REF.matcher(kids.group(1));
        while (kid.find()) {
            collectPages(objects, kid.group(1), box, out, seen);
        }
    }

    /** {width, height} of the node's /MediaBox [x1 y1 x2 y2] (written out or a reference), else inherited. */
    private static float[] mediaBox(Map<String, String> objects, String node, float[] inherited) {
        Matcher m = BOX.matcher(node);
        if (!m.find()) {
            return inherited;
        }
        String numbers = m.group(1);
        if (numbers == null) {
            String array = objects.get(m.group(2));
            if (array == null) {
                return inherited;
            }
            numbers = array.replaceAll("[\\[\\]]", " ");
        }
        String[] v = numbers.trim().split("\\s+");
        if (v.length != 4) {
            return inherited;
        }
        try {
            return new float[]{Math.abs(Float.parseFloat(v[2]) - Float.parseFloat(v[0])),
                    Math.abs(Float.parseFloat(v[3]) - Float.parseFloat(v[1]))};
        } catch (NumberFormatException e) {
            return inherited;
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density, as pdfium answers it. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = doc.pageSizes.get(index);
        return new Size((int) (points[0] * mCurrentDpi / 72), (int) (points[1] * mCurrentDpi / 72));
    }

    /** Draws the part of the page that falls in the bitmap: white, with a thin grey border at the page's edges. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.LTGRAY);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX - 1, startY + drawSizeY - 1, border);
    }

    public void closeDocument(PdfDocument doc) {
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            doc.parcelFileDescriptor = null;
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom left) onto the page drawn at start with size. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] points = doc.pageSizes.get(pageIndex);
        float sx = sizeX / points[0], sy = sizeY / points[1];
        return new RectF(startX + coords.left * sx, startY + (points[1] - coords.top) * sy,
                startX + coords.right * sx, startY + (points[1] - coords.bottom) * sy);
    }
}
