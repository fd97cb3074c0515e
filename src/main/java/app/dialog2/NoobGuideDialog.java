/*
 * Shows a full-screen, untitled sequence of guide images in one ImageView and advances one image
 * per tap. showGuide picks the image list by type, shows the image at index and stores the list in
 * the view's tag. A tap on the last image writes a false flag for that type to the domain
 * preferences, dismisses the dialog and commits. Type 1 and type 5 each show two images; any other
 * type shows two, or three when the isNoob6 preference is true.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dalmevan.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.util.ValueHolder;

import app.links.AppUtils;

import org.greenrobot.eventbus.EventBus;

import tracking.ClickTracker;

public class NoobGuideDialog extends Dialog {
    private BaseActivity activity;

    private ImageView photoView;

    /**
     * TYPE_SECOND (4) has no branch of its own when images are chosen, so it gets the default
     * list; on the last tap, only this type sets isNoob4.
     */
    public static int TYPE_FIRST = 1, TYPE_SECOND = 0x4, TYPE_THIRD = 0x5;
    /**
     * Public and not reset by showGuide, which reads it as is to pick the first image shown.
     */
    public int index = 0;//默认从第一张开始

    public NoobGuideDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.module_dilog_photo);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView = findViewById(R.id.photo_view);
    }

    public NoobGuideDialog showGuide(int type) {

        List<Integer> guideImageIds = new ArrayList<>();
        if (TYPE_FIRST == type) {
            guideImageIds.add(R.mipmap.module_noob4);
            guideImageIds.add(R.mipmap.module_noob5);
        } else if (TYPE_THIRD == type) {
            guideImageIds.add(R.mipmap.module_noob6);
            guideImageIds.add(R.mipmap.module_noob7);
        } else {
            guideImageIds.add(R.mipmap.module_noob1);
            guideImageIds.add(R.mipmap.module_noob2);
            if (AppUtils.getDomainPrefs().getBoolean("isNoob6", false)) {
                guideImageIds.add(R.mipmap.module_noob3);
            }
        }

        //默认从第一张图开始显示
        photoView.setImageResource(guideImageIds.get(index));
        photoView.setTag(guideImageIds);
        //绑定点击翻页事件
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);

                List<Integer> guideImageIds = (List<Integer>) photoView.getTag();

                //当前已是最后一张
                if (index + 1 == guideImageIds.size()) {
                    // The last tap writes isNoob1 for type 1, isNoob4 for type 4, and isNoob5 for
                    // every other type, including 5.
                    SharedPreferences.Editor edit = AppUtils.getDomainPrefs().edit();

                    if (TYPE_FIRST == type) {
                        edit.putBoolean("isNoob1", false);
                    } else if (TYPE_SECOND == type) {
                        edit.putBoolean("isNoob4", false);
                        //引导图为3张时发送通知
                        if (guideImageIds.size() == 3) {
                            EventBus.getDefault().post(new ValueHolder(25));
                        }
                    } else {
                        edit.putBoolean("isNoob5", false);
                    }

                    // The dialog is dismissed first, and commit() then writes the flag
                    // synchronously.
                    if (isShowing()) dismiss();
                    edit.commit();
                } else {
                    //从当前图开始，往下一张翻
                    index++;
                    // For a two-image list, the first tap moves index from 0 to 1, and the second
                    // tap takes the last-image branch above.
                    photoView.setImageResource(guideImageIds.get(index));
                }
            }
        });

        return this;
    }

}
