/*
 * A thrown potion that needs a target. An ordinary target is queued 10 × potency damage and then
 * the game's PoisonPower of 3 × potency from the player. A CharacterEntity gets PollutionPower of
 * potency and the same poison through addPower when Vars.MultiCheck() is true. initializeData
 * fills the description with these numbers and rebuilds the tooltips in the same shape as the
 * constructor.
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
import com.megacrit.cardcrawl.powers.PoisonPower;

import velbezo.VelbeZoMod;
import velbezo.powers.custompowers.PollutionPower;
import velbezo.util.variables.Vars;

import spireTogether.monsters.CharacterEntity;

public class PollutantFlask extends CustomPotion {
    public static final String POTION_ID = VelbeZoMod.makeID("PollutantFlask");
    /**
     * Loaded at class initialization. NAME, DESCRIPTIONS and every tip depend on the language pack
     * holding this POTION_ID.
     */
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    public PollutantFlask() {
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
        // At potency 1 this reads 10, 1 and 3: the damage, PollutionPower and poison amounts that
        // use() passes.
        description = potionStrings.DESCRIPTIONS[0] + (potency * 10) + potionStrings.DESCRIPTIONS[1] + (potency) + DESCRIPTIONS[2] + (potency * 3) + DESCRIPTIONS[7];
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));
    }

    @Override
    public void use(AbstractCreature target) {
        // Only this branch applies PollutionPower. It does so without going through the action
        // queue, and only if Vars.MultiCheck() is true.
        if(target instanceof CharacterEntity) {
            if(Vars.MultiCheck()) {
                CharacterEntity m = (CharacterEntity) target;
                m.addPower(new PollutionPower(m, potency));
                m.addPower(new PoisonPower(m, AbstractDungeon.player, potency * 3));
            }
        }
        else {
            addToBot(new DamageAction(target, new DamageInfo(AbstractDungeon.player, potency * 10, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
            // Queued after the damage, so poison is applied once the hit has resolved; that is 3
            // stacks at potency 1.
            addToBot(new ApplyPowerAction(target, AbstractDungeon.player, new PoisonPower(target, AbstractDungeon.player, potency * 3)));
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new PollutantFlask();
    }

    @Override
    public int getPotency(int ascensionLevel) {
        return 1;
    }
}
