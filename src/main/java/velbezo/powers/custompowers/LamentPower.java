/*
 * Keeps a stack that sits unchanged through a delay and then shrinks each turn until it removes
 * itself. The delay lives in amount2: setTime sets it to the starting count when the power is
 * first applied, and again whenever a monster dies through the MonsterDeathTrigger hook, so each
 * death restarts the wait. atEndOfTurn first counts amount2 down to zero, then cuts amount by half
 * rounded down, and removes the power once amount is 1 or less. updateDescription shows the delay
 * text only while amount2 is above zero, so each step that changes either counter calls it
 * afterward.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.mod.stslib.powers.abstracts.TwoAmountPower;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.patches.MonsterDeathTrigger;

import skulmod.util.TextureLoader;

public class LamentPower extends TwoAmountPower implements CloneablePowerInterface, MonsterDeathTrigger {

    public static final String POWER_ID = VelbeZoMod.makeID("LamentPower");
    private static final PowerType TYPE = PowerType.DEBUFF;
    private static final boolean TURN_BASED = false;

    private static final PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(POWER_ID);
    public static final String NAME = powerStrings.NAME;
    public static final String[] DESCRIPTIONS = powerStrings.DESCRIPTIONS;

    private static final Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/LamentPower.png");
    private static final Texture tex32 = TextureLoader.getTexture("velbezo/powers/LamentPower.png");

    public static Color myColor = new Color(0.529f, 0.922f, 0.000f, 1.0F);
    public static Color myColor2 =  new Color(0.529f, 0.922f, 0.700f, 1.0F);
    
    // Number of turns to start with, add one if there is a boss/elite in the room.
    private final int STARTTIMER = 2;

    /**
     * amount2 starts at 0 here and is only given its delay by setTime in onInitialApplication, so
     * a fresh instance reads as having no delay until it is applied.
     */
    public LamentPower(AbstractCreature owner, int amount) {
        this.name = NAME;
        this.ID = POWER_ID;

        this.owner = owner;
        this.amount = amount;
        this.amount2 = 0;

        this.type = PowerType.BUFF;
        this.isTurnBased = TURN_BASED;

        this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);

        updateDescription();
    }

    @Override
    public void atStartOfTurn() {

    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();

        setTime();
        this.updateDescription();

        // removes itself if negative
        if (this.amount < 0) {
            // Only a negative start is removed here. A start of exactly 0 stays applied and is
            // removed at the first end of turn once the delay has run out.
            this.addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        }
    }

    @Override
    public void stackPower(int stackAmount) {
        super.stackPower(stackAmount);

        // remove if not positive
        if (this.amount <= 0) {
            // Unlike onInitialApplication, this also removes the power on exactly 0, so stacking a
            // negative amount that cancels the stack ends it.
            this.addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        }
    }

    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    @Override
    public void onAfterCardPlayed(AbstractCard usedCard) {
        super.onAfterCardPlayed(usedCard);
    }

    public void atStartOfTurnPostDraw() {

    }

    public static Color getMyColor() {
        // Hands out a copy, so a caller that tints the returned Color leaves the shared static
        // myColor as it was.
        return myColor.cpy();
    }

    @Override
    public void onVictory() {
        // Zeroing the delay keeps the timer from carrying any count past the end of combat.
        this.amount2 = 0;
    }

    public void onCardDraw(AbstractCard card) {

    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {
        // Example with amount 10 and no elite or boss alive, so amount2 starts at 2. The first two
        // ends of turn only take amount2 to 1 and then 0. After that amount goes 10 → 5 → 3 → 2 →
        // 1, because 3 − 3/2 = 2. At 1 the else branch removes the power.
        if (this.amount2 > 0) {
            this.amount2--;
            this.flash();
            this.updateDescription();
        } else if (this.amount > 1) { // halves itself every turn after delay expires.
            // Subtracting the floor of half leaves the larger half: 7 becomes 4, not 3.
            this.amount -=  this.amount/2;
            this.flash();
            this.updateDescription();
        } else {
            // This branch also catches amount 0 or below, which the other removal checks can let
            // through.
            this.addToTop(new RemoveSpecificPowerAction(owner, owner, this));
        }
    }

    @Override 
    public void updateDescription() {
        if (this.amount2 > 0) {
            this.description = DESCRIPTIONS[0]
                    + this.amount
                    + DESCRIPTIONS[1]
                    + DESCRIPTIONS[2]
                    + this.amount2
                    + DESCRIPTIONS[3];
        } else {
            this.description = DESCRIPTIONS[0]
                    + this.amount
                    + DESCRIPTIONS[1]
                    + DESCRIPTIONS[4];
        }
    }

    public AbstractPower makeCopy() {
        return new LamentPower(owner, amount);
    }

    // Search for living elite or boss monsters in the room.  If it finds one, add a turn to the initial delay.
    // Called on initial application and on monster death.
    private void setTime() {
        // Each call starts again from the base count rather than adding to the current amount2, so
        // repeated calls reset the delay instead of lengthening it.
        int STARTTIME = this.STARTTIMER;

        for (AbstractMonster mo : AbstractDungeon.getCurrRoom().monsters.monsters) {
            // Monsters that are half dead, dying, dead or escaped do not count, so a boss or elite
            // that is going down at the moment of a death no longer adds the extra turn.
            if (!mo.halfDead && !mo.isDying && !mo.isDeadOrEscaped() && !mo.isDead
                    && (mo.type == AbstractMonster.EnemyType.ELITE || mo.type == AbstractMonster.EnemyType.BOSS)) {
                STARTTIME += 1;
                // The break caps the bonus at one extra turn, however many elites or bosses are
                // alive.
                break;
            }
        }

        this.amount2 = STARTTIME;
    }

    @Override
    public void onMonsterDeath() {
        MonsterDeathTrigger.super.onMonsterDeath();

        // Each monster death restarts the whole delay from 2, or 3 with a living elite or boss,
        // even partway through the halving phase.
        setTime();
        this.updateDescription();
        this.flash();
    }
}
