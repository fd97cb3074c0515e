/*
 * Shows the ChatSection list in a RecyclerView inside a popup that spans the screen width and 60
 * percent of its height. The constructor stores the context and list. initViews then inflates the
 * layout, attaches an ImageFoldersAdapter and hands the view to setupPopup for sizing and touch
 * handling. getAdapter exposes that adapter to callers.
 */
package app.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.adapter.ImageFoldersAdapter;
import app.chat.model.ChatSection;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import java.util.List;

public class FolderPopupWindow extends PopupWindow {
    private static final int DEFAULT_SORT = 0;
    private RecyclerView recyclerView;
    private ImageFoldersAdapter adapter;
    private Context context;
    private List<ChatSection> folders;

    public FolderPopupWindow(Context context, List<ChatSection> folders) {
        // context and folders must be set before initViews, which reads both.
        this.context = context;
        this.folders = folders;
        initViews();
    }

    private void setupPopup(View view) {
        setContentView(view);
        // Index 0 of the returned sizes is used as the width and index 1 as the height.
        final int[] sizes = ScreenUtils2.getScreenSize(context);
        setWidth(sizes[0]);
        setHeight((int)(sizes[1] * 0.6));
        // A non-null background together with outside-touchable and focusable lets the popup see
        // touches outside it. The interceptor dismisses on ACTION_OUTSIDE and returns false so
        // normal touch handling still runs.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initViews() {
        final View view = LayoutInflater.from(context).inflate(R.layout.window_image_folders, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_main_imageFolders);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ImageFoldersAdapter(context, folders, DEFAULT_SORT);
        recyclerView.setAdapter(adapter);
        setupPopup(view);
    }

    public ImageFoldersAdapter getAdapter() {
        return adapter;
    }
}
