// Stand-in for the skull character mod: its starting skull.
package skulmod.cards.power.SkullPowers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import skulmod.CustomTags;
import skulmod.character.LittleBone;

public class GamblerSkull extends AbstractCard {
    public static final String ID = "skulmod:GamblerSkull";

    public GamblerSkull() {
        super(ID, "Gambler Skull", null, 0, "Become the Gambler.", CardType.POWER, LittleBone.Enums.CARD_COLOR, CardRarity.BASIC, CardTarget.NONE);
        tags.add(CustomTags.Skull);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
    }

    @Override
    public void upgrade() {
        if (!upgraded) upgradeName();
    }
}
