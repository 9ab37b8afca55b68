/*
 * Starts the bradaVex mod and gives the rest of its code ids, resource paths and power icons.
 * ModTheSpire calls initialize, and the new instance subscribes to BaseMod's hooks and registers a
 * MessageReceiver with SpireTogetherMod for messages from other players. BaseMod then calls back
 * to load the English string files, add six cards and two shared relics, and, after
 * initialisation, add the ChainHex potion. The static helpers build every id and image path from
 * MOD_ID, and loadPowerIcon turns a file under makePowerPath into a power's two icon regions.
 */
package bradaVex;

import basemod.BaseMod;
import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.PostInitializeSubscriber;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.localization.UIStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import spireTogether.SpireTogetherMod;

import bradaVex.Network.MessageReceiver;
import bradaVex.cards.DemonicBargain;
import bradaVex.cards.DowsingChain;
import bradaVex.cards.Extension;
import bradaVex.cards.Rehearsal;
import bradaVex.cards.RoyalInfluence;
import bradaVex.cards.Showstopper;
import bradaVex.potions.ChainHex;
import bradaVex.relics.FriendshipBracelet;
import bradaVex.relics.MasochismIdol;

/**
 * ModTheSpire calls the static initialize of classes marked this way, and nothing is registered
 * until that call builds an instance.
 */
@SpireInitializer
public class BradaVex implements EditStringsSubscriber, EditCardsSubscriber, EditRelicsSubscriber,
        PostInitializeSubscriber {
    private static final String MOD_ID = "bradaVex";
    private static final String LOC_PATH = "bradaVex/localization/eng/";

    public BradaVex() {
        BaseMod.subscribe(this);
        SpireTogetherMod.subscribe(new MessageReceiver());
    }

    public static void initialize() {
        new BradaVex();
    }

    /**
     * Ids are the mod id, a colon and the text, so makeID("ChainHex") gives "bradaVex:ChainHex".
     */
    public static String makeID(String idText) {
        return MOD_ID + ":" + idText;
    }

    /**
     * Paths are relative to the resource root, so makeCardPath("Extension.png") gives
     * "bradaVex/images/cards/Extension.png".
     */
    public static String makeCardPath(String resourcePath) {
        return MOD_ID + "/images/cards/" + resourcePath;
    }

    public static String makePotionPath(String resourcePath) {
        return MOD_ID + "/images/potions/" + resourcePath;
    }

    public static String makeRelicPath(String resourcePath) {
        return MOD_ID + "/images/relics/" + resourcePath;
    }

    public static String makeRelicOutlinePath(String resourcePath) {
        return MOD_ID + "/images/relics/outline/" + resourcePath;
    }

    public static String makePowerPath(String resourcePath) {
        return MOD_ID + "/images/powers/" + resourcePath;
    }

    /**
     * Sets a power's icons from its image file. They stay unset when the image can't be loaded.
     */
    public static void loadPowerIcon(AbstractPower power, String file) {
        Texture tex = ImageMaster.loadImage(makePowerPath(file));
        if (tex != null) {
            // Both regions start at the texture's top-left corner. The large icon takes 84 by 84
            // pixels of the image and the small one takes 32 by 32 of the same image.
            power.region128 = new TextureAtlas.AtlasRegion(tex, 0, 0, 84, 84);
            power.region48 = new TextureAtlas.AtlasRegion(tex, 0, 0, 32, 32);
        }
    }

    @Override
    public void receiveEditStrings() {
        // The power classes read their PowerStrings through the language pack in static
        // initialisers, so these files must be loaded before such a class is first used.
        BaseMod.loadCustomStringsFile(CardStrings.class, LOC_PATH + "CardStrings.json");
        BaseMod.loadCustomStringsFile(PowerStrings.class, LOC_PATH + "PowerStrings.json");
        BaseMod.loadCustomStringsFile(RelicStrings.class, LOC_PATH + "RelicStrings.json");
        BaseMod.loadCustomStringsFile(PotionStrings.class, LOC_PATH + "PotionStrings.json");
        BaseMod.loadCustomStringsFile(UIStrings.class, LOC_PATH + "UIStrings.json");
    }

    @Override
    public void receiveEditCards() {
        // These cards are @AutoAdd.Ignore, so they exist only through these calls.
        BaseMod.addCard(new DemonicBargain());
        BaseMod.addCard(new DowsingChain());
        BaseMod.addCard(new Rehearsal());
        BaseMod.addCard(new Showstopper());
        BaseMod.addCard(new Extension());
        BaseMod.addCard(new RoyalInfluence());
    }

    @Override
    public void receiveEditRelics() {
        // SHARED puts the relic in the pool open to every character, not in one character's pool.
        BaseMod.addRelic(new FriendshipBracelet(), RelicType.SHARED);
        BaseMod.addRelic(new MasochismIdol(), RelicType.SHARED);
    }

    @Override
    public void receivePostInitialize() {
        // Reading ChainHex.POTION_ID initialises ChainHex, whose static fields fetch its
        // PotionStrings, so this call needs the strings that receiveEditStrings loaded. The three
        // nulls pass no liquid, hybrid or spots colour.
        BaseMod.addPotion(ChainHex.class, null, null, null, ChainHex.POTION_ID);
    }
}
