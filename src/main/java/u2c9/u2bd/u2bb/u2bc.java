package u2c9.u2bd.u2bb;

/**
 * Adds no members; it only fixes u2ce_2's type parameters.
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "NullableProblems"})
public final class u2bc<TranscodeType>
    extends u2ce_2<u2bc<TranscodeType>, TranscodeType> {
}
