// Stand-in for the card game: the player picks one of some cards, whose chosen effect then runs.
package com.megacrit.cardcrawl.actions.watcher;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.screens.CardChoice;

import java.util.ArrayList;

public class ChooseOneAction extends AbstractGameAction {
    private final ArrayList<AbstractCard> choices;

    public ChooseOneAction(ArrayList<AbstractCard> choices) {
        this.choices = choices;
    }

    @Override
    public void update() {
        isDone = true;
        if (!choices.isEmpty()) CardChoice.open("Choose one", choices, AbstractCard::onChoseThisOption);
    }
}
