// Stand-in for the face-verification SDK's network callback: the outcome of one server call.
package com.dtf.face.network;

public interface APICallback {
    void onSuccess(Object result);

    void onError(String code, String message);
}
