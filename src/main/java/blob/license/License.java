package blob.license;

// A licence's content; expiresAt is epoch ms, 0 = never.
public class License
{
    public String productId;
    public String feature;
    public String appType;
    /**
     * Null when the licence names no hardware id.
     */
    public String hardwareId;
    public long expiresAt;
}
