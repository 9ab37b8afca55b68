/*
 * Starts the velbezo mod and holds combat state that its other classes share. ModTheSpire calls
 * initialize, and the instance subscribes to BaseMod and registers SkulAnalyzer with
 * SpireTogetherMod to handle network messages. BaseMod then calls back to load six string files,
 * read keywords from JSON, add 28 cards and four shared relics, and, after initialisation, add
 * four potions. During combat, each used potion's id goes to AlchemistPower and GenePower and, in
 * multiplayer, to the other players, and each player turn start sets the team draw count back to
 * zero.
 */
package velbezo;

import basemod.BaseMod;
import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.OnPlayerTurnStartSubscriber;
import basemod.interfaces.PostInitializeSubscriber;
import basemod.interfaces.PostPotionUseSubscriber;

import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.localization.MonsterStrings;
import com.megacrit.cardcrawl.localization.OrbStrings;
import com.megacrit.cardcrawl.localization.PotionStrings;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.localization.RelicStrings;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import velbezo.cards.generated.ArthurianLight;
import velbezo.cards.generated.Excalibur;
import velbezo.cards.generated.FullMoonSlash;
import velbezo.cards.generated.Presto;
import velbezo.cards.generated.SoulContract;
import velbezo.cards.generated.Vivian;
import velbezo.cards.generated.comradesystem.ComradeSystem;
import velbezo.cards.generated.comradesystem.IssueOrders;
import velbezo.cards.generated.comradesystem.ScoutArcher;
import velbezo.cards.generated.comradesystem.ScoutAssassin;
import velbezo.cards.generated.comradesystem.ScoutKnight;
import velbezo.cards.generated.comradesystem.ScoutRecruit;
import velbezo.cards.generated.flasks.Experimentation;
import velbezo.cards.generated.greattragedy.Burial;
import velbezo.cards.generated.greattragedy.Hamlet;
import velbezo.cards.generated.greattragedy.KingLear;
import velbezo.cards.generated.greattragedy.Macbeth;
import velbezo.cards.generated.greattragedy.Othello;
import velbezo.cards.power.CommanderForm;
import velbezo.cards.power.skulls.AlchemistSkull;
import velbezo.cards.power.skulls.CarleonRecruitSkull;
import velbezo.cards.power.skulls.GeneSkull;
import velbezo.cards.power.skulls.GraveDiggerSkull;
import velbezo.cards.power.skulls.GrimReaperSkull;
import velbezo.cards.power.skulls.LivingArmorSkull;
import velbezo.cards.power.skulls.MinotaurusSkull;
import velbezo.cards.power.skulls.SamuraiSkull;
import velbezo.cards.power.skulls.UnknownKingSkull;
import velbezo.potions.IgnitionFlask;
import velbezo.potions.NeurolepsisFlask;
import velbezo.potions.NitrogenFlask;
import velbezo.potions.PollutantFlask;
import velbezo.powers.custompowers.skulls.AlchemistPower;
import velbezo.powers.custompowers.skulls.GenePower;
import velbezo.relics.BerserkerGauntlet;
import velbezo.relics.RavenFeather;
import velbezo.relics.UnknownDarkness;
import velbezo.relics.VoodooDoll;
import velbezo.util.SkulNetworkMessages.SkulAnalyzer;
import velbezo.util.SkulNetworkMessages.SkulRequests;
import velbezo.util.variables.Vars;

import spireTogether.SpireTogetherMod;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.util.SpireHelp;

/**
 * ModTheSpire calls the static initialize of classes marked this way.
 */
@SpireInitializer
public class VelbeZoMod implements EditStringsSubscriber, EditKeywordsSubscriber, EditCardsSubscriber,
        EditRelicsSubscriber, PostInitializeSubscriber, PostPotionUseSubscriber, OnPlayerTurnStartSubscriber {
    /**
     * A public logger named after this class, for the mod's other classes to use.
     */
    public static Logger logger = LogManager.getLogger(VelbeZoMod.class.getName());
    private static final String MOD_ID = "velbezo";
    private static final String LOC_PATH = "velbezo/localization/eng/";

    // Set while remote gambles or a remote fortress resolve (SkulAnalyzer).
    public static boolean ChainedGamble = false;
    public static boolean ChainedFortress = false;
    /**
     * This is static, so every class reading it sees one shared count, and only the turn-start
     * hook here sets it back to zero.
     */
    public static int TeamDrawnThisTurn = 0;
    // Set while the Samurai skull is active: set by SamuraiSkull, cleared when SamuraiPower is removed.
    public static boolean HasSamurai = false;

    public VelbeZoMod() {
        BaseMod.subscribe(this);
        // Both subscriptions happen when initialize builds the instance. SkulAnalyzer then
        // receives this mod's network messages.
        SpireTogetherMod.subscribe(new SkulAnalyzer());
    }

    public static void initialize() {
        new VelbeZoMod();
    }

    /**
     * makeID("Presto") gives "velbezo:Presto".
     */
    public static String makeID(String idText) {
        return MOD_ID + ":" + idText;
    }

    @Override
    public void receiveEditStrings() {
        // Six string types are loaded, and each comes from its own JSON file under LOC_PATH.
        BaseMod.loadCustomStringsFile(CardStrings.class, LOC_PATH + "CardStrings.json");
        BaseMod.loadCustomStringsFile(PowerStrings.class, LOC_PATH + "PowerStrings.json");
        BaseMod.loadCustomStringsFile(RelicStrings.class, LOC_PATH + "RelicStrings.json");
        BaseMod.loadCustomStringsFile(PotionStrings.class, LOC_PATH + "PotionStrings.json");
        BaseMod.loadCustomStringsFile(OrbStrings.class, LOC_PATH + "OrbStrings.json");
        BaseMod.loadCustomStringsFile(MonsterStrings.class, LOC_PATH + "MonsterStrings.json");
    }

    @Override
    public void receiveEditKeywords() {
        // The leading slash makes the path start at the class-path root. If the file is absent,
        // getResourceAsStream gives null and building the reader throws.
        Reader r = new InputStreamReader(VelbeZoMod.class.getResourceAsStream("/" + LOC_PATH + "Keywords.json"),
                StandardCharsets.UTF_8);
        // Gson fills the fields by name, so the file needs a top-level "keywords" array whose
        // entries carry PROPER_NAME, NAMES and DESCRIPTION.
        KeywordFile file = new Gson().fromJson(r, KeywordFile.class);
        for (Keyword k : file.keywords) {
            // Each keyword is registered with the mod id, which puts it under this mod's prefix.
            BaseMod.addKeyword(MOD_ID, k.PROPER_NAME, k.NAMES, k.DESCRIPTION);
        }
    }

    @Override
    public void receiveEditCards() {
        // Each card is registered as a new instance. The 28 calls cover the generated cards, the
        // comrade-system, flask and great-tragedy groups, and nine skull cards.
        BaseMod.addCard(new CommanderForm());
        BaseMod.addCard(new ArthurianLight());
        BaseMod.addCard(new Excalibur());
        BaseMod.addCard(new FullMoonSlash());
        BaseMod.addCard(new Presto());
        BaseMod.addCard(new SoulContract());
        BaseMod.addCard(new Vivian());
        BaseMod.addCard(new ComradeSystem());
        BaseMod.addCard(new IssueOrders());
        BaseMod.addCard(new ScoutArcher());
        BaseMod.addCard(new ScoutAssassin());
        BaseMod.addCard(new ScoutKnight());
        BaseMod.addCard(new ScoutRecruit());
        BaseMod.addCard(new Experimentation());
        BaseMod.addCard(new Burial());
        BaseMod.addCard(new Hamlet());
        BaseMod.addCard(new KingLear());
        BaseMod.addCard(new Macbeth());
        BaseMod.addCard(new Othello());
        BaseMod.addCard(new AlchemistSkull());
        BaseMod.addCard(new CarleonRecruitSkull());
        BaseMod.addCard(new GeneSkull());
        BaseMod.addCard(new GraveDiggerSkull());
        BaseMod.addCard(new GrimReaperSkull());
        BaseMod.addCard(new LivingArmorSkull());
        BaseMod.addCard(new MinotaurusSkull());
        BaseMod.addCard(new SamuraiSkull());
        BaseMod.addCard(new UnknownKingSkull());
    }

    @Override
    public void receiveEditRelics() {
        // SHARED puts each relic in the pool open to every character.
        BaseMod.addRelic(new BerserkerGauntlet(), RelicType.SHARED);
        BaseMod.addRelic(new RavenFeather(), RelicType.SHARED);
        BaseMod.addRelic(new UnknownDarkness(), RelicType.SHARED);
        BaseMod.addRelic(new VoodooDoll(), RelicType.SHARED);
    }

    @Override
    public void receivePostInitialize() {
        // Each potion is registered by class and id. The three nulls pass no liquid, hybrid or
        // spots colour.
        BaseMod.addPotion(IgnitionFlask.class, null, null, null, IgnitionFlask.POTION_ID);
        BaseMod.addPotion(NitrogenFlask.class, null, null, null, NitrogenFlask.POTION_ID);
        BaseMod.addPotion(NeurolepsisFlask.class, null, null, null, NeurolepsisFlask.POTION_ID);
        BaseMod.addPotion(PollutantFlask.class, null, null, null, PollutantFlask.POTION_ID);
    }

    // A used potion raises the Alchemist and Gene skulls; the other players hear of it.
    @Override
    public void receivePostPotionUse(AbstractPotion potion) {
        AlchemistPower.PotionBuff(potion.ID);
        GenePower.PotionBuff(potion.ID);
        // The local calls above run every time, while the send happens only when Vars.MultiCheck()
        // is true.
        if (Vars.MultiCheck()) {
            // Each player returned gets its own message, which SkulRequests.UsedPotionMsg builds
            // from the potion id.
            for (P2PPlayer player : SpireHelp.Multiplayer.Players.GetPlayers(true, true)) {
                player.SendData(SkulRequests.UsedPotionMsg(potion.ID));
            }
        }
    }

    // The team's draws are counted per turn, whatever skull is held, so the total starts over
    // before this turn's draw.
    @Override
    public void receiveOnPlayerTurnStart() {
        TeamDrawnThisTurn = 0;
    }

    // Shape of Keywords.json.
    private static class KeywordFile {
        /**
         * The field name must match the JSON key "keywords", and if the key is absent the field
         * stays null.
         */
        Keyword[] keywords;
    }

    private static class Keyword {
        /**
         * The upper-case field names match the JSON keys exactly, because Gson maps each key to
         * the field of the same name.
         */
        String PROPER_NAME;
        String[] NAMES;
        String DESCRIPTION;
    }
}
