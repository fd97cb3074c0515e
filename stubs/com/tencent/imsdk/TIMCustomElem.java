// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): a custom element, bytes the sender chose (the live room reads UTF-8 JSON).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
