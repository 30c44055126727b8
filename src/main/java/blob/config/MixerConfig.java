package blob.config;

// The console's stored configuration: stereo pairs and the bus layout.
public class MixerConfig {
    /**
     * saveConfig writes these fields in declaration order, with the pair count before the pair
     * bytes.
     */
    public byte[] stereoPairs = new byte[0];
    public int mainOutput;
    public boolean combinedLr;
    public int groupMono, groupStereo;
    public int fxMono, fxStereo;
    public int mixMono, mixStereo;
    public int matrixMono, matrixStereo;
    public int paflStereo;
}
