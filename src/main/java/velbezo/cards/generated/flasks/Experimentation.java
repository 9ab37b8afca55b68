/*
 * A skill that queues one MakeFlaskAction for a single recipient. The recipient is the player
 * entity it targets, or otherwise the card's user. Upgrading lowers the cost from 1 to 0.
 */
package velbezo.cards.generated.flasks;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.CustomActions.MakeFlaskAction;

import skulmod.character.LittleBone;

import spireTogether.monsters.CharacterEntity;

/**
 * Made by ConcoctPower. Gives a random flask to the player, or to the player whose entity it
 * targets.
 */
public class Experimentation extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "Experimentation",
            1, // Cost
            CardType.SKILL,
            CardTarget.ENEMY,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    public Experimentation() {
        super(cardInfo);
        // Cost goes from 1 to 0 on upgrade. This is the card's only stat change.
        setCostUpgrade(0);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // The target's type picks the recipient. An ordinary monster, or a null target (instanceof
        // is false for null), takes the else branch, so the flask goes to the user.
        if (m instanceof CharacterEntity) {
            // The cast selects the MakeFlaskAction constructor that takes a CharacterEntity rather
            // than the player.
            addToBot(new MakeFlaskAction((CharacterEntity) m));
        } else {
            addToBot(new MakeFlaskAction(p));
        }
    }

    @Override
    public AbstractCard makeCopy() {
        return new Experimentation();
    }
}
