// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): the kinds of conversation the app tells apart.
package com.tencent.imsdk;

public enum TIMConversationType {
    Group,
    System
}
