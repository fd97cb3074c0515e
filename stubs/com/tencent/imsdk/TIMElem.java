// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): one element of a message (TIMTextElem, TIMCustomElem).
package com.tencent.imsdk;

public abstract class TIMElem {
}
