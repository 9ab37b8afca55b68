/*
 * An attack card that exhausts and whose number of hits starts at zero and is set after the card
 * is built, through setMultiHitValue. use queues one DamageAction per hit at the chosen enemy, and
 * each hit uses the card's current damage.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;

/**
 * Created by Rehearsal (CreateShowstopperAction). The hit count is the magic number, so it travels
 * with the card over the network.
 */
@AutoAdd.Ignore
public class Showstopper extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(Showstopper.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("Showstopper.png");

    // /TEXT DECLARATION/

    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.SPECIAL;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.ATTACK;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final int COST = 1;
    private static final int DAMAGE = 8;
    private static final int UPGRADE_PLUS_DAMAGE = 2;
    /**
     * A card built by the constructor alone has no hits until setMultiHitValue is called on it.
     */
    private static final int MAGIC_NUMBER = 0;

    // /STAT DECLARATION/

    public Showstopper() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        baseDamage = damage = DAMAGE;
        baseMagicNumber = magicNumber = MAGIC_NUMBER;
        // Once played, the card goes to the exhaust pile, not the discard pile.
        exhaust = true;
    }

    /**
     * Setting both the base and the current value keeps them equal, and initializeDescription
     * redraws the text that shows the count. For example, setMultiHitValue(3) makes use queue
     * three hits of 8, or of 10 once upgraded.
     */
    public void setMultiHitValue(int hits) {
        baseMagicNumber = magicNumber = hits;
        initializeDescription();
    }

    // One hit per count. A count of 0 deals nothing.
    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The loop counts baseMagicNumber, while each hit reads damage, the value after the
        // owner's powers are applied.
        for (int i = 0; i < baseMagicNumber; i++) {
            addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.SLASH_DIAGONAL));
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(UPGRADE_PLUS_DAMAGE);
            initializeDescription();
        }
    }
}
