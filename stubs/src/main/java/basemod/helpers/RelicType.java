// Stand-in for the library basemod: which relic pool a registered relic joins.
package basemod.helpers;

public enum RelicType {
    SHARED
}
