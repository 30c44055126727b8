package blob.core;

/**
 * Declares no methods, so a class implements it without adding code.
 */
public interface Entity {
}
