// Stand-in for the chain character mod: its main class, for resource paths and registering its cards.
package theUnchainedMod;

import basemod.BaseMod;
import basemod.interfaces.EditCardsSubscriber;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import theUnchainedMod.cards.Baguazhang;
import theUnchainedMod.cards.BrassKnuckle;
import theUnchainedMod.cards.DeliciousChurro;
import theUnchainedMod.cards.GiveRelay;
import theUnchainedMod.cards.KeepDistance;
import theUnchainedMod.cards.Kusarigama;
import theUnchainedMod.cards.PlayDead;
import theUnchainedMod.cards.QuickSwing;
import theUnchainedMod.cards.RandomCommonAttackChain;
import theUnchainedMod.cards.ReinforcedLink;
import theUnchainedMod.cards.StepBack;
import theUnchainedMod.cards.Swirl;
import theUnchainedMod.cards.TradeOffer;

@SpireInitializer
public class TheUnchainedMod implements EditCardsSubscriber {
    public static String makeCardPath(String file) {
        return "theUnchainedModResources/images/cards/" + file;
    }

    public static void initialize() {
        BaseMod.subscribe(new TheUnchainedMod());
    }

    @Override
    public void receiveEditCards() {
        BaseMod.addCard(new Baguazhang());
        BaseMod.addCard(new KeepDistance());
        BaseMod.addCard(new Kusarigama());
        BaseMod.addCard(new ReinforcedLink());
        BaseMod.addCard(new Swirl());
        BaseMod.addCard(new TradeOffer());
        BaseMod.addCard(new StepBack());
        BaseMod.addCard(new BrassKnuckle());
        BaseMod.addCard(new PlayDead());
        BaseMod.addCard(new QuickSwing());
        BaseMod.addCard(new RandomCommonAttackChain());
        BaseMod.addCard(new DeliciousChurro());
        BaseMod.addCard(new GiveRelay());
    }
}
