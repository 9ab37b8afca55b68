package bradaVex.powers;

import com.evacipated.cardcrawl.mod.stslib.powers.interfaces.NonStackablePower;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import bradaVex.BradaVex;

/**
 * A chain given to every player. amount is the number of links left: each card of cardType played
 * takes one, and the last one finishes the chain, which runs finishedAction. Two chains of one id
 * stay two.
 */
public abstract class AbstractMultiplayerChainPower extends AbstractPower implements NonStackablePower {
    public AbstractCard.CardType cardType;
    public AbstractGameAction finishedAction;

    public AbstractMultiplayerChainPower(String id, AbstractCreature owner, int amount, AbstractGameAction finishedAction, AbstractCard.CardType cardType) {
        this.ID = id;
        this.owner = owner;
        this.amount = amount;
        this.finishedAction = finishedAction;
        this.cardType = cardType;

        // The icon file is named after the subclass.
        BradaVex.loadPowerIcon(this, getClass().getSimpleName() + ".png");
    }

    /**
     * The values a copy of this power is rebuilt from, in the subclass constructor's order.
     */
    public abstract Object[] getConstructorParams();

    @Override
    public void onAfterCardPlayed(AbstractCard usedCard) {
        if (usedCard.type == cardType && amount > 0) {
            amount--;
            if (amount == 0) {
                finishMe();
            } else {
                updateDescription();
            }
        }
    }

    /**
     * Queues the finished action and this power's removal. Nothing is removed at once, so it is
     * safe while the owner's powers are being iterated.
     */
    public void finishMe() {
        addToBot(finishedAction);
        addToBot(new RemoveSpecificPowerAction(owner, owner, this));
    }
}
