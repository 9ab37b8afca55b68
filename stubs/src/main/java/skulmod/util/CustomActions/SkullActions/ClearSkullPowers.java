// Stand-in for the skull character mod: clears the powers of the skull being left.
package skulmod.util.CustomActions.SkullActions;

import com.evacipated.cardcrawl.modthespire.Patcher;

public class ClearSkullPowers {
    public static void ExternalClears() {
        Patcher.insert(ClearSkullPowers.class, "ExternalClears", 0, null, new String[]{}, new Object[]{});
    }
}
