// Stand-in for the Tencent LiteAV live-push SDK, an outside service that can't be had here (its
// AAR is large and native): the view a camera preview is shown in; here a plain FrameLayout that
// shows nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
