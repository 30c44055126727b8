package blob.browse;

import blob.buffer.Buffer;
import blob.catalog.Category;
import blob.catalog.Library;
import blob.controller.Controller;
import blob.engine.Engine;
import blob.options.Option;

/**
 * A page browsing one category of the project's show library.
 */
public abstract class BrowserPage extends Controller {

    protected final Library library;

    public BrowserPage(String uri, Engine engine) {
        super(uri, engine);
        // The library is read once here; the page keeps this instance.
        this.library = engine.getProject().library;
    }

    public abstract Category getSelectedCategory();

    // lists each entry as a sub-option of the given kind
    protected void addEntries(Option parent, int kind, Buffer entries) {
        // The raw Buffer yields Objects, and each entry's text comes from String.valueOf.
        for (Object entry : entries) {
            // A null entry is shown as the text "null".
            Option option = Option.of(String.valueOf(entry));
            option.kind = kind;
            parent.add(option);
        }
    }
}
