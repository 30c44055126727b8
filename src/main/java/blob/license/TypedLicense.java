package blob.license;

// A licence bound to an app type.
public class TypedLicense extends License
{
}
