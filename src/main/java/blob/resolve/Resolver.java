/*
 * An empty public class with no fields, constructors or methods.
 */
package blob.resolve;

public class Resolver {
}
