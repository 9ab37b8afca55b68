/*
 * Postfix on AbstractCreature.decrementBlock that lets Masochism Idol holders soak damage the
 * local player would take after block. Each multiplayer player with the relic and stored relay
 * takes their turn. The leftover damage is passed through RelayHelpers.relayDamageWhenAttacked for
 * that player's entity, and the result replaces decrementBlock's return value.
 */
package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.patches.RelayHelpers;

import bradaVex.relics.MasochismIdol;

@SpirePatch(
        clz = AbstractCreature.class,
        method = "decrementBlock",
        optional = true,
        requiredModId = "TheUnchainedMod"
)
public class MasochismIdolPatch {
    public MasochismIdolPatch(){
    }

    @SpirePostfixPatch
    public static int insertMasochismIdol(int damage, AbstractCreature creature, DamageInfo info, int damageAmount){
        // Damage dealt to monsters or other creatures passes through untouched.
        if(!creature.equals(AbstractDungeon.player)){
            return damage;
        }

        for (P2PPlayer p : SpireHelp.Multiplayer.Players.GetPlayers(true, true)){
            if(p.hasRelic(MasochismIdol.ID)) {
                int currentRelayed = RelayHelpers.currentRelay.get(p.GetEntity());
                // Players with no stored relay are skipped, so their relay is never drawn on.
                if (currentRelayed > 0) {
                    damage = RelayHelpers.relayDamageWhenAttacked(info, damage, p.GetEntity());
                    // Once damage reaches 0, later relic holders are not charged any relay.
                    if (damage <= 0) break;
                }
            }
        }

        return damage;
    }
}
