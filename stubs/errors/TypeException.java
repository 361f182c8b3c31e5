// Stand-in for Gson's JsonIOException-style failure: a message and a kind number.
package errors;

public class TypeException extends RuntimeException {
    public final int kind;

    public TypeException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
