/*
 * Declares a class with no fields, constructors or methods.
 */
package blob.components;

public class Extra {
}
