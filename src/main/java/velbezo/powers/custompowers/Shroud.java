/*
 * Makes its owner immune to damage and binds the effect to one networked co-op player. The bound
 * player id is taken from the caster, or from the local player when the caster is not a networked
 * character. While the power is applied, the local peer's health status is set to GHOST, and it is
 * set back to ALIVE when the power is removed or combat is won. A patch on the co-op HP-status
 * callback queues the power's removal when the bound player changes to DEAD. BlockForReaper relays
 * a block amount to the bound player over the network.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.TextureLoader;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.NetworkMessage;
import spireTogether.util.SpireHelp;

public class Shroud extends AbstractPower implements CloneablePowerInterface {

    /**
     * Stored only so makeCopy can pass the same caster to a new instance; every other lookup goes
     * through boundPlayerID.
     */
    public AbstractCreature source;
    public static final String POWER_ID = VelbeZoMod.makeID("Shroud");

    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    
    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/DeathShroud.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/DeathShroud.png");

    /**
     * A boxed Integer, so the death patch compares it by value with equals.
     */
    public Integer boundPlayerID;

    public Shroud(final AbstractCreature owner, final AbstractCreature source, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;

        this.owner = owner;
        this.amount = amount;
        this.source = source;

        this.type = NeutralPowertypePatch.NEUTRAL;
        isTurnBased = false;

        this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        // Who cast this?
        if (source instanceof CharacterEntity){
            this.boundPlayerID = ((CharacterEntity) source).playerID;
        } else {
            // For any other source, including null, the power is bound to the local peer's own
            // player.
            this.boundPlayerID = P2PManager.GetSelf().id;
        }

        updateDescription();
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();

        // Make player into ghost status.
        P2PManager.GetSelf().healthStatus = P2PPlayer.HealthStatus.GHOST;
    }

    @Override
    public void onRemove() {
        super.onRemove();

        // Return player into living status.
        P2PManager.GetSelf().healthStatus = P2PPlayer.HealthStatus.ALIVE;
    }

    @Override
    public void onVictory() {
        super.onVictory();

        // Restore player into living when combat ends.
        P2PManager.GetSelf().healthStatus = P2PPlayer.HealthStatus.ALIVE;
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        // This hook cannot see how much damage was already reduced; it only moves which player the
        // power is bound to.
        super.onApplyPower(power, target, source);

        // Rebind the target's existing Shroud to the player of the newly applied one.
        if (power instanceof Shroud && target.hasPower(POWER_ID)) {
            Shroud tPow = (Shroud) target.getPower(POWER_ID);
            tPow.boundPlayerID = ((Shroud) power).boundPlayerID;
        }

    }

    @Override
    public float atDamageReceive(final float damage, final DamageInfo.DamageType damageType) {
        // Every stage of damage calculation returns 0, so the owner takes nothing from any damage
        // type before or after other modifiers.
        return 0;
    }

    public float atDamageReceive(final float damage, final DamageInfo.DamageType damageType, AbstractCard card) {
        return 0;
    }

    @Override
    public float atDamageFinalReceive(final float damage, final DamageInfo.DamageType type) {
        return 0;
    }

    public float atDamageFinalReceive(final float damage, final DamageInfo.DamageType type, AbstractCard card) {
        return 0;
    }

    @Override
    public int onAttackedToChangeDamage(DamageInfo info, int damageAmount) {
        // A final zero after block and other powers, in case something adds damage after the
        // receive hooks.
        return 0;
    }

    @Override
    public void updateDescription() {

        // get player name.
        if (AbstractDungeon.player != null) {
            P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
            if (boundPlayer != null) {
                // The bound player's username fills both slots.
                this.description = DESCRIPTIONS[0] + boundPlayer.username + DESCRIPTIONS[1] + boundPlayer.username
                        + DESCRIPTIONS[2];
            } else {
                // Used when the stored id matches no connected player, such as after that player
                // leaves.
                this.description = DESCRIPTIONS[3];
            }
        }
    }

    public AbstractPower makeCopy() {
        return new Shroud(owner, source, amount);
    }

    public void BlockForReaper(int amount) {
        P2PPlayer boundPlayer = P2PManager.GetPlayer(boundPlayerID);
        CharacterEntity pl = boundPlayer.GetEntity();
        // A block message is sent only when the bound player's entity is some other creature than
        // this power's owner.
        if (pl != owner) {
            boundPlayer.SendData(new NetworkMessage(SkulRequests.FortressMsg(amount)));
        }
    }

    /**
     * The patch is optional and needs the mod id "skulmod", so it applies only when that mod is
     * loaded.
     */
    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerHPStatusChanged", requiredModId = "skulmod", optional = true)
    public static class OnPlayerDiedPatcher {
        public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus) {
            // Only a change into DEAD from another status counts, so repeated DEAD notifications
            // do not trigger it twice.
            if (SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun()
                    && oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD) {

                // does our player have the DeathShroud?
                if (AbstractDungeon.player.hasPower(POWER_ID)) {

                    // Which player will we die to?
                    Shroud po = (Shroud) AbstractDungeon.player.getPower(POWER_ID);

                    // Did the right player die?
                    if (p.id.equals(po.boundPlayerID)) {
                        // Added to the bottom of the queue, so the removal and the ALIVE status
                        // set by onRemove come after the actions already pending.
                        AbstractDungeon.actionManager
                            .addToBottom(new RemoveSpecificPowerAction(po.owner, po.owner, po));
                    }
                }
            }
        }
    }

}
