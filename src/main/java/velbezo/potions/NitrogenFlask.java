/*
 * A thrown potion that needs a target. An ordinary target gets 10 × potency damage and then Frozen
 * of 4 × potency, both queued. A CharacterEntity gets NitrogenPower of 3 × potency and Frozen of 4
 * × potency through its own addPower when Vars.MultiCheck() is true. initializeData sets potency
 * and the matching description, then rebuilds the three tooltips built in the constructor.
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
import velbezo.powers.custompowers.NitrogenPower;
import velbezo.util.variables.Vars;

import skulmod.powers.custompowers.Frozen;

import spireTogether.monsters.CharacterEntity;

public class NitrogenFlask extends CustomPotion {
    public static final String POTION_ID = VelbeZoMod.makeID("NitrogenFlask");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    public NitrogenFlask() {
        super(NAME, POTION_ID, PotionRarity.COMMON, PotionSize.BOTTLE, PotionColor.WHITE);
        isThrown = true;
        targetRequired = true;
        labOutlineColor = Color.BLACK.cpy();
        // Tip order is fixed: the potion's own tip comes first, then two keyword tips from
        // DESCRIPTIONS entries 3 to 6.
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));

    }
    public void initializeData() {
        potency = getPotency();
        // Built from four localized fragments with three numbers between them; at potency 1 it
        // reads 10, 3 and 4.
        description = potionStrings.DESCRIPTIONS[0] + (potency * 10) + potionStrings.DESCRIPTIONS[1] + (potency * 3) + DESCRIPTIONS[2] + (potency * 4) + DESCRIPTIONS[7];
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[3], potionStrings.DESCRIPTIONS[4]));
        tips.add(new PowerTip(potionStrings.DESCRIPTIONS[5], potionStrings.DESCRIPTIONS[6]));
    }

    @Override
    public void use(AbstractCreature target) {
        // For a CharacterEntity the damage step is skipped entirely, and nothing is applied if
        // Vars.MultiCheck() returns false.
        if(target instanceof CharacterEntity) {
            if(Vars.MultiCheck()) {
                CharacterEntity m = (CharacterEntity) target;
                m.addPower(new NitrogenPower(m, potency * 3));
                m.addPower(new Frozen(m, potency * 4));
            }
        }
        else {
            // The DamageInfo is sourced from the player and typed THORNS. Queuing with addToBot
            // keeps it ahead of the Frozen application.
            addToBot(new DamageAction(target, new DamageInfo(AbstractDungeon.player, potency * 10, DamageInfo.DamageType.THORNS), AbstractGameAction.AttackEffect.FIRE));
            addToBot(new ApplyPowerAction(target, AbstractDungeon.player, new Frozen(target, potency * 4)));
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new NitrogenFlask();
    }

    @Override
    public int getPotency(int ascensionLevel) {
        return 1;
    }
}
