/*
 * Runs after the FlashPotionEffect constructor so that the flash shown for one of this mod's
 * potions uses that potion's art. It checks the same four size enums as the potion image patch and
 * replaces four textures (container, liquid, hybrid and spots) with files from the same per-potion
 * folders. No outline is captured for the flash. For other potions, the textures set by the
 * constructor are left as they are.
 */
package bradaVex.patches;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.vfx.FlashPotionEffect;

import bradaVex.BradaVex;

@SpirePatch(
        clz = FlashPotionEffect.class,
        method = SpirePatch.CONSTRUCTOR,
        requiredModId = "TheUnchainedMod", optional = true
)
public class CustomPotionsFlashPatch {
    @SpirePostfixPatch
    public static void addCustomEnumsToSwitchStatement(FlashPotionEffect fPE, AbstractPotion p,
                                                       @ByRef Texture[] ___containerImg,
                                                       @ByRef Texture[] ___liquidImg,
                                                       @ByRef Texture[] ___hybridImg,
                                                       @ByRef Texture[] ___spotsImg) {
        // If the potion is one of ours, replace the flash textures with its own images.
        // p.size is the value of said potion's size enum.
        if (p.size == CustomPotionEnums.ARCANE_GRENADE) {
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/spots.png"));
        }
        else if (p.size == CustomPotionEnums.SINGULARITY_POTION) {
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/spots.png"));
        }
        else if (p.size == CustomPotionEnums.STRONG_PERFUME) {
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/spots.png"));
        }
        else if (p.size == CustomPotionEnums.CHAIN_HEX) {
            ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/body.png"));
            ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/liquid.png"));
            ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/hybrid.png"));
            ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/spots.png"));
        }
    }
}
