/*
 * Collects stacks and, for every full 15, puts a generated `SoulContract` card into the hand of
 * every player returned by the multiplayer player list. The remainder is kept as `amount`. Cards
 * are added at once through each player object inside the loop, not queued as actions. First
 * application and stacking share the same loop. The empty overrides add no behaviour of their own.
 */
package velbezo.powers.custompowers;

import basemod.interfaces.CloneablePowerInterface;

import com.megacrit.cardcrawl.actions.common.RemoveSpecificPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.VelbeZoMod;
import velbezo.cards.generated.SoulContract;
import velbezo.powers.BasePower;

import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.SpireHelp;

public class Embrace extends BasePower implements CloneablePowerInterface {
    public static final String POWER_ID = VelbeZoMod.makeID("EmbracePower");
    private static final PowerType TYPE = PowerType.BUFF;
    private static final boolean TURN_BASED = false;
    /**
     * An instance field, but nothing here changes it, so the threshold stays at 15.
     */
    private int EmbraceCap = 15;


    public Embrace(final AbstractCreature owner, final int amount) {
        super(POWER_ID, TYPE, TURN_BASED, owner, amount);
    }
    @Override
    public void onApplyPower(AbstractPower power, AbstractCreature target, AbstractCreature source) {
        super.onApplyPower(power, target, source);
    }

    @Override
    public void onInitialApplication() {
        super.onInitialApplication();
        // A first application below 15 hands out nothing and just keeps the count.
        if (amount >= EmbraceCap)
        {
            do {
                // One pass per full 15. For example, `amount` 31 runs two passes, gives each
                // listed player two cards and leaves 1.
                amount -= EmbraceCap;
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.addCard(NetworkCard.Generate(new SoulContract()), CardGroup.CardGroupType.HAND);
                }
            }
            while (amount >= EmbraceCap);
            // Only an exact multiple of 15 reaches zero. The removal goes to the top of the queue.
            if (amount <= 0)
            {
                addToTop(new RemoveSpecificPowerAction(owner,owner,this));
            }
        }
    }
    @Override
    public void stackPower(int stackAmount) {
        // New stacks are added before the check, so for example 10 plus 6 gives one card round and
        // leaves 1.
        amount += stackAmount;
        if (amount >= EmbraceCap)
        {
            do {
                amount -= EmbraceCap;
                for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                    player.addCard(NetworkCard.Generate(new SoulContract()), CardGroup.CardGroupType.HAND);
                }
            }
            while (amount >= EmbraceCap);
            if (amount <= 0)
            {
                addToTop(new RemoveSpecificPowerAction(owner,owner,this));
            }
        }
    }

    public void onCardDraw(AbstractCard card)
    {
    }

    @Override
    public void atEndOfTurn(boolean isPlayer) {}


    @Override
    public void updateDescription() {
        // Shows stacks left until the next card; for example, `amount` 4 shows 11.
        this.description = DESCRIPTIONS[0] + (EmbraceCap - amount) + DESCRIPTIONS[1];
    }

    public AbstractPower makeCopy() {
        return new Embrace(owner, amount);
    }
}
