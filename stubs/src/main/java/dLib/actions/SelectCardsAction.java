// Stand-in for the library dLib: lets the player pick a card from a list, then hands the pick to a callback.
package dLib.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.screens.CardChoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class SelectCardsAction extends AbstractGameAction {
    private final ArrayList<AbstractCard> cards;
    private final String prompt;
    private final Consumer<List<AbstractCard>> onSelected;

    public SelectCardsAction(ArrayList<AbstractCard> cards, int amount, String prompt, Consumer<List<AbstractCard>> onSelected) {
        this.cards = cards;
        this.amount = amount;
        this.prompt = prompt;
        this.onSelected = onSelected;
    }

    @Override
    public void update() {
        if (!cards.isEmpty()) CardChoice.open(prompt, cards, c -> onSelected.accept(Collections.singletonList(c)));
        isDone = true;
    }
}
