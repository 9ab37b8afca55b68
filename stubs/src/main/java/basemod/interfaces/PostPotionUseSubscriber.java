// Stand-in for the library basemod: a subscriber called after the player uses a potion.
package basemod.interfaces;

import com.megacrit.cardcrawl.potions.AbstractPotion;

public interface PostPotionUseSubscriber {
    void receivePostPotionUse(AbstractPotion potion);
}
