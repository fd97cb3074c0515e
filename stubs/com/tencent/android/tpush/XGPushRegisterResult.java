// Stand-in for the Tencent TPNS/XG push SDK, an outside service that can't be had here: the result
// of a registration, as handed to XGPushBaseReceiver.onRegisterResult.
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushRegisterResult implements Serializable {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
