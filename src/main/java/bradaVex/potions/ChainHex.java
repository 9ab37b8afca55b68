package bradaVex.potions;

import basemod.abstracts.CustomPotion;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.powers.AbstractChainPower;

import bradaVex.BradaVex;
import bradaVex.patches.CustomPotionEnums;
import bradaVex.powers.AbstractMultiplayerChainPower;

/**
 * Finishes every chain power of the player, then tells the other players to do the same
 * (MessageReceiver).
 */
public class ChainHex extends CustomPotion {
    public static final String POTION_ID = BradaVex.makeID("ChainHex");
    private static final PotionStrings potionStrings = CardCrawlGame.languagePack.getPotionString(POTION_ID);
    public static final String NAME = potionStrings.NAME;
    public static final String[] DESCRIPTIONS = potionStrings.DESCRIPTIONS;

    /**
     * Message key sent over P2P when the potion is used.
     */
    public static String ChainHexFinishedChainAction = "ChainHexFinishedChainAction";

    public ChainHex() {
        super(NAME, POTION_ID, PotionRarity.COMMON, CustomPotionEnums.CHAIN_HEX, PotionColor.WHITE);
    }

    public void initializeData() {
        potency = getPotency();
        description = DESCRIPTIONS[0];
        tips.clear();
        tips.add(new PowerTip(this.name, this.description));
    }

    @Override
    public void use(AbstractCreature target) {
        // A copy is iterated, since finishing a chain may remove it from the list.
        for (AbstractPower power : new ArrayList<>(AbstractDungeon.player.powers)) {
            if (power instanceof AbstractChainPower) {
                ((AbstractChainPower) power).finishMe();
            } else if (power instanceof AbstractMultiplayerChainPower) {
                ((AbstractMultiplayerChainPower) power).finishMe();
            }
        }
        if (SpireTogetherMod.isConnected) {
            P2PManager.SendData(ChainHexFinishedChainAction);
        }
    }

    @Override
    public CustomPotion makeCopy() {
        return new ChainHex();
    }

    @Override
    public int getPotency(int ascensionLevel) {
        // Nothing here scales with potency.
        return 1;
    }
}
