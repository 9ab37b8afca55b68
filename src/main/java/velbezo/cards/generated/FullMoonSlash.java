/*
 * An exhausting attack with 0 base damage. The damage it deals comes from the FullMoonModifier
 * attached in the constructor. Upgrading changes only its cost, from 1 to 0.
 */
package velbezo.cards.generated;

import basemod.helpers.CardModifierManager;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.cards.cardmods.FullMoonMod;
import velbezo.util.CardInfo;

import skulmod.character.LittleBone;

/**
 * Samurai's swap card. Its base damage is 0 and FullMoonMod sets it from the target's
 * PathToVictoryPower stacks. Exhausts.
 */
public class FullMoonSlash extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "FullMoonSlash",
            1, // Cost
            CardType.ATTACK,
            CardTarget.ENEMY,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    /**
     * Both are zero, so BaseCard.upgrade() skips upgradeDamage and upgrading leaves damage to the
     * modifier.
     */
    private static final int DAMAGE = 0;
    private static final int UPG_DAMAGE = 0;

    public FullMoonSlash() {
        super(cardInfo);
        setDamage(DAMAGE, UPG_DAMAGE);
        // Cost goes from 1 to 0 on upgrade. This is the only stat change.
        setCostUpgrade(0);
        exhaust = true;
        // Attached per instance in the constructor, so each copy made by makeCopy() gets its own
        // modifier.
        CardModifierManager.addModifier(this, new FullMoonMod());
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Reads damage as last calculated for the target. With a base of 0, any nonzero value
        // comes from modifiers.
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL),
                AbstractGameAction.AttackEffect.SLASH_HEAVY));
    }

    @Override
    public AbstractCard makeCopy() {
        return new FullMoonSlash();
    }
}
