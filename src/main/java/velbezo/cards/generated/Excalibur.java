/*
 * An attack whose base damage is rebuilt from a fixed value plus VelbeZoMod.TeamDrawnThisTurn each
 * time the game recalculates. The normal power calculation in the superclass then runs on that
 * fresh base.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Unknown King's swap card when mana is capped. Base damage grows by one for each card the team
 * drew this turn (VelbeZoMod.TeamDrawnThisTurn).
 */
public class Excalibur extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Excalibur",
            1, // Cost
            CardType.ATTACK,
            CardTarget.ENEMY,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * Read directly by teamDamage() as well as given to setDamage(), so a change here affects
     * both.
     */
    private static final int DAMAGE = 6;
    private static final int UPG_DAMAGE = 3;

    public Excalibur() {
        super(cardInfo);
        setDamage(DAMAGE, UPG_DAMAGE);
    }

    private void teamDamage() {
        // Recomputes from scratch instead of adding, so repeated recalculation never stacks the
        // bonus. Upgraded with 4 team draws gives 6 + 3 + 4 = 13. Not upgraded with no draws gives
        // 6. The upgrade is read from the flag because baseDamage is overwritten here.
        baseDamage = (upgraded ? DAMAGE + UPG_DAMAGE : DAMAGE) + VelbeZoMod.TeamDrawnThisTurn;
    }

    @Override
    public void applyPowers() {
        // Runs before super so that strength and similar modifiers apply to the refreshed base
        // when the hand is shown.
        teamDamage();
        super.applyPowers();
    }

    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        // Same refresh for the targeted calculation, so damage against a chosen monster also
        // counts the current draw total.
        teamDamage();
        super.calculateCardDamage(mo);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Uses damage, the value left by the last recalculation, not baseDamage.
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL),
                AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }

    @Override
    public AbstractCard makeCopy() {
        return new Excalibur();
    }
}
