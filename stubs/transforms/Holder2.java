// Stand-in for Kotlin's TransformingSequence: a sequence and the function applied to each element.
package transforms;

import sequences.Info;

public final class Holder2 {
    public final Info sequence;
    public final Transform transform;

    public Holder2(Info sequence, Transform transform) {
        this.sequence = sequence;
        this.transform = transform;
    }

    /** Stand-in for Kotlin's Function1. */
    public interface Transform {
        Object invoke(Object value);
    }
}
