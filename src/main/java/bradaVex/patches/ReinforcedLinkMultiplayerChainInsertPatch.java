/*
 * Inserts into ReinforcedLink.triggerOnGlowCheck so the card glows gold while a multiplayer chain
 * power is the local power being checked. The game's private static GOLD_BORDER_GLOW_COLOR is read
 * from AbstractCard through ReflectionHacks. When the power is anything else, the glow the
 * original method chose is kept.
 */
package bradaVex.patches;

import basemod.ReflectionHacks;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.powers.AbstractPower;

import theUnchainedMod.cards.ReinforcedLink;

import bradaVex.powers.AbstractMultiplayerChainPower;

@SpirePatch(
        clz = ReinforcedLink.class,
        method = "triggerOnGlowCheck",
        optional = true,
        requiredModId = "TheUnchainedMod"
)
public class ReinforcedLinkMultiplayerChainInsertPatch {
    /**
     * rloc 5 from the method start; the local power arrives as a one-element array.
     */
    @SpireInsertPatch(rloc = 5, localvars = {"power"})
    public static void insertReinforcedLinkGlow(ReinforcedLink __instance, @ByRef AbstractPower[] pwr){
        if(pwr[0] instanceof AbstractMultiplayerChainPower){
            __instance.glowColor = (Color) ReflectionHacks.getPrivateStatic(AbstractCard.class, "GOLD_BORDER_GLOW_COLOR");
        }
    }
}
