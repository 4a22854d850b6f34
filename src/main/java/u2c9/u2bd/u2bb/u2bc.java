package u2c9.u2bd.u2bb;

/**
 * Adds no members; it only fixes u2ce_2's type parameters.
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "NullableProblems"})
public final class u2bc<TranscodeType>
    extends com.bumptech.glide.TransitionOptions<u2bc<TranscodeType>, TranscodeType> {
}
