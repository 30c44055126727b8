/*
 * Empty marker interface for a mixer protocol.
 */
package blob.protocol;

public interface Protocol {
}
