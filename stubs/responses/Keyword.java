// Stand-in for an analytics name-rule object (only held).
package responses;

public final class Keyword {
}
