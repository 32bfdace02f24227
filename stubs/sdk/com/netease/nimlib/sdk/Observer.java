/* Plain stand-in for the NetEase IM SDK (com.netease.nimlib, not served): no IM server is here; logins succeed locally and messages stay in this process. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
