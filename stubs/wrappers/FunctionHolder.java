// Stand-in for the holder of a vararg function object (a lambdas.VarargFunction).
package wrappers;

public final class FunctionHolder {
    public final Object function;

    public FunctionHolder(Object function) {
        this.function = function;
    }
}
