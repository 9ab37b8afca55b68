// Stand-in for the chain character mod: its character.
package theUnchainedMod.characters;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class TheUnchained extends AbstractPlayer {
    public TheUnchained() {
        super("TheUnchained");
        maxHealth = 70;
        currentHealth = 70;
    }

    @Override
    public AbstractCard.CardColor getCardColor() {
        return Enums.UNCHAINED_COLOR;
    }

    public static class Enums {
        @SpireEnum
        public static AbstractCard.CardColor UNCHAINED_COLOR;
    }
}
