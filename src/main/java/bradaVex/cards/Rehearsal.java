/*
 * A zero-cost rare skill that is retained and exhausts, and creates Showstopper cards when played.
 * The number created is held in the magic number. It starts at 0 and goes up by one for each Swirl
 * played while this card is in hand. The description adds a singular or plural suffix to match
 * that count, and the suffix is removed when the card moves to discard. Upgrading swaps the
 * preview for an upgraded Showstopper.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.cards.Swirl;
import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.actions.CreateShowstopperAction;

@AutoAdd.Ignore
public class Rehearsal extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(Rehearsal.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("FouetteEnTournant.png");

    // /TEXT DECLARATION/


    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final int COST = 0;
    private static final int DAMAGE = 8;
    private static final int UPGRADE_PLUS_DAMAGE = 2;
    private static final int MAGIC_NUMBER = 0;
    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(Rehearsal.ID);

    // /STAT DECLARATION/

    public Rehearsal() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        baseMagicNumber = magicNumber = MAGIC_NUMBER;
        baseDamage = damage = DAMAGE;

        exhaust = true;
        selfRetain = true;
        // The preview shows the Showstopper that will be created. upgrade() replaces it with an
        // upgraded copy.
        Showstopper tmp = new Showstopper();
        if (upgraded) {
            tmp.upgrade();
        }
        cardsToPreview = tmp;

    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Creates one Showstopper for each Swirl counted. If no Swirl was played while the card
        // was held, the count is 0.
        addToBot(new CreateShowstopperAction(baseMagicNumber));
    }

    public void onPlayCard(AbstractCard c, AbstractMonster m) {
        // Swirls played while this card is outside the hand, such as in the draw or discard pile,
        // are not counted.
        if (!AbstractDungeon.player.hand.contains(this)) { //stop checking if it's in discard
            return;
        }
        if (c instanceof Swirl) {
            // The base and current values are kept equal. For example, two Swirls played while the
            // card is held give 2.
            this.baseMagicNumber++;
            this.magicNumber = this.baseMagicNumber;
        }
    }

    // The description suffix depends on how many Showstoppers will be created.
    @Override
    public void applyPowers() {
        super.applyPowers();

        // Only exactly 1 uses the first suffix. Both 0 and 2 or more use the second.
        if (baseMagicNumber == 1) {
            rawDescription = STRINGS.DESCRIPTION + STRINGS.EXTENDED_DESCRIPTION[0];
        } else {
            rawDescription = STRINGS.DESCRIPTION + STRINGS.EXTENDED_DESCRIPTION[1];
        }

        initializeDescription();
    }

    public void onMoveToDiscard() {

        // Drops the count suffix that applyPowers added, leaving the base text.
        this.rawDescription = STRINGS.DESCRIPTION;

        initializeDescription();
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // Damage goes from 8 to 10.
            upgradeDamage(UPGRADE_PLUS_DAMAGE);
            initializeDescription();
            Showstopper tmp = new Showstopper();
            tmp.upgrade();
            cardsToPreview = tmp;
        }
    }
}
