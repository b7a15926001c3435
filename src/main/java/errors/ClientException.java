package errors;

/**
 * A failure of the Alipay client, such as an unreadable response body.
 */
public class ClientException extends RuntimeException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
