// Stand-in for a one-argument function interface.
package functional;

public interface Function {
    Object apply(Object value);
}
