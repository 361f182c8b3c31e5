// Stand-in for Gson's ObjectConstructor.
package jsonreflect;

public interface InstanceFactory {
    Object construct();
}
