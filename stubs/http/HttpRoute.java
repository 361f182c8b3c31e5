// Stand-in for OkHttp's Route: the host and port a connection went to. Routes are equal by value.
package http;

public record HttpRoute(String host, int port) {
}
