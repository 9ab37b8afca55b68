// Stand-in for the chain character mod: a block skill that glows gold while a chain is running.
package theUnchainedMod.cards;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.common.GainBlockAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import theUnchainedMod.TheUnchainedMod;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.powers.AbstractChainPower;

public class ReinforcedLink extends AbstractCard {
    public static final String ID = "theUnchainedMod:ReinforcedLink";

    public ReinforcedLink() {
        super(ID, "Reinforced Link", TheUnchainedMod.makeCardPath("ReinforcedLink.png"), 1, "Gain !B! Block.",
                CardType.SKILL, TheUnchained.Enums.UNCHAINED_COLOR, CardRarity.UNCOMMON, CardTarget.SELF);
        baseBlock = 7;
    }

    @Override
    public void triggerOnGlowCheck() {
        glowColor = BLUE_BORDER_GLOW_COLOR.cpy();
        for (AbstractPower power : AbstractDungeon.player.powers) {
            Object[] v = {power};
            Patcher.insert(ReinforcedLink.class, "triggerOnGlowCheck", 5, this, new String[]{"power"}, v);
            power = (AbstractPower) v[0];
            if (power instanceof AbstractChainPower) glowColor = Color.GOLD.cpy();
        }
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new GainBlockAction(p, block));
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeBlock(3);
        }
    }
}
