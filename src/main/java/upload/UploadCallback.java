package upload;

/**
 * Outcome of FileUploader.createOrder: onSuccess gets the whole response envelope
 * (a JsonBean, whatever its code) and onFailure the message of a failed request; onComplete
 * follows an answer from the server and onError a request that got none.
 */
public abstract class UploadCallback {

    public abstract void onSuccess(Object json);

    public abstract void onFailure(String error);

    public void onComplete() {
    }

    public void onError() {
    }
}
