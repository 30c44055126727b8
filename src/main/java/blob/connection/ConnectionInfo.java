/*
 * Declares a class with no fields, constructors or methods.
 */
package blob.connection;

public class ConnectionInfo {
}
