// Stand-in for the card game: the one open card choice of a choice screen, answered by the console host.
package com.megacrit.cardcrawl.screens;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;
import java.util.function.Consumer;

public class CardChoice {
    public static CardChoice pending;

    public final String prompt;
    public final ArrayList<AbstractCard> options;
    public final Consumer<AbstractCard> onPick;

    private CardChoice(String prompt, ArrayList<AbstractCard> options, Consumer<AbstractCard> onPick) {
        this.prompt = prompt;
        this.options = options;
        this.onPick = onPick;
    }

    public static void open(String prompt, ArrayList<AbstractCard> options, Consumer<AbstractCard> onPick) {
        pending = new CardChoice(prompt, options, onPick);
    }

    public static boolean choose(int index) {
        CardChoice c = pending;
        if (c == null || index < 0 || index >= c.options.size()) return false;
        pending = null;
        c.onPick.accept(c.options.get(index));
        AbstractDungeon.actionManager.run();
        return true;
    }
}
