// Stand-in for the app's backend server (not available): a business failure answered in the envelope.
package stub.server;

/**
 * Thrown by a handler to answer with a non-success envelope {"code": code, "msg": msg, "body": null}
 * (HTTP 200). The app sends any code other than "1" to its failure path, so codes are numeric strings.
 */
public class ApiError extends RuntimeException {
    /** A failed business rule (wrong password, missing field...). */
    public static final String FAILED = "0";
    /** The request needs a signed-in advisor (no or stale mx_token / mx_secret). */
    public static final String NOT_LOGGED_IN = "401";
    /** The record the request names does not exist. */
    public static final String NOT_FOUND = "404";

    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError failed(String msg) {
        return new ApiError(FAILED, msg);
    }
}
