// Stand-in for the app's backend server (not available): one endpoint's work.
package stub.server;

/**
 * Does the work of one endpoint. The returned value becomes the envelope's "body" (a JsonElement is
 * sent as it is, anything else goes through Gson); a {@link Raw} is sent without envelope. Throwing
 * {@link ApiError} answers with a failure envelope.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws Exception;

    /** A response sent as it is (images, files), not wrapped in the envelope. */
    final class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
