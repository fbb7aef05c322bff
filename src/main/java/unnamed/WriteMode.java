/*
 * Write mode enum with a single constant, APPEND, so every non-null value equals APPEND.
 */
package unnamed;

public enum WriteMode {
	APPEND
}
