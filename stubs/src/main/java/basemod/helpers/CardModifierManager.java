// Stand-in for the library basemod: keeps each card's modifiers and applies them to its damage.
package basemod.helpers;

import basemod.abstracts.AbstractCardModifier;
import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

public class CardModifierManager {
    private static final SpireField<ArrayList<AbstractCardModifier>> MODIFIERS = new SpireField<>(ArrayList::new);

    /**
     * Every modifier is added and runs in insertion order, while BaseMod first checks shouldApply
     * and sorts modifiers by priority.
     */
    public static void addModifier(AbstractCard card, AbstractCardModifier mod) {
        modifiers(card).add(mod);
        mod.onInitialApplication(card);
    }

    public static ArrayList<AbstractCardModifier> modifiers(AbstractCard card) {
        return MODIFIERS.get(card);
    }

    public static float onModifyBaseDamage(float tmp, DamageInfo.DamageType type, AbstractCard card, AbstractMonster mo) {
        for (AbstractCardModifier m : new ArrayList<>(modifiers(card))) tmp = m.modifyBaseDamage(tmp, type, card, mo);
        return tmp;
    }
}
