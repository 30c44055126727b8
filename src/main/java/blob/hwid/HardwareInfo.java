package blob.hwid;

import java.io.IOException;

// The id of the machine that licences are bound to.
public abstract class HardwareInfo
{
    /**
     * Callers must handle IOException and HardwareIdException separately.
     */
    public abstract String getHardwareId() throws IOException, HardwareIdException;
}
