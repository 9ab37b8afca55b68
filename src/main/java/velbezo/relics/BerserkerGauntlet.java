/*
 * Grants Strength at the start of each combat based on how low the player's HP is. It gives one
 * point for each of four thresholds (90%, 70%, 40% and 10% of max HP) that current HP is at or
 * below. It gives a flat 4 instead when Vars.PlayerFading() returns true. SetHP copies current HP
 * and the thresholds into static fields that atBattleStart and getUpdatedDescription read, so each
 * of them calls it first. Many run hooks call getUpdatedDescription only to keep those values
 * current, while descriptionUpdate and restoreUse also rebuild the tooltip from the new text.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

public class BerserkerGauntlet extends BaseRelic {
    private static final String NAME = "BerserkerGauntlet";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final AbstractRelic.RelicTier RARITY = AbstractRelic.RelicTier.UNCOMMON;
    private static final AbstractRelic.LandingSound SOUND = AbstractRelic.LandingSound.HEAVY;


    private int Ticks;
    /**
     * These fields are static, so every instance shares the last HP snapshot and thresholds taken
     * by SetHP.
     */
    private static int CurHP;
    private static int BreakP1,BreakP2,BreakP3,BreakP4;

    public BerserkerGauntlet() {
        super(ID, NAME, RARITY, SOUND);
        
    }

    @Override
    public void atTurnStartPostDraw() {

    }

    @Override
    public void onObtainCard(AbstractCard c) {
        // The returned text is not stored; the lasting effect of this call is SetHP refreshing the
        // shared values.
        getUpdatedDescription();
        super.onObtainCard(c);
    }

    @Override
    public void update() {

        super.update();
    }

    @Override
    public void onEquip() {
        descriptionUpdate();
    }

    public void descriptionUpdate()
    {
        SetHP();
        this.description = getUpdatedDescription();
        // The existing tip still holds the old string, so it is replaced with one built from the
        // new description.
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
    }

    @Override
    public void atBattleStart() {
        // Refreshing first makes the comparisons below use this battle's HP rather than an older
        // snapshot.
        SetHP();
        super.atBattleStart();
        int StrengthGain=0;
        // The four checks are independent and add up. With 100 max HP the thresholds are 90, 70,
        // 40 and 10, so 35 current HP passes three checks and gives 3 Strength, while 95 HP gives
        // none.
        if(CurHP<=BreakP1)
        {
            StrengthGain++;
        }
        if(CurHP<=BreakP2)
        {
            StrengthGain++;
        }
        if(CurHP<=BreakP3)
        {
            StrengthGain++;
        }
        if(CurHP<=BreakP4)
        {
            StrengthGain++;
        }
        // This replaces the count rather than adding to it, so the result is exactly 4 even if
        // some thresholds already passed.
        if(Vars.PlayerFading())
        {
            StrengthGain=4;
        }
        // No action is queued at 0, so a player above every threshold gets no Strength power
        // applied.
        if(StrengthGain>0) {
            addToBot(new ApplyPowerAction(AbstractDungeon.player, AbstractDungeon.player, new StrengthPower(AbstractDungeon.player, StrengthGain)));
        }

    }

    @Override
    public void onUnequip() {
        super.onUnequip();
    }

    @Override
    public void onUseCard(AbstractCard targetCard, UseCardAction useCardAction) {

    }

    @Override
    public void atPreBattle() {
        getUpdatedDescription();
    }

    @Override
    public void onVictory() {
        // After each won combat this clears the used and grayscale state and rebuilds the tooltip
        // with fresh thresholds.
        restoreUse();
        getUpdatedDescription();
        super.onVictory();
    }

    @Override
    public void justEnteredRoom(AbstractRoom room) {
        super.justEnteredRoom(room);
        getUpdatedDescription();
    }

    @Override
    public void onRest() {
        super.onRest();
        getUpdatedDescription();
    }

    @Override
    public void onEnterRestRoom() {
        super.onEnterRestRoom();
        getUpdatedDescription();
    }

    @Override
    public void onEnterRoom(AbstractRoom room) {
        super.onEnterRoom(room);
        getUpdatedDescription();
    }

    @Override
    public void onMasterDeckChange() {
        super.onMasterDeckChange();
        getUpdatedDescription();
    }

    @Override
    public void onLoseHp(int damageAmount) {
        super.onLoseHp(damageAmount);
        getUpdatedDescription();
    }

    @Override
    public void onChestOpen(boolean bossChest) {
        super.onChestOpen(bossChest);
        getUpdatedDescription();
    }

    public String getUpdatedDescription() {
        String Desc;
        // With no player there is no HP to read, so the percentages are shown in place of actual
        // numbers.
        if(AbstractDungeon.player!=null) {
            SetHP();
            Desc=DESCRIPTIONS[0]+BreakP1+DESCRIPTIONS[1]+BreakP2+DESCRIPTIONS[1]+BreakP3+DESCRIPTIONS[2]
                +BreakP4+DESCRIPTIONS[3];
        }
        else
        {
            Desc=DESCRIPTIONS[0]+"90%"+DESCRIPTIONS[1]+"70%"+DESCRIPTIONS[1]+"40%"+DESCRIPTIONS[2]
                    +"10%"+DESCRIPTIONS[3];
        }
        return Desc;
    }

    @Override
    public void obtain() {
        super.obtain();
    }

    @Override
    public void wasHPLost(int damageAmount) {
        super.wasHPLost(damageAmount);
        SetHP();
    }

    @Override
    public int onPlayerHeal(int healAmount) {
        SetHP();
        return super.onPlayerHeal(healAmount);
    }

    @Override
    public void updateDescription(AbstractPlayer.PlayerClass c) {
        SetHP();
        super.updateDescription(c);
    }

    public void restoreUse() {
        grayscale = false;
        usedUp = false;
        descriptionUpdate();
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        initializeTips();
    }
    private void SetHP()
    {
        // When there is no player, the previous snapshot and thresholds are kept.
        if(AbstractDungeon.player!=null) {
            CurHP = AbstractDungeon.player.currentHealth;
            // The float product is truncated by the int cast: 75 max HP gives 0.9 × 75 = 67.5,
            // stored as 67.
            BreakP1 = (int) (AbstractDungeon.player.maxHealth * 0.9f);
            BreakP2 = (int) (AbstractDungeon.player.maxHealth * 0.7f);
            BreakP3 = (int) (AbstractDungeon.player.maxHealth * 0.4f);
            BreakP4 = (int) (AbstractDungeon.player.maxHealth * 0.1f);
        }
    }
}
