package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.actions.RoyalInfluenceAction;

/**
 * Turns a picked hand card into a chain that every player gets, magicNumber cards long.
 */
@AutoAdd.Ignore
public class RoyalInfluence extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(RoyalInfluence.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("RoyalInfluence.png");

    // /TEXT DECLARATION/

    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final int COST = 1;
    private static final int CHAIN_LENGTH = 2;

    // /STAT DECLARATION/

    public RoyalInfluence() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        baseMagicNumber = magicNumber = CHAIN_LENGTH;
    }

    // Actions the card should do.
    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new RoyalInfluenceAction(magicNumber));
    }

    // Upgraded stats.
    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeBaseCost(0);
        }
    }
}
