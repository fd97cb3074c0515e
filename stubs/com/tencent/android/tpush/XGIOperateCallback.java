// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: the
// callback of an operation such as registerPush.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
