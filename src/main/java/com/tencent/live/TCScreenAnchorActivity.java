/*
 * Inherits everything from TcBaseLiveActivity and only adds an API 21 lint target.
 */
package com.tencent.live;

import android.annotation.TargetApi;

@TargetApi(21)
public class TCScreenAnchorActivity extends TcBaseLiveActivity {

}
