/*
 * A zero-cost uncommon skill that exhausts and can be aimed only at an ally. When it is played on
 * another player's character, it queues a DemonicBargainAction for that player's networked
 * counterpart, passing the second magic number and then the magic number. Upgrading raises only
 * the second magic number.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.actions.DemonicBargainAction;

@AutoAdd.Ignore
public class DemonicBargain extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(DemonicBargain.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("DemonicSiphon.png");

    // /TEXT DECLARATION/

    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(ID);


    private static final int COST = 0;

    private static final int MAGIC_NUMBER = 15;
    private static final int SECOND_MAGIC_NUMBER = 1;

    private static final int UPGRADE_PLUS_SECOND_MAGIC_NUMBER = 1;

    // /STAT DECLARATION/


    public DemonicBargain() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        // The magic number stays at 15 whether or not the card is upgraded.
        baseMagicNumber = magicNumber = MAGIC_NUMBER;
        secondMagicNumber = baseSecondMagicNumber = SECOND_MAGIC_NUMBER;

        // ALLY_ONLY limits the choice of target to other players, so the monster passed to use is
        // expected to be an ally's entity.
        setAllyTargetingRule(AllyCardTargeting.ALLY_ONLY);

        exhaust = true;

    }

    // Actions the card should do.
    @Override
    public void use(AbstractPlayer p, AbstractMonster otherPlayer) {
        // If the target is not a CharacterEntity, nothing is queued and the card is simply
        // exhausted. Otherwise the entity's playerID is used to look up the matching network
        // player.
        if (otherPlayer instanceof CharacterEntity)
            addToBot(new DemonicBargainAction(P2PManager.GetPlayer(((CharacterEntity) otherPlayer).playerID), secondMagicNumber, magicNumber));
    }

    // Upgraded stats.
    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // The second magic number goes from 1 to 2.
            upgradeDefaultSecondMagicNumber(UPGRADE_PLUS_SECOND_MAGIC_NUMBER);
            initializeDescription();
        }
    }
}
