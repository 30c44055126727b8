/*
 * Node contract: an enabled property and an integer index.
 */
package blob.mixer;

import blob.binding.Property;

public interface Node {
	Property<Boolean> getEnabled();
	int getIndex();
}
