// Stand-in for the analytics event-name rules holder (read, never used).
package eventfilter;

import responses.Keyword;

public final class EventFilter {
    public static final Keyword keywords = new Keyword();
}
