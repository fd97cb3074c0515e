/*
 * Shows a full-screen, tap-to-advance sequence of guide images chosen by step. On the last tap it
 * clears a matching preference flag and closes. showGuide builds the image list and stores it as
 * the photo view's tag, and the click handler reads it back to advance stepIndex or finish.
 * stepIndex starts at 0 and nothing here resets it, so a second showGuide call on the same
 * instance resumes at the old index.
 */
package app.links;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dalmevan.base.activity.BaseActivity;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;
import tracking.ClickTracker;
import app.util.ValueHolder;

public class GuideDialog extends Dialog {
    private BaseActivity activity;
    private ImageView photoView;
    public static int STEP_FIRST = 1;
    public static int STEP_SECOND = 4;
    public static int STEP_THIRD = 5;
    public int stepIndex = 0;

    public GuideDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.module_dilog_photo);
        setCanceledOnTouchOutside(false);
        // The window is stretched to match the parent in both directions so the guide image can
        // cover the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView = findViewById(R.id.photo_view);
    }

    public GuideDialog showGuide(int step) {
        final ArrayList<Integer> guideImageIds = new ArrayList<>();
        if (STEP_FIRST == step) {
            guideImageIds.add(R.drawable.module_noob4);
            guideImageIds.add(R.drawable.module_noob5);
        } else if (STEP_THIRD == step) {
            guideImageIds.add(R.drawable.module_noob6);
            guideImageIds.add(R.drawable.module_noob7);
        } else {
            guideImageIds.add(R.drawable.module_noob1);
            guideImageIds.add(R.drawable.module_noob2);
            if (AppUtils.getDomainPrefs().getBoolean("isNoob6", false))
                guideImageIds.add(R.drawable.module_noob3);
        }
        photoView.setImageResource(guideImageIds.get(stepIndex));
        photoView.setTag(guideImageIds);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                ArrayList<Integer> guideImageIds = (ArrayList<Integer>) getPhotoView(GuideDialog.this).getTag();
                // Last image reached. For example, with two images the first tap moves stepIndex
                // from 0 to 1 and the second tap lands here.
                if (stepIndex + 1 == guideImageIds.size()) {
                    SharedPreferences.Editor editor = AppUtils.getDomainPrefs().edit();
                    if (STEP_FIRST == step) {
                        editor.putBoolean("isNoob1", false);
                    } else if (STEP_SECOND == step) {
                        editor.putBoolean("isNoob4", false);
                        // The size check tells whether the optional third image was part of this
                        // run, and the value is posted only in that case.
                        if (guideImageIds.size() == 3) {
                            EventBus.getDefault().post(new ValueHolder(25));
                        }
                    } else {
                        editor.putBoolean("isNoob5", false);
                    }
                    // The dialog closes before the flag change is written. commit() writes
                    // synchronously on the calling thread.
                    if (GuideDialog.this.isShowing()) GuideDialog.this.dismiss();
                    editor.commit();
                } else {
                    stepIndex++;
                    getPhotoView(GuideDialog.this).setImageResource(guideImageIds.get(stepIndex));
                }
            }
        });
        return this;
    }

    public static ImageView getPhotoView(GuideDialog guideDialog) {
        return guideDialog.photoView;
    }
}
