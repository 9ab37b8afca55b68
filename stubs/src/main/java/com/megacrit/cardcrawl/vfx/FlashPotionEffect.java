// Stand-in for the card game: the flash of a used potion (nothing is shown; its images stay unloaded).
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.potions.AbstractPotion;

public class FlashPotionEffect extends AbstractGameEffect {
    private Texture containerImg, liquidImg, hybridImg, spotsImg;

    public FlashPotionEffect(AbstractPotion p) {
        Patcher.postfix(FlashPotionEffect.class, "<ctor>", this, null, new String[]{"p"}, new Object[]{p});
    }
}
