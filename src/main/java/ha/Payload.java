package ha;

/**
 * A form-encoded request body.
 */
public final class Payload {
    public final String form;

    public Payload(String form) {
        this.form = form;
    }
}
