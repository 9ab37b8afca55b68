/*
 * Through a ModTheSpire SpirePatch on AbstractPlayer's class, each player object gets a
 * ReaperKills field; read or change it with get and set, passing the player.
 */
package velbezo.util.CustomActions.itemstuff;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

/**
 * Per-player counters of set effects, starting at 0.
 */
@SpirePatch(
        clz = AbstractPlayer.class,
        method = "<class>"
)

public class SetEffectFields {
    /**
     * The supplier runs once per player, so each player's count starts at its own 0.
     */
    public static SpireField<Integer> ReaperKills = new SpireField<>(() -> 0);
}
