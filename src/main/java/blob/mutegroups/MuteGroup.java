/*
 * An empty base class that ParameterMuteGroup extends.
 */
package blob.mutegroups;

public class MuteGroup {
}
