/*
 * An empty public class with no fields, constructors or methods.
 */
package blob.rf;

public class RfEngine {
}
