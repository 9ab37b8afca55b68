/*
 * Heals the player 24 HP after each won combat, but only if Vars.PlayerFading() returns true at
 * that moment. HealNum drives both the heal and the description text. restoreUse clears the
 * relic's used and grayscale state and rebuilds its tooltip to match.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.common.RelicAboveCreatureAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

public class VoodooDoll extends BaseRelic {
    private static final String NAME = "VoodooDoll";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final AbstractRelic.RelicTier RARITY = AbstractRelic.RelicTier.BOSS;
    private static final AbstractRelic.LandingSound SOUND = AbstractRelic.LandingSound.FLAT;

    private boolean Zombie=false;
    private static final int HealNum=24;
    public VoodooDoll() {
        super(ID, NAME, RARITY, SOUND);
        
    }

    @Override
    public void atTurnStartPostDraw() {
    }

    @Override
    public void onObtainCard(AbstractCard c) {
        super.onObtainCard(c);
    }

    @Override
    public void update() {

        super.update();
    }

    @Override
    public void onEquip() {

        super.onEquip();
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();

    }

    @Override
    public void onUnequip() {
        super.onUnequip();
    }

    @Override
    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction) {
    }

    @Override
    public void onVictory() {
        if(Vars.PlayerFading()) {
            this.flash();
            // This action goes on top of the queue so the relic icon shows over the player right
            // away. The heal below is applied directly rather than queued.
            addToTop(new RelicAboveCreatureAction(AbstractDungeon.player, this));
            AbstractPlayer p=AbstractDungeon.player;
            // The heal runs before the parent onVictory, so HP is already restored when the
            // parent's victory handling runs.
            p.heal(HealNum);
        }
        super.onVictory();
    }

    @Override
    public String getUpdatedDescription() {
        // HealNum sits between the two text fragments, so changing the constant changes the number
        // shown.
        return DESCRIPTIONS[0]+HealNum+DESCRIPTIONS[1];
    }

    public void restoreUse() {
        grayscale = false;
        usedUp = false;
        description = getUpdatedDescription();
        // The tooltip is rebuilt from the fresh description so it matches the reset state.
        tips.clear();
        tips.add(new PowerTip(name, description));
        initializeTips();
    }
}
