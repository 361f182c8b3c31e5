// Stand-in for the builder a response keeps (only held).
package responses;

public final class Builder {
}
