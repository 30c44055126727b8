/*
 * Tracks one selected channel index and copies that channel's settings to others. applyTo captures
 * the selected channel within a scope, applies the captured settings, then pastes them to each
 * listed channel. Selection is single-only and always enabled, creates no panel, and offers the
 * highlights SettingsTransfer provides.
 */
package blob.selection;

import blob.channel.Channel;
import blob.comm.CommException;
import blob.device.Device;
import blob.panels.Panel;
import blob.selectionapi.Highlight;
import blob.selectionapi.SelectionHandler;
import blob.settings.SettingsException;
import blob.transfer.SettingsTransfer;

import java.util.List;

public final class SelectionState implements SelectionHandler {
    private final Device<?> context;
    /**
     * -1 means nothing is selected; applyTo reads channels at this index, so select must be called
     * with a real index first.
     */
    private int selectedIndex = -1;
    public boolean exclusive = false;

    public SelectionState(Device<?> context) {
        this.context = context;
    }

    @Override
    public final boolean allowsMultiple() {
        return false;
    }

    @Override
    public final Highlight[] highlights() {
        // A fresh array in the list's order is built on every call.
        var available = SettingsTransfer.availableHighlights();
        var hl = new Highlight[available.size()];
        for (int i = 0; i < available.size(); ++i) {
            hl[i] = available.get(i);
        }
        return hl;
    }

    @Override
    public final boolean isExclusive() {
        return this.exclusive;
    }

    @Override
    public final boolean hasSelection() {
        return this.selectedIndex != -1;
    }

    @Override
    public final void select(int index) {
        this.selectedIndex = index;
    }

    @Override
    public final void applyTo(List<Integer> others, int scope) throws CommException {
        SettingsTransfer updater = new SettingsTransfer(context);
        updater.capture(context.channels[this.selectedIndex], scope);

        try {
            updater.apply(updater.captured());
        } catch (SettingsException e) {}
        // A channel that fails is reported once the others are pasted.
        CommException failure = null;
        // Pasting goes on past CommExceptions. An interrupt restores the thread's interrupt flag
        // and skips the remaining channels, but a failure recorded earlier is still thrown.
        for (int other : others) {
            Channel channel = this.context.channels[other];
            try {
                updater.pasteTo(channel, scope);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (CommException e) {
                // Only the last CommException is kept; earlier ones are overwritten.
                failure = e;
            }
        }
        if (failure != null) throw failure;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final Panel createPanel(Device context) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
