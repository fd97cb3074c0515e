// Stand-in for the Tencent LiteAV live-push SDK, an outside service that can't be had here (its
// AAR is large and native): the listener a TXLivePusher reports its events and status to.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
