/*
 * Runs after AbstractPotion.initializeImage and gives this mod's potions their own art. The size
 * enum of each potion is compared with four custom values. On a match, all five textures
 * (container, liquid, hybrid, spots and outline) are replaced with files from that potion's
 * folder. Potions of any other size keep the textures the base method loaded. The same folders are
 * used by the flash-effect patch, so the bottle and its flash match.
 */
package bradaVex.patches;

import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import bradaVex.BradaVex;

@SpirePatch(
        clz = AbstractPotion.class,
        method = "initializeImage",
        requiredModId = "TheUnchainedMod", optional = true
)
public class CustomPotionAssets {
    private static final Logger logger = LogManager.getLogger(CustomPotionAssets.class.getName());

    @SpirePostfixPatch
    public static void checkForCustomSizes(AbstractPotion potion,
                                              @ByRef Texture[] ___containerImg,
                                              @ByRef Texture[] ___liquidImg,
                                              @ByRef Texture[] ___hybridImg,
                                              @ByRef Texture[] ___spotsImg,
                                              @ByRef Texture[] ___outlineImg) {
            // The size enum identifies the potion's art. Each custom value maps to one folder,
            // here arcaneGrenade.
            if (potion.size == CustomPotionEnums.ARCANE_GRENADE) {
                // The container texture is loaded from body.png. The other four textures use files
                // of the same name.
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/spots.png"));
                ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("arcaneGrenade/outline.png"));
            }
            else if (potion.size == CustomPotionEnums.SINGULARITY_POTION) {
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/spots.png"));
                ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("singularityPotion/outline.png"));
            }
            else if (potion.size == CustomPotionEnums.STRONG_PERFUME) {
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/spots.png"));
                ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("strongPerfume/outline.png"));
            }
            else if (potion.size == CustomPotionEnums.CHAIN_HEX) {
                ___containerImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/body.png"));
                ___liquidImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/liquid.png"));
                ___hybridImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/hybrid.png"));
                ___spotsImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/spots.png"));
                ___outlineImg[0] = ImageMaster.loadImage(BradaVex.makePotionPath("chainHex/outline.png"));
            }
    }
}
