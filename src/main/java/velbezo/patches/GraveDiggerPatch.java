/*
 * Gives player powers and orbs a callback when a monster dies, by calling onMonsterDeath on each
 * one that implements MonsterDeathTrigger, powers first and then orbs.
 */
package velbezo.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class GraveDiggerPatch {
    @SpirePatch(clz = AbstractMonster.class, method = "die", paramtypez = {boolean.class}, requiredModId = "skulmod", optional = true)
    public static class DigForGraves{
        // Inserted at a relative offset inside die(boolean). It takes no arguments, so triggers
        // are not told which monster died.
        @SpireInsertPatch(rloc = 11)
        public static void onMonsterDeath(){
            for(AbstractPower po : AbstractDungeon.player.powers){
                if(po instanceof MonsterDeathTrigger){
                    ((MonsterDeathTrigger)po).onMonsterDeath();
                }
            }
            // Orbs are checked only after every power has fired.
            for(AbstractOrb orb : AbstractDungeon.player.orbs){
                if(orb instanceof MonsterDeathTrigger){
                    ((MonsterDeathTrigger)orb).onMonsterDeath();
                }
            }
        }
    }
}
