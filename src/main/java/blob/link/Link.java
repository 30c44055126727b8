/*
 * Empty base class; ConsoleLink extends it and adds the sending of parameters.
 */
package blob.link;

public class Link {
}
