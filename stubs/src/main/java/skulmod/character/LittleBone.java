// Stand-in for the skull character mod: its character; animations are only recorded.
package skulmod.character;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;

public class LittleBone extends AbstractPlayer {
    public String lastAtlas;
    public String lastAnim;

    public LittleBone() {
        super("LittleBone");
        maxHealth = 70;
        currentHealth = 70;
        ChooseASkull.ActiveSkull = null; // a new run starts without an active skull
    }

    public void AnimateSkull(String atlas, String anim) {
        lastAtlas = atlas;
        lastAnim = anim;
    }

    @Override
    public AbstractCard.CardColor getCardColor() {
        return Enums.CARD_COLOR;
    }

    public static class Enums {
        @SpireEnum
        public static AbstractCard.CardColor CARD_COLOR;
    }
}
