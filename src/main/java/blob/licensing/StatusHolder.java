/*
 * Holds the latest LicenseStatus, starting at code 0, and announces each change as event 3 to the
 * EventBus given at construction.
 */
package blob.licensing;

import blob.event.EventBus;
import blob.event.EventDispatcher;

public abstract class StatusHolder implements StatusProvider
{
    private LicenseStatus status = new LicenseStatus(0);
    private final EventDispatcher listener;

    protected StatusHolder(EventBus listener)
    {
        this.listener = listener;
    }

    @Override
    public final LicenseStatus getStatus()
    {
        return status;
    }

    protected final void setStatus(LicenseStatus licenseStatus)
    {
        status = licenseStatus;
        // The status is stored before dispatch, so a listener calling getStatus sees the new
        // value.
        listener.dispatch(3, licenseStatus, this);
    }
}
