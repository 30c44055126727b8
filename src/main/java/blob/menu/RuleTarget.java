package blob.menu;

import java.io.IOException;

/**
 * Told when a node at or below its rule's pattern is attached (with flush) or removed (menu null).
 */
public interface RuleTarget
{
    void apply(MenuItem menu, String path, MenuRoot root) throws IOException;
}
