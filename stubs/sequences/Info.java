// Stand-in for a Kotlin Sequence: the elements it yields.
package sequences;

public final class Info {
    public final Iterable source;

    public Info(Iterable source) {
        this.source = source;
    }
}
