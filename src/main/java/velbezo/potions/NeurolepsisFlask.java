/*
 * A thrown potion that needs a target. An ordinary target is queued 10 × potency damage and then
 * StaticPower of 6 × potency, sourced from the player. A CharacterEntity instead gets
 * NeurolepsisPower of 2 × potency and the same StaticPower added directly when Vars.MultiCheck()
 * is true. initializeData writes those three figures into the description and rebuilds the
 * tooltips that the constructor also builds.
 */
package velbezo.potions;

import basemod.abstracts.CustomPotion;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.NeurolepsisPower;
import velbezo.powers.custompowers.StaticPower;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;

public class NeurolepsisFlask extends CustomPotion {
    public static final String POTION_ID = VelbeZoMod.makeID("NeurolepsisFlask");
    /**
     * Read once at class load, so the language pack must already hold POTION_ID. DESCRIPTIONS
     * needs at least eight entries for the description and tips.
     */
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    public NeurolepsisFlask() {
        super(NAME, POTION_ID, PotionRarity.COMMON, PotionSize.BOTTLE, PotionColor.WHITE);
        isThrown = true;
        targetRequired = true;
        labOutlineColor = Color.BLACK.cpy();
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));

    }
    public void initializeData() {
        potency = getPotency();
        // At potency 1 the numbers read 10, 2 and 6, matching the damage, NeurolepsisPower and
        // StaticPower amounts in use().
        description = potionStrings.DESCRIPTIONS[0] + (potency * 10) + potionStrings.DESCRIPTIONS[1] + (potency * 2) + DESCRIPTIONS[2] + (potency * 6) + DESCRIPTIONS[7];
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));
    }

    @Override
    public void use(AbstractCreature target) {
        // NeurolepsisPower reaches only CharacterEntity targets; ordinary targets get damage and
        // StaticPower instead.
        if(target instanceof CharacterEntity) {
            if(Vars.MultiCheck()) {
                CharacterEntity m = (CharacterEntity) target;
                m.addPower(new NeurolepsisPower(m, potency * 2));
                m.addPower(new StaticPower(m, AbstractDungeon.player, potency * 6));
            }
        }
        else {
            // Queued first, so the 10 damage at potency 1 resolves before StaticPower is applied.
            addToBot(new DamageAction(target, new DamageInfo(AbstractDungeon.player, potency * 10, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
            addToBot(new ApplyPowerAction(target, AbstractDungeon.player, new StaticPower(target, AbstractDungeon.player, potency * 6)));
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new NeurolepsisFlask();
    }

    @Override
    public int getPotency(int ascensionLevel) {
        return 1;
    }
}
