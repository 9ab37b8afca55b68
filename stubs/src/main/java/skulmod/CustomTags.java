// Stand-in for the skull character mod: its card tags.
package skulmod;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class CustomTags {
    @SpireEnum
    public static AbstractCard.CardTags Skull;
}
