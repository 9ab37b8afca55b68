/*
 * Monster spawned beside a victim monster. In init it carves its own HP out of the victim's, puts
 * GravestonePower on the victim, and copies the victim's Invincible, Buffer or Intangible
 * protection as powers of its own. It never attacks. When it dies it removes that GravestonePower:
 * an overkilled victim then loses 1 HP, otherwise the victim's GraveCount rises and reaching
 * Vars.GraveLimit() grants CurtainCallPower. The victim reference is transient and is re-found
 * from VictimID, a creature UID, whenever it is missing.
 */
package velbezo.monsters;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.MonsterStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.exordium.LouseDefensive;
import com.megacrit.cardcrawl.powers.BufferPower;
import com.megacrit.cardcrawl.powers.InvinciblePower;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.CurtainCallPower;
import velbezo.powers.custompowers.GravestonePower;
import velbezo.util.MonsterFatalField;
import velbezo.util.variables.Vars;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;
import spireTogether.util.SpireHelp;

public class Gravestone extends AbstractMonster {
    public static final String ID = VelbeZoMod.makeID("Gravestone");
    private static final MonsterStrings monsterStrings = CardCrawlGame.languagePack.getMonsterStrings(ID);
    public static final String NAME = monsterStrings.NAME;
    private static final String[] MOVES = monsterStrings.MOVES;
    private static final String[] DIALOG = monsterStrings.DIALOG;

    /**
     * Not serialized; GetVictim restores it from VictimID, which is why init and die call
     * GetVictim before reading the field directly.
     */
    private transient AbstractMonster Victim;
    public String VictimID;

    public Gravestone(final float x, final float y) {
        // Uses a new LouseDefensive at the same position as the victim, so the main constructor
        // has health values to size the gravestone from.
        this(new LouseDefensive(x, y), x, y);
    }

    public Gravestone(AbstractMonster victim, final float x, final float y) {
        // HP is the smaller of the victim's HP minus 1 and a fifth of its max HP, with a floor of
        // 1. A victim at 30/50 gives 10, one at 5/50 gives 4, and one at 1/50 gives 1.
        super(NAME + victim.name, ID, Math.max(1, Math.min(victim.currentHealth - 1, victim.maxHealth / 5)), 0.0F, 0.0F, 120.0F, 160.0F, null, x, y);
        this.Victim = victim;
        this.VictimID = SpireHelp.Gameplay.CreatureToUID(victim);

        // drawX and drawY are overwritten after super, whatever x and y were passed. The sprite
        // sits two player-hitbox widths right of the player's hitbox left edge, level with its
        // bottom.
        drawX = AbstractDungeon.player.hb.x + (AbstractDungeon.player.hb_w * 2);
        drawY = AbstractDungeon.player.hb.y;

        loadAnimation("velbezo/monsters/Gravestone.atlas", "velbezo/monsters/Gravestone.json", 1f);
        // SPAWN plays once, and IDLE is queued behind it on the same track to loop afterwards.
        state.setAnimation(0, "SPAWN", false);
        state.addAnimation(0, "IDLE", true, 0.0F);
    }

    public Gravestone(final AbstractMonster victim) {
        // Positions the gravestone at the victim's hitbox centre x, raised by 1.2 hitbox heights.
        this(victim, victim.hb.cX, victim.hb.cY + victim.hb.height * 1.2f);
    }

    @Override
    public void init() {
        super.init();
        // Moves HP from the victim. GetVictim runs first so Victim is set before the direct uses
        // below. The victim keeps at least 1 HP.
        GetVictim().currentHealth = Math.max(1, Victim.currentHealth - this.currentHealth);
        // currentHealth was written directly, so the health bar is told to refresh; the 30/50
        // victim above drops to 20.
        Victim.healthBarUpdatedEvent();
        addToBot(new ApplyPowerAction(Victim, this, new GravestonePower(Victim)));

        // An existing CurtainCallPower only flashes here; nothing else about it changes.
        if (Victim.hasPower(CurtainCallPower.POWER_ID)) {
            CurtainCallPower curtainCall = (CurtainCallPower) Victim.getPower(CurtainCallPower.POWER_ID);
            curtainCall.flash();
        }

        // The invincible cap is half the gravestone's own max HP, for example 5 for a 10-HP
        // gravestone.
        if (Victim.hasPower("Invincible")) {
            addToBot(new ApplyPowerAction(this, this, new InvinciblePower(this, this.maxHealth / 2)));
        }

        // Buffer stacks equal the player count when connected, and one stack otherwise.
        if (Victim.hasPower("Buffer") || Victim.hasPower("Intangible")) {
            if (SpireTogetherMod.isConnected) {
                addToBot(new ApplyPowerAction(this, this, new BufferPower(this, P2PManager.GetPlayerCount())));
            } else {
                addToBot(new ApplyPowerAction(this, this, new BufferPower(this, 1)));
            }
        }
    }

    /**
     * Takes no action. rollMove always picks move 0 with no intent, so the gravestone never acts
     * on its turn.
     */
    @Override
    public void takeTurn() {
    }

    @Override
    public void usePreBattleAction() {
        super.usePreBattleAction();
    }

    @Override
    public void die() {
        super.die();
        // A gravestone another player spawned while no monster here held GravestonePower has no
        // victim: it just dies.
        if (GetVictim() == null) return;
        // addToTop queues the removal ahead of other actions, but it has not run when the hasPower
        // check below executes. That check still sees the power and can read its Overkilled flag.
        addToTop(new RemoveSpecificPowerAction(GetVictim(), this, GravestonePower.POWER_ID));

        if(Victim.hasPower(GravestonePower.POWER_ID)) {
            GravestonePower gravestonePower = (GravestonePower) Victim.getPower(GravestonePower.POWER_ID);

            if (gravestonePower.Overkilled) {
                addToBot(new LoseHPAction(Victim, Victim, 1));
            } else {
                GravestoneTick(Victim);
            }
        }
    }

    private void GravestoneTick(AbstractMonster victim) {
        // GraveCount is a per-monster field stored on the victim; each death that is not
        // overkilled adds 1 to it.
        MonsterFatalField.GraveCount.set(GetVictim(), MonsterFatalField.GraveCount.get(Victim) + 1);
        // CurtainCallPower is applied once the count reaches the limit, and only if the victim
        // lacks it. Later deaths still raise the count but do not apply it again.
        if (MonsterFatalField.GraveCount.get(Victim) >= Vars.GraveLimit() && !Victim.hasPower(CurtainCallPower.POWER_ID)) {
            addToBot(new ApplyPowerAction(Victim, this, new CurtainCallPower(Victim)));
        }
    }

    @Override
    public void rollMove() {
        getMove(0);
    }

    @Override
    protected void getMove(int num) {
        this.setMove(MOVES[0], (byte) 0, Intent.NONE);
    }

    //helpers
    private AbstractMonster GetVictim() {
        // Resolves the victim from its UID on first use and caches it. The result may be null,
        // which die checks.
        if (Victim == null) {
            Victim = (AbstractMonster) SpireHelp.Gameplay.UIDToCreature(VictimID);
        }
        return Victim;
    }
}
