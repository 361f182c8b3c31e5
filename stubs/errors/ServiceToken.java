// Stand-in for the default token a service provider hands to the handles it builds.
package errors;

public final class ServiceToken {
}
