// Stand-in for the skull character mod: a relic that offers a skull to add to the deck.
package skulmod.relics;

import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.screens.CardChoice;
import skulmod.cards.power.SkullPowers.GamblerSkull;

import java.util.ArrayList;

public class HuntersGift extends AbstractRelic {
    public static final String ID = "skulmod:HuntersGift";
    private CardGroup SkullList;

    public HuntersGift() {
        super(ID, "HuntersGift.png", RelicTier.SPECIAL, LandingSound.MAGICAL);
        name = "Hunter's Gift";
    }

    @Override
    public void onEquip() {
        SkullList = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
        SkullList.addToBottom(new GamblerSkull());
        Patcher.insert(HuntersGift.class, "onEquip", 66, this, new String[]{}, new Object[]{});
        CardChoice.open("Choose a skull", new ArrayList<>(SkullList.group), c -> AbstractDungeon.player.masterDeck.addToTop(c));
    }

    @Override
    public String getUpdatedDescription() {
        return "Upon pickup, choose a skull to add to your deck.";
    }

    @Override
    public AbstractRelic makeCopy() {
        return new HuntersGift();
    }
}
