/*
 * An empty class with no fields or methods.
 */
package blob.params;

public class ParameterConfig {
}
