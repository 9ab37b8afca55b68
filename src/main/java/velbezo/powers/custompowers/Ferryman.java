/*
 * A neutral debuff-like power that multiplies all incoming damage by one plus `amount`. It also
 * keeps a list of player IDs bound to it, starting with one ID picked from `source`. A `Ferryman`
 * received on top of this one merges its bound IDs, and `Shroud` is refused while this power is
 * held. Two Spire Together callback patches watch for a bound player dying or disconnecting. When
 * that happens, they drop the ID and reduce the local player's `Ferryman` by one.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch;
import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.OnReceivePowerPower;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.ReducePowerAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;
import java.util.Objects;

import velbezo.VelbeZoMod;
import velbezo.util.TextureLoader;
import velbezo.util.variables.Vars;

import spireTogether.SpireTogetherMod;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PCallbacks;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

public class Ferryman extends AbstractPower implements CloneablePowerInterface, OnReceivePowerPower {
    /**
     * The creature that applied the power. It decides the first bound ID, and `makeCopy` uses it
     * again.
     */
    public AbstractCreature source;
    public static final String POWER_ID = VelbeZoMod.makeID("Ferryman");
    /**
     * Loaded when the class is first used, so the language pack must already be set up by then.
     */
    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;
    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/FerrymanPower.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/FerrymanPower.png");
    public ArrayList<Integer> boundPlayerList = new ArrayList<Integer>();
    public Ferryman(AbstractCreature owner, AbstractCreature source, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;
        this.owner = owner;
        this.amount = amount;
        this.source = source;
        this.type = NeutralPowertypePatch.NEUTRAL;
        this.isTurnBased = false;
        // The `region128` slot takes the 84-pixel texture and `region48` the 32-pixel one, each
        // covering the whole image.
        this.region128 = new TextureAtlas.AtlasRegion(Ferryman.tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(Ferryman.tex32, 0, 0, 32, 32);
        // A networked `CharacterEntity` source binds its own `playerID`. Any other source, null
        // included, binds the local player's ID.
        if (source instanceof CharacterEntity)
        {
            boundPlayerList.add(((CharacterEntity)source).playerID);
        }
        else
        {
            boundPlayerList.add(P2PManager.GetSelf().id);
        }
        updateDescription();
    }
    @Override
    public void onVictory() {
        super.onVictory();
    }

    @Override
    public void onRemove() {
        super.onRemove();
    }

    @Override
    public float atDamageReceive(float damage, DamageInfo.DamageType damageType) {
        // The damage type is not checked, so every hit scales. For example, `amount` 1 doubles
        // damage and `amount` 2 triples it.
        return damage * (1+amount);
    }

    @Override
    public void updateDescription() {
        // Shows the extra damage as a percentage; for example, `amount` 2 reads as 200.
        this.description = DESCRIPTIONS[0] + (amount * 100) + DESCRIPTIONS[1] + amount + DESCRIPTIONS[2];
    }

    public AbstractPower makeCopy() {
        // The copy takes its bound ID from `source` again, so IDs merged in through
        // `onReceivePower` are not carried over.
        return new Ferryman(owner, source, amount);
    }

    private int GetFerries()
    {
        int ferries = 1;
        if (Vars.MultiCheck())
        {
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, false)) {
                if (player.hasPower(Shroud.POWER_ID))
                {
                    Shroud pow = ((Shroud) player.GetEntity().getPower(Shroud.POWER_ID));
                    if (Objects.equals(pow.boundPlayerID, P2PManager.GetSelf().id))
                    {
                        ferries += 1;
                    }
                }
            }
        }
        return ferries;
    }

    /**
     * Returning false cancels the incoming power, so Shroud can never be applied to a Ferryman
     * holder. A Ferryman stacking onto this one hands over its bound IDs.
     */
    public boolean onReceivePower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        if (power instanceof Ferryman) boundPlayerList.addAll(((Ferryman) power).boundPlayerList);
        return !(power instanceof Shroud);
    }

    /**
     * Applied only when the `skulmod` mod is loaded, and runs after the player-HP callback.
     */
    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerHPStatusChanged", requiredModId = "skulmod", optional = true)
    public static class OnPlayerDiedPatcher
    {
        public static void Postfix(P2PPlayer p, P2PPlayer.HealthStatus oldStatus, P2PPlayer.HealthStatus newStatus)
        {
            // Reacts only to a change into `DEAD` during a connected run, so a repeated `DEAD`
            // report with `DEAD` as the old status does nothing.
            if (SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun() && oldStatus != P2PPlayer.HealthStatus.DEAD && newStatus == P2PPlayer.HealthStatus.DEAD)
            {
                // Only the local player's own `Ferryman` is checked.
                if (AbstractDungeon.player.hasPower(Ferryman.POWER_ID))
                {
                    Ferryman po = (Ferryman) AbstractDungeon.player.getPower(Ferryman.POWER_ID);
                    if (po.boundPlayerList.contains(p.id))
                    {
                        po.boundPlayerList.remove(p.id);
                        // Queued at the top so the reduction happens before pending actions. Each
                        // bound player lost costs one stack.
                        AbstractDungeon.actionManager.addToTop(new ReducePowerAction(po.owner,po.owner,po,1));
                    }
                }
            }
        }
    }

    /**
     * Same handling for a disconnect. There is no status check here, so a bound player who
     * disconnects while still alive also costs a stack.
     */
    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerDisconnected", requiredModId = "skulmod", optional = true)
    public static class OnPlayerDisconnectPatcher
    {
        public static void Postfix(P2PPlayer player)
        {
            if (SpireTogetherMod.isConnected && SpireHelp.Gameplay.IsInRun())
            {
                if (AbstractDungeon.player.hasPower(Ferryman.POWER_ID))
                {
                    Ferryman po = (Ferryman) AbstractDungeon.player.getPower(Ferryman.POWER_ID);
                    if (po.boundPlayerList.contains(player.id))
                    {
                        po.boundPlayerList.remove(player.id);
                        AbstractDungeon.actionManager.addToTop(new ReducePowerAction(po.owner,po.owner,po,1));
                    }
                }
            }
        }
    }
}
