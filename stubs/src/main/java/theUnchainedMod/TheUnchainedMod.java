// Stand-in for the chain character mod: its main class, for resource paths.
package theUnchainedMod;

public class TheUnchainedMod {
    public static String makeCardPath(String file) {
        return "theUnchainedModResources/images/cards/" + file;
    }
}
