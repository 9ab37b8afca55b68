/*
 * A zero-cost rare skill that exhausts and puts a DowsingChainPower on every multiplayer player
 * and on the local player. Each of these powers carries the local player's id and this card's
 * uuid. If the player holds DeliciousChurroPower when the card is played, every power is applied
 * twice and the churro power is triggered. The card counts finished chains through
 * increaseChainsFinished. Once the count reaches the number of players, it tells the peers,
 * removes itself from the master deck and adds a random uncommon relic to the room's rewards.
 */
package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.DeliciousChurroPower;

import bradaVex.BradaVex;
import bradaVex.powers.DowsingChainPower;

@AutoAdd.Ignore
public class DowsingChain extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(DowsingChain.class.getSimpleName());
    public static final String IMG = TheUnchainedMod.makeCardPath("StareDown.png");

    // /TEXT DECLARATION/

    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.RARE;
    private static final CardTarget TARGET = CardTarget.SELF;
    private static final CardType TYPE = CardType.SKILL;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final CardStrings STRINGS = CardCrawlGame.languagePack.getCardStrings(ID);

    private static final int COST = 0;

    // /STAT DECLARATION/
    public int chainsFinished = 0;
    /**
     * The message key sent to peers once the relic reward has been granted.
     */
    public static String DowsingChainRelicAcquired = "DowsingChainRelicAcquired";

    public DowsingChain() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        exhaust = true;
        tags.add(CardTags.HEALING);

    }

    // Actions the card should do.
    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The churro check is read once, before anything is applied, so every doubled application
        // depends on the state at the moment of play.
        boolean playerHasChurrosPowerOnPlay = p.hasPower(DeliciousChurroPower.POWER_ID);

        for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
            player.addPower(new DowsingChainPower(p, p, TYPE, P2PManager.GetSelf().id, uuid));
            if (playerHasChurrosPowerOnPlay) {
                player.addPower(new DowsingChainPower(p, p, TYPE, P2PManager.GetSelf().id, uuid));
            }
        }
        // addToTop puts the local player's own chain power ahead of any actions already queued.
        AbstractDungeon.actionManager.addToTop(new ApplyPowerAction(p, p, new DowsingChainPower(p, p, TYPE, P2PManager.GetSelf().id, uuid)));

        if (playerHasChurrosPowerOnPlay) {
            // The churro power is triggered only when it doubled this play.
            p.getPower(DeliciousChurroPower.POWER_ID).onSpecificTrigger();

            AbstractDungeon.actionManager.addToTop(new ApplyPowerAction(p, p, new DowsingChainPower(p, p, TYPE, P2PManager.GetSelf().id, uuid)));


        }

    }

    public void increaseChainsFinished() {
        System.out.println("chains finished increased!");
        chainsFinished++;
        // The check is for equality, so the reward is granted once. With 3 players, the third call
        // matches, and a fourth call gives 4, which no longer matches.
        if (P2PManager.GetPlayerCount().equals(chainsFinished)) {
            P2PManager.SendData(DowsingChainRelicAcquired);
            AbstractDungeon.player.masterDeck.removeCard(this); // bye bye
            AbstractRelic relicToGive = AbstractDungeon.returnRandomRelic(AbstractRelic.RelicTier.UNCOMMON);

            AbstractDungeon.getCurrRoom().addRelicToRewards(relicToGive);

            System.out.println("get new random relic");
            System.out.println("Success! got relic and removed card");
        }
    }

    // Upgraded stats.
    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            // Upgrading changes only the description text. No stats change.
            rawDescription = STRINGS.UPGRADE_DESCRIPTION;
            initializeDescription();
        }
    }
}
