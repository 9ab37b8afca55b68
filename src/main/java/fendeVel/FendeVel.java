/*
 * Starts the fendeVel mod. ModTheSpire calls initialize, the new instance subscribes to BaseMod,
 * and BaseMod then calls back to load the relic strings and add InscribedMirror to the shared
 * relic pool. The static helpers build ids and relic image paths under the fendeVel folder.
 */
package fendeVel;

import basemod.BaseMod;
import basemod.helpers.RelicType;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;

import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.megacrit.cardcrawl.localization.RelicStrings;

import fendeVel.relics.colorless.InscribedMirror;

@SpireInitializer
public class FendeVel implements EditStringsSubscriber, EditRelicsSubscriber {
    private static final String MOD_ID = "fendeVel";
    private static final String LOC_PATH = "fendeVel/localization/eng/";

    public FendeVel() {
        BaseMod.subscribe(this);
    }

    public static void initialize() {
        new FendeVel();
    }

    public static String getModID() {
        return MOD_ID;
    }

    /**
     * makeID("InscribedMirror") gives "fendeVel:InscribedMirror".
     */
    public static String makeID(String idText) {
        return MOD_ID + ":" + idText;
    }

    public static String makeRelicPath(String resourcePath) {
        return MOD_ID + "/images/relics/" + resourcePath;
    }

    public static String makeRelicOutlinePath(String resourcePath) {
        return MOD_ID + "/images/relics/outline/" + resourcePath;
    }

    @Override
    public void receiveEditStrings() {
        // Only relic strings are loaded, because a relic is the only content this class registers.
        BaseMod.loadCustomStringsFile(RelicStrings.class, LOC_PATH + "RelicStrings.json");
    }

    @Override
    public void receiveEditRelics() {
        BaseMod.addRelic(new InscribedMirror(), RelicType.SHARED);
    }
}
