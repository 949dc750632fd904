package json;

/** The JSON of a response could not be read into the type asked for. */
public class RequestException extends RuntimeException {
    public RequestException(Throwable cause) {
        super(cause);
    }
}
