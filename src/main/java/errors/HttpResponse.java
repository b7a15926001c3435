package errors;

import java.io.InputStream;

/**
 * An HTTP response as AlipayClient.readBody reads it: the body stream, or the status message when
 * there is no body.
 */
public final class HttpResponse {
    public InputStream body;
    public String message;
}
