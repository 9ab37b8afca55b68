/*
 * Adds an Integer field, GraveCount, to every AbstractCreature, starting at 0 per instance and
 * accessed through GraveCount.get and set; the patch applies only when skulmod is loaded.
 */
package velbezo.util;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.core.AbstractCreature;

@SpirePatch(
        clz = AbstractCreature.class,
        method = "<class>",
        //Compatability with SkulMod
        requiredModId = "skulmod",
        optional = true
)

public class MonsterFatalField {
    public static SpireField<Integer> GraveCount = new SpireField<>(() -> 0);
}
