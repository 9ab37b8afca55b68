/*
 * A thrown potion that needs a target. An ordinary target gets 10 × potency damage and then Burn
 * of potency through the action queue. A CharacterEntity instead gets IgnitionPower of 3 × potency
 * and Burn of potency added directly, and only when Vars.MultiCheck() is true. initializeData
 * derives potency and writes the same figures into the description, and both it and the
 * constructor rebuild three tooltips from the localized strings.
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
import velbezo.powers.custompowers.IgnitionPower;
import velbezo.util.variables.Vars;

import skulmod.powers.custompowers.Burn;

import spireTogether.monsters.CharacterEntity;

public class IgnitionFlask extends CustomPotion {
    public static final String POTION_ID = VelbeZoMod.makeID("IgnitionFlask");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    public IgnitionFlask() {
        super(NAME, POTION_ID, PotionRarity.COMMON, PotionSize.BOTTLE, PotionColor.WHITE);
        isThrown = true;
        targetRequired = true;
        labOutlineColor = Color.BLACK.cpy();
        // The base tips are replaced by the potion's own tip plus two tips taken from DESCRIPTIONS
        // entries 3 to 6, in the order initializeData repeats.
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));

    }
    public void initializeData() {
        potency = getPotency();
        // DESCRIPTIONS needs at least eight entries, since entries 3 to 6 are tip titles and
        // bodies. At potency 1 the numbers read 10, 3 and 1.
        description = potionStrings.DESCRIPTIONS[0] + (potency * 10) + potionStrings.DESCRIPTIONS[1] + (potency * 3) + DESCRIPTIONS[2] + (potency) + DESCRIPTIONS[7];
        // The tips are rebuilt here because the first tip holds the description string as it was
        // when that tip was created.
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));
    }

    @Override
    public void use(AbstractCreature target) {
        // A CharacterEntity skips the damage and gets both powers through addPower, not the action
        // queue. If Vars.MultiCheck() is false, that target is left untouched.
        if(target instanceof CharacterEntity) {
            if(Vars.MultiCheck()) {
                CharacterEntity m = (CharacterEntity) target;
                m.addPower(new IgnitionPower(m, potency * 3));
                m.addPower(new Burn(m, potency));
            }
        }
        else {
            // Both actions go to the bottom of the queue, so the hit lands before Burn. At potency
            // 1 this is 10 THORNS damage from the player.
            addToBot(new DamageAction(target, new DamageInfo(AbstractDungeon.player, potency * 10, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
            addToBot(new ApplyPowerAction(target, AbstractDungeon.player, new Burn(target, potency)));
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new IgnitionFlask();
    }

    /**
     * Ignores the ascension level, so at base potency every amount above equals its multiplier.
     */
    @Override
    public int getPotency(int ascensionLevel) {
        return 1;
    }
}
