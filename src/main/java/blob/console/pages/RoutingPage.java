/*
 * Controller page that exposes one routing block as a single switch, chosen by a playback or
 * recording mode. The mode is restored from state key type. activate looks up the project's
 * routing component and binds blockHelper to the block for the current mode. The value, on-state,
 * toggle and boolean-apply calls are then forwarded to blockHelper, and deactivate releases it;
 * step and applyNormalized do nothing.
 */
package blob.console.pages;

import blob.controller.Controller;
import blob.controls.BooleanControl;
import blob.model.ModelNode;
import blob.options.Option;
import blob.target.BlockTarget;
import blob.util.ItemList;

public final class RoutingPage extends Controller {

    /**
     * 0 means playback and 1 means recording; any other value gives an empty title and binds
     * nothing on activate.
     */
    private int mode = 0;
    private blob.model.RoutingNode routingNode;
    private final BooleanControl blockHelper = new BooleanControl(this);

    public RoutingPage(blob.engine.Engine engine) {
        super("routing", engine);
    }

    @Override
    public final String getTitle() {
        String title = "";
        switch (mode) {
            case 0:
                title = "Playback";
                break;
            case 1:
                title = "Recording";
                break;
        }
        return title;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final void activate() {
        ModelNode node = (ModelNode) app.getProject().components.get("routing");
        // Without a RoutingNode under "routing", activate returns before binding and before
        // super.activate, so blockHelper stays unbound.
        if (!(node instanceof blob.model.RoutingNode)) {
            return;
        }
        routingNode = (blob.model.RoutingNode) node;
        // The block is picked from mode at this point, so a mode loaded after activation takes
        // effect only on the next activate.
        switch (mode) {
            case 0:
                // Playback mode binds block 1 and recording mode binds block 0.
                blockHelper.bind(new BlockTarget(routingNode.blocks, 1));
                break;
            case 1:
                blockHelper.bind(new BlockTarget(routingNode.blocks, 0));
                break;
        }
        super.activate();
    }

    @Override
    public final void deactivate() {
        blockHelper.release();
        super.deactivate();
    }

    @Override
    public final ItemList<Option> getOptions() {
        ItemList options = super.getOptions();
        Option routing = Option.of("Routing");
        routing.key = "type";
        Option blocks = Option.of("Blocks");
        blocks.key = "type";
        // Playback and Recording carry values 0 and 1, the same numbers that mode uses.
        Option playback = Option.of("Playback");
        playback.value = 0;
        playback.kind = 1;
        Option withPlayback = blocks.add(playback);
        Option recording = Option.of("Recording");
        recording.value = 1;
        recording.kind = 1;
        options.add(routing.add(withPlayback.add(recording)));
        return options;
    }

    @Override
    public final void saveState(blob.state.StateBundle outState) {
        outState.put("type", mode);
    }

    @Override
    public final void loadState(blob.state.StateBundle inState) {
        // A missing type keeps the current mode.
        mode = inState.get("type", mode);
    }

    @Override
    public final float getNormalizedValue() {
        return blockHelper.getNormalizedValue();
    }

    @Override
    public final void step(int val) {
    }

    @Override
    public final boolean isOn() {

        return blockHelper.isOn();
    }

    @Override
    public final void applyNormalized(float val, Object behaviour) {
    }

    @Override
    public final boolean applyBool(boolean on, Object behaviour) {
        // Always reports false, whatever blockHelper does with the value.
        blockHelper.applyBool(on, this);
        return false;
    }

    @Override
    public final void toggle(Object behaviour) {
        blockHelper.toggle(this);
    }

}
