/*
 * Static helpers for combat checks: coin flips on a chosen RNG stream, health ratios, multiplayer
 * presence checks and picking the healthiest enemy. The multiplayer checks return false unless
 * connected with more than one player. Several helpers build on them: GraveLimit and PlayerFading
 * use MultiCheck, and OtherPlayerFading uses DeadMultiCheck. Both fading checks share the same 10%
 * and 13 max-HP thresholds.
 */
package velbezo.util.variables;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.powers.custompowers.ManaPower;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class Vars
{
    /**
     * Fraction of max HP at or below which a player counts as fading in both fading checks.
     */
    private static final float HPThreshold = 0.1F;
    /**
     * A max HP at or below this counts as fading whatever the current HP.
     */
    private static final int ShroudHP = 13;

    /**
     * Picks the RNG stream by source: 1 ai, 2 cardRandom, 3 card, 4 event, 5 potion, and anything
     * else misc. Each case draws 0 or 1 from its own stream, so source 9 flips on miscRng and
     * leaves the other streams untouched.
     */
    public static boolean CoinflipVar(int source) {
        int Coin;
        switch (source){
            case 1:
                Coin = AbstractDungeon.aiRng.random(0,1);
                break;
            case 2:
                Coin = AbstractDungeon.cardRandomRng.random(0,1);
                break;
            case 3:
                Coin = AbstractDungeon.cardRng.random(0,1);
                break;
            case 4:
                Coin = AbstractDungeon.eventRng.random(0,1);
                break;
            case 5:
                Coin = AbstractDungeon.potionRng.random(0,1);
                break;
            default:
                Coin = AbstractDungeon.miscRng.random(0,1);
                break;
            //aiRng, cardRandomRng, cardRng, eventRng, potionRng, monsterHpRng, miscRng
        }
        return Coin == 1;
    }

    public static float PlayerHPPercent()
    {
        final AbstractPlayer player = AbstractDungeon.player;
        // Uses float division, so 30 of 80 HP gives 0.375 rather than 0.
        return (float)player.currentHealth / (float)player.maxHealth;
    }

    public static boolean MultiCheck() {
        if (SpireTogetherMod.isConnected && P2PManager.GetPlayerCount() > 1) {
            // The two presence checks differ only in the first argument passed to IsAloneInRoom.
            // Both return false when offline or when this is the only player.
            return !SpireHelp.Multiplayer.Players.IsAloneInRoom(true, null);
        }
        return false;
    }

    public static boolean DeadMultiCheck() {
        if (SpireTogetherMod.isConnected && P2PManager.GetPlayerCount() > 1) {
            return !SpireHelp.Multiplayer.Players.IsAloneInRoom(false, null);
        }
        return false;
    }

    public static boolean HasEnoughMana()
    {
        if (AbstractDungeon.player.hasPower(ManaPower.POWER_ID))
        {
            // Needs at least 100 mana; having no Mana power counts as not enough.
            return AbstractDungeon.player.getPower(ManaPower.POWER_ID).amount >= 100;
        }
        return false;
    }

    public static int GraveLimit() {
        int limit = 0;
        // Gives one per connected player when others share the room, e.g. 3 with three players,
        // and 1 otherwise.
        if (MultiCheck()) {
            limit = P2PManager.GetPlayerCount();
        } else {
            limit = 1;
        }
        return limit;
    }

    public static AbstractMonster HighestHPMon(){
        boolean FirstMonster = true;
        AbstractMonster highest = null;
        // Keeps the first living monster, then replaces it only on strictly higher current HP, so
        // ties go to the earliest in the list. Dead or escaped monsters are skipped.
        for (AbstractMonster monster : AbstractDungeon.getMonsters().monsters) {
            if (!monster.isDeadOrEscaped()) {
                if (FirstMonster) {
                    highest = monster;
                    FirstMonster = false;
                }
                else if (monster.currentHealth > highest.currentHealth) {
                    highest = monster;
                }
            }
        }
        // With no living monster, this falls back to the game's random pick.
        if (highest == null)
        {highest = AbstractDungeon.getRandomMonster();}
        return highest;
    }

    public static float HPThreshold(AbstractMonster mo){
        float threshold = 0.0f;
        if (mo != null) {
            // For a living elite or boss the result is current HP over 70% of max HP, with a
            // minimum of 1. So 140 of 200 gives 1.0 and 180 of 200 gives about 1.29. Any other
            // monster, or a dying elite, gets the plain ratio, e.g. 20 of 40 gives 0.5; null gives
            // 0.
            if (!mo.halfDead && !mo.isDying && !mo.isDeadOrEscaped() && !mo.isDead && (mo.type == AbstractMonster.EnemyType.ELITE || mo.type == AbstractMonster.EnemyType.BOSS)) {
                threshold = Math.max(1.0f, mo.currentHealth / (mo.maxHealth * 0.7f));
            }
            else {
                threshold = (float)mo.currentHealth / (float)mo.maxHealth;
            }
        }
        return threshold;
    }

    public static boolean PlayerFading(){
        if (AbstractDungeon.player != null) {
            AbstractPlayer p = AbstractDungeon.player;
            // Any one of these counts: HP at or below 10% of max (7 of 80 is 0.0875), a max HP of
            // 13 or less, or exactly 1 HP.
            if ((float)p.currentHealth / (float)p.maxHealth <= HPThreshold || p.maxHealth <= ShroudHP || p.currentHealth == 1){
                return true;
            }
            // A DEAD or GHOST status also counts, but only when others share the room.
            if (MultiCheck()){
                final P2PPlayer self = P2PManager.GetSelf();
                if (self.healthStatus == P2PPlayer.HealthStatus.DEAD || self.healthStatus == P2PPlayer.HealthStatus.GHOST){
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean OtherPlayerFading(P2PPlayer other){
        // The other player is checked only when DeadMultiCheck passes. The same HP tests then
        // apply to their entity, followed by their DEAD or GHOST status.
        if (DeadMultiCheck()){
                CharacterEntity p = other.GetEntity();
                if ((float) p.currentHealth / (float) p.maxHealth <= HPThreshold || p.maxHealth <= ShroudHP || p.currentHealth == 1){
                    return true;
                }
                if (other.healthStatus == P2PPlayer.HealthStatus.DEAD || other.healthStatus == P2PPlayer.HealthStatus.GHOST){
                    return true;
                }
        }
        return false;
    }
}
