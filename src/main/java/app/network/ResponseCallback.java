/*
 * Per-request hooks that RetrofitHelper calls around a request, with an outcome in between.
 */
package app.network;

/**
 * (ui线程)
 *
 */
public interface ResponseCallback<T> {

    void onBefore();

    void onAfter();

    void onResponse(T body);

    void onError(Throwable throwable);

    void onFailure(int code, String errorMsg);
}
