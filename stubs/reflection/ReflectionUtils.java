// Stand-in for Gson's ReflectionHelper: readable constructor names for error messages.
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    /** For example "java.util.ArrayList(int)". */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
