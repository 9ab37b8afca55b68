package bradaVex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.potions.AbstractPotion;

/**
 * The custom potion sizes. CustomPotionAssets and CustomPotionsFlashPatch map each one to its
 * image folder.
 */
public class CustomPotionEnums {
    @SpireEnum
    public static AbstractPotion.PotionSize ARCANE_GRENADE;
    @SpireEnum
    public static AbstractPotion.PotionSize SINGULARITY_POTION;
    @SpireEnum
    public static AbstractPotion.PotionSize STRONG_PERFUME;
    @SpireEnum
    public static AbstractPotion.PotionSize CHAIN_HEX;
}
