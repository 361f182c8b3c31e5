// Stand-in for Kotlin's FunctionN: a function taking its arguments as an array.
package lambdas;

public interface VarargFunction {
    Object call(Object... args);
}
