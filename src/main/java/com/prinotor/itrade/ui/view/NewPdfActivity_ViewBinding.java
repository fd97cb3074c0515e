/*
 * Connects NewPdfActivity's four view fields to views found by id under a root view, and routes
 * btn_sure clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root, so the content must already be set. unbind
 * clears the fields and the click listener and may be called only once.
 */
package com.prinotor.itrade.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class NewPdfActivity_ViewBinding implements Unbinder {
    private NewPdfActivity target;
    private View viewBtnSure;

    @UiThread
    public NewPdfActivity_ViewBinding(NewPdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPdfActivity_ViewBinding(final NewPdfActivity target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
        viewBtnSure = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap opens the bank screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_statement = Utils.findRequiredViewAsType(source, R.id.ll_statement, "field 'll_statement'", LinearLayout.class);
        target.pdf_picture = Utils.findRequiredViewAsType(source, R.id.pdf_picture, "field 'pdf_picture'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewPdfActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.btn_sure = null;
        target.ll_statement = null;
        target.pdf_picture = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
