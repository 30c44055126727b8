/*
 * An IOException subtype with no members, so callers can catch it separately.
 */
package blob.comm;

import java.io.IOException;

public class CommException extends IOException {
}
