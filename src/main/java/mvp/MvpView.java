package mvp;

/**
 * The view side of the older MVP screens (SetPswordActivity): a presenter reports its request
 * progress and results through these callbacks.
 */
public interface MvpView {

    /** A request has started. */
    void showLoading();

    /** The request has ended, whatever its outcome. */
    void hideLoading();

    /** The answer of a successful request; what it holds depends on the request made. */
    void showData(Object data);

    /** The server refused the request; message is the server's text. */
    void showFailureMessage(String message);

    /** The request did not reach the server or its answer could not be read. */
    void showErrorMessage();
}
