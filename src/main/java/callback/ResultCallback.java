/*
 * Single-method callback that receives one result of type T.
 */
package callback;

/**
 * 结果回调
 */

public interface ResultCallback<T> {
    void onResult(T result);
}
