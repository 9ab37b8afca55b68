// Stand-in for the multiplayer mod: ally targeting rule for any card.
package spireTogether.cards;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.AbstractCard;

public class TiSCardFields {
    public static SpireField<CustomMultiplayerCard.AllyCardTargeting> allyTargetingRule =
            new SpireField<>(() -> CustomMultiplayerCard.AllyCardTargeting.DEFAULT);

    public static void setCardAllyTargetingRule(AbstractCard c, CustomMultiplayerCard.AllyCardTargeting rule) {
        if (c instanceof CustomMultiplayerCard) ((CustomMultiplayerCard) c).setAllyTargetingRule(rule);
        else allyTargetingRule.set(c, rule);
    }
}
