/*
 * At the start of each combat, draws 3 cards and gains 2 energy, but only if Vars.PlayerFading()
 * returns true at that moment.
 */
package velbezo.relics;

import com.megacrit.cardcrawl.actions.common.DrawCardAction;
import com.megacrit.cardcrawl.actions.common.GainEnergyAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.VelbeZoMod;
import velbezo.util.variables.Vars;

public class RavenFeather extends BaseRelic {
    private static final String NAME = "RavenFeather";
    public static final String ID = VelbeZoMod.makeID(NAME);
    private static RelicStrings relicStrings = CardCrawlGame.languagePack.getRelicStrings(ID);
    private static final AbstractRelic.RelicTier RARITY = AbstractRelic.RelicTier.RARE;
    private static final AbstractRelic.LandingSound SOUND = AbstractRelic.LandingSound.MAGICAL;

    private static final int CardNum=3;
    private static final int EnergyNum=2;
    public RavenFeather() {
        super(ID, NAME, RARITY, SOUND);
        
    }

    @Override
    public void atBattleStart() {
        super.atBattleStart();
        if(Vars.PlayerFading())
        {
            // Both actions go to the bottom of the queue, so the draw and energy come after
            // anything already queued at battle start.
            addToBot(new DrawCardAction(CardNum));
            addToBot(new GainEnergyAction(EnergyNum));
        }
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public String getUpdatedDescription() {
        StringBuilder s=new StringBuilder(DESCRIPTIONS[0]);
        // One energy symbol per point of energy gained
        for(int Loop=EnergyNum;Loop>0;Loop--)
        {
            s.append(DESCRIPTIONS[1]);
        }
        // The text is built from the same constants the effect uses, so changing CardNum or
        // EnergyNum also changes the description. EnergyNum 2 gives two energy icons.
        s.append(DESCRIPTIONS[2]).append(CardNum).append(DESCRIPTIONS[3]);
        return s.toString();
    }
}
