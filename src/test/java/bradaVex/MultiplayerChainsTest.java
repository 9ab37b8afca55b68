/*
 * Drives the chain character through the console host, usually with three players, and asserts how
 * this mod's chain content behaves across players: Dowsing Chain, Delicious Churro, Royal
 * Influence, chain counting by Kusarigama and Reinforced Link, Chain Hex and Friendship Bracelet.
 * Each test starts from the fresh run that Play's @BeforeEach makes and then builds the fight from
 * command lines. Incoming network traffic is faked with "msg N Name args" lines. Results are read
 * from the local player, from each other player's P2PPlayer record and from the message names
 * listed in the returned state text.
 */
package bradaVex;

import basemod.ReflectionHacks;
import bradaVex.cards.DowsingChain;
import bradaVex.powers.RoyalInfluencePower;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.vfx.FlashPotionEffect;
import host.Play;
import org.junit.jupiter.api.Test;
import spireTogether.network.objects.items.NetworkCard;
import theUnchainedMod.powers.DeliciousChurroPower;

import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

class MultiplayerChainsTest extends Play {
    /**
     * This is the shared opening: the unchained character, three players and one Louse at 20
     * health. Its trailing comma lets tests append more commands.
     */
    private static final String START = "unchained,players 3,monster Louse 20,";

    /**
     * The text is split on commas, so one command may hold spaces but never a comma. Only the
     * state text after the last command is returned.
     */
    private static String play(String lines) {
        return run(lines.split(","));
    }

    private static ArrayList<AbstractRelic> rewards() {
        return AbstractDungeon.getCurrRoom().rewards;
    }

    /**
     * This gives the file path a texture was loaded from. The cast expects file-backed texture
     * data.
     */
    private static String path(Texture t) {
        return ((FileTextureData) t.getTextureData()).getFileHandle().path();
    }

    @Test
    void dowsingChainCountsEveryPlayersFinishThenTradesItselfForARelic() {
        String out = play("unchained,players 3,deck p1 bradaVex:DowsingChain,monster Louse 20,play 0");
        assertTrue(out.contains("TheUnchained hp=70/70 block=0 powers=[bradaVex:DowsingChainPower:1]"), out);
        assertEquals(1, other(2).powers.size());
        assertEquals(1, other(3).powers.size());
        DowsingChain card = (DowsingChain) p().masterDeck.getTopCard();
        play("hand theUnchainedMod:ReinforcedLink,play 0");
        assertEquals(1, card.chainsFinished);
        // Each finish message carries the card's uuid, which ties it to this Dowsing Chain. The
        // local finish and player 2's make two of the three needed.
        play("msg 2 PlayerDowsingChainFinished 1 " + card.uuid);
        assertTrue(rewards().isEmpty(), "2 of 3 chains: nothing yet");
        out = play("msg 3 PlayerDowsingChainFinished 1 " + card.uuid);
        // The third finish removes the card from the master deck, adds an uncommon relic reward
        // and tells the others with DowsingChainRelicAcquired.
        assertTrue(p().masterDeck.isEmpty());
        assertEquals(AbstractRelic.RelicTier.UNCOMMON, rewards().get(0).tier);
        assertTrue(out.contains("messages=[DowsingChainRelicAcquired=null]"), out);
        // When another player reports its relic, one more reward is added locally.
        play("msg 2 DowsingChainRelicAcquired");
        assertEquals(2, rewards().size());
    }

    @Test
    void withDeliciousChurroEveryPlayerGetsTwoDowsingChainsThatStayTwo() {
        // With the Churro power up, Dowsing Chain gives each player two separate powers at 1, not
        // one power at 2, and the Churro power is used up.
        String out = play(START + "hand theUnchainedMod:DeliciousChurro,play 0,hand bradaVex:DowsingChain,play 0");
        assertEquals(2, other(2).powers.size());
        assertEquals(2, other(3).powers.size());
        assertTrue(out.contains("powers=[bradaVex:DowsingChainPower:1 bradaVex:DowsingChainPower:1]"), out);
        assertFalse(p().hasPower(DeliciousChurroPower.POWER_ID));
    }

    @Test
    void royalInfluenceMakesThePickedCardEveryPlayersChainAndEachPickStartsAnew() {
        play(START + "hand theUnchainedMod:Swirl,hand bradaVex:RoyalInfluence,play 1");
        AbstractPower attack = p().getPower(RoyalInfluencePower.POWER_ID);
        // Swirl is the only candidate, so it becomes the chain at once. The same power object goes
        // into both other players' lists.
        assertEquals("Attack Chain", attack.name, "one candidate: taken at once, no choice");
        assertSame(attack, other(2).powers.get(0));
        assertSame(attack, other(3).powers.get(0));
        String out = play("hand bradaVex:RoyalInfluence,hand theUnchainedMod:ReinforcedLink,hand bradaVex:DemonicBargain,play 0");
        // With two candidates a choice screen opens, and Royal Influence itself is not offered.
        assertTrue(out.contains("choose (Choose a card to turn into a chain.): 0:Reinforced Link[gold] 1:Demonic Bargain"), out);
        play("choose 1");
        assertEquals("Skill Chain", p().powers.get(1).name);
        assertEquals("Demonic Bargain", p().exhaustPile.getTopCard().name);
        assertEquals(2, p().exhaustPile.size(), "the two picks, not the first one again");
        // Two skills finish it: the ally-only copy is played at a random player, then purged.
        play("play 0,end,hand theUnchainedMod:ReinforcedLink");
        // The Reinforced Link just added is last in hand. Playing it finishes the skill chain,
        // which leaves only the attack chain and gives one energy to one of the other players.
        play("play " + (p().hand.size() - 1));
        assertSame(attack, p().powers.get(0));
        assertEquals(1, p().powers.size());
        assertEquals(1, other(2).energy + other(3).energy);
        assertEquals(2, p().exhaustPile.size(), "the copy is purged");
    }

    @Test
    void royalInfluenceWithOneCandidateTakesItOnceWhateverTheSelectScreenLastLeft() {
        play(START + "hand theUnchainedMod:Swirl,hand bradaVex:RoyalInfluence");
        // The flag is cleared before the single-candidate play. Even so, Swirl is taken exactly
        // once: one chain for player 2, one exhausted card, and no selected cards left behind.
        AbstractDungeon.handCardSelectScreen.wereCardsRetrieved = false;
        play("play 1");
        assertEquals(1, other(2).powers.size());
        assertEquals(1, p().exhaustPile.size());
        assertTrue(AbstractDungeon.handCardSelectScreen.selectedCards.isEmpty());
    }

    @Test
    void kusarigamaAndReinforcedLinkCountThisModsChains() {
        // The loader hands the insert patches the loop's power as a @ByRef local; Kusarigama's
        // patch returns early through its SpireReturn.
        assertFalse(play(START + "hand theUnchainedMod:Kusarigama,hand theUnchainedMod:ReinforcedLink").contains("[gold]"));
        // In hand are Kusarigama, Reinforced Link and Dowsing Chain. Once Dowsing Chain is played,
        // Reinforced Link shows [gold].
        assertTrue(play("hand bradaVex:DowsingChain,play 2").contains("1:Reinforced Link[gold]"));
        assertEquals("can't play Kusarigama", play("play 0 0"), "a skill chain at 1");
        play("hand theUnchainedMod:Swirl,hand bradaVex:RoyalInfluence,play 3,choose 2");
        assertEquals("can't play Kusarigama", play("play 0 0"), "an attack chain at 2");
        // This Swirl is the attack chain's next step, and after it Kusarigama can be played. The
        // total damage is 4 + 10 + 4 = 18, which brings the Louse from 20 down to 2.
        play("hand theUnchainedMod:Swirl,play 2 0");
        play("play 0 0");
        // Swirl 4, Kusarigama 10, then the chain's Swirl copy 4.
        assertEquals(2, m(0).currentHealth);
    }

    @Test
    void chainHexFinishesBothKindsOfChainAndShowsItsOwnImages() {
        // Step Back and Dowsing Chain give two different kinds of chain. Ignition Flask is a
        // potion from another content set, used here for comparison.
        play(START + "hand theUnchainedMod:StepBack,play 0,hand bradaVex:DowsingChain,play 0,potion bradaVex:ChainHex,potion velbezo:IgnitionFlask");
        AbstractPotion hex = p().potions.get(0);
        assertEquals("bradaVex/images/potions/chainHex/outline.png", path(ReflectionHacks.getPrivate(hex, AbstractPotion.class, "outlineImg")));
        assertEquals("bradaVex/images/potions/chainHex/spots.png", path(ReflectionHacks.getPrivate(new FlashPotionEffect(hex), FlashPotionEffect.class, "spotsImg")));
        // The Chain Hex image paths are not applied to the other potion, whose outline stays null.
        assertNull(ReflectionHacks.getPrivate(p().potions.get(1), AbstractPotion.class, "outlineImg"));
        String out = play("use 0");
        assertTrue(p().powers.isEmpty());
        assertEquals(6, p().currentBlock);
        // Using the hex finishes both chains (Step Back's block is 6) and reports to the others.
        assertTrue(out.contains("messages=[ChainHexFinishedChainAction=null SkulUsedPotion=bradaVex:ChainHex]"), out);
        // When the same message comes from player 2, it finishes the new Step Back chain locally,
        // which gives another 6 block.
        play("hand theUnchainedMod:StepBack,play 0,msg 2 ChainHexFinishedChainAction");
        assertTrue(p().powers.isEmpty());
        assertEquals(12, p().currentBlock);
    }

    @Test
    void friendshipBraceletGivesARandomPlayerTheFinishedChainsEffect() {
        // This string plays the chain card in slot 0 and then two Swirls on monster 0, which
        // finishes the chain. Its leading comma lets it follow other commands.
        String finish = ",play 0,hand theUnchainedMod:Swirl,play 0 0,hand theUnchainedMod:Swirl,play 0 0";
        play(START + "hand theUnchainedMod:StepBack" + finish);
        assertEquals(0, other(2).block + other(3).block, "no bracelet");
        play("relic bradaVex:FriendshipBracelet,hand theUnchainedMod:StepBack" + finish);
        // With the bracelet, the finished Step Back's 6 block goes to one of the two other
        // players.
        assertEquals(6, other(2).block + other(3).block);
        play("hand theUnchainedMod:RandomCommonAttackChain");
        p().hand.getTopCard().upgrade();
        play(finish.substring(1));
        // This reads player 2's hand if player 2 has one, and otherwise player 3's, whichever the
        // random pick reached.
        ArrayList<NetworkCard> got = other(2).cards.getOrDefault(CardGroup.CardGroupType.HAND, other(3).cards.get(CardGroup.CardGroupType.HAND));
        assertEquals(1, got.get(0).upgrades);
    }
}
