package blob.projection;

import blob.button.Button;

// A view of one channel control that can be shown as a button.
public class Projection {

    /**
     * Builds a new Button on each call; none is cached.
     */
    public Button createButton() {
        return new Button();
    }
}
