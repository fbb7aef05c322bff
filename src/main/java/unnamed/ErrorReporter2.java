/*
 * Interface with two operations: a transform that takes a continuation and a single-argument
 * convert.
 */
package unnamed;

public interface ErrorReporter2 {
    Object transform(kotlin.coroutines.Continuation continuation, Object obj);

    Object convert(Object obj);
}
