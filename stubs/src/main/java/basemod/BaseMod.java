// Stand-in for the library basemod: the mods' subscribers, their strings and keywords, and the card, relic and potion registries.
package basemod;

import basemod.helpers.RelicType;
import basemod.interfaces.EditCardsSubscriber;
import basemod.interfaces.EditKeywordsSubscriber;
import basemod.interfaces.EditRelicsSubscriber;
import basemod.interfaces.EditStringsSubscriber;
import basemod.interfaces.OnPlayerTurnStartSubscriber;
import basemod.interfaces.PostInitializeSubscriber;
import basemod.interfaces.PostPotionUseSubscriber;
import com.badlogic.gdx.graphics.Color;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BaseMod {
    private static final List<Object> subscribers = new ArrayList<>();
    private static final Map<String, String> keywordProper = new HashMap<>();
    private static final Map<String, String> keywordDescription = new HashMap<>();
    private static final Map<String, AbstractCard> cards = new LinkedHashMap<>();
    private static final Map<String, AbstractRelic> relics = new LinkedHashMap<>();
    private static final Map<String, Class<? extends AbstractPotion>> potions = new LinkedHashMap<>();

    /**
     * Accepts any object here, where BaseMod takes only an ISubscriber.
     */
    public static void subscribe(Object subscriber) {
        subscribers.add(subscriber);
    }

    /**
     * Fires the five start-up hooks back to back in one call; BaseMod fires them from separate
     * points of the game's own start-up.
     */
    public static void publishGameStart() {
        publish(EditStringsSubscriber.class, EditStringsSubscriber::receiveEditStrings);
        publish(EditKeywordsSubscriber.class, EditKeywordsSubscriber::receiveEditKeywords);
        publish(EditCardsSubscriber.class, EditCardsSubscriber::receiveEditCards);
        publish(EditRelicsSubscriber.class, EditRelicsSubscriber::receiveEditRelics);
        publish(PostInitializeSubscriber.class, PostInitializeSubscriber::receivePostInitialize);
    }

    public static void publishPostPotionUse(AbstractPotion potion) {
        publish(PostPotionUseSubscriber.class, s -> s.receivePostPotionUse(potion));
    }

    public static void publishOnPlayerTurnStart() {
        publish(OnPlayerTurnStartSubscriber.class, OnPlayerTurnStartSubscriber::receiveOnPlayerTurnStart);
    }

    private static <T> void publish(Class<T> type, Consumer<T> call) {
        for (Object s : new ArrayList<>(subscribers)) if (type.isInstance(s)) call.accept(type.cast(s));
    }

    public static void loadCustomStringsFile(Class<?> stringType, String resourcePath) {
        load(stringType, resourcePath);
    }

    private static <T> void load(Class<T> type, String path) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = BaseMod.class.getClassLoader();
        String p = path.startsWith("/") ? path.substring(1) : path;
        try (InputStream in = cl.getResourceAsStream(p)) {
            if (in == null) throw new IllegalArgumentException("no strings file " + path);
            Map<String, T> map = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    TypeToken.getParameterized(Map.class, String.class, type).getType());
            CardCrawlGame.languagePack.put(type, map);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Found under modId:proper and under modId:name for each of its names.
    public static void addKeyword(String modId, String proper, String[] names, String description) {
        for (int i = -1; i < names.length; i++) {
            String key = modId + ":" + (i < 0 ? proper : names[i]);
            keywordProper.put(key, proper);
            keywordDescription.put(key, description);
        }
    }

    public static String getKeywordProper(String id) {
        return keywordProper.get(id);
    }

    public static String getKeywordDescription(String id) {
        return keywordDescription.get(id);
    }

    public static void addCard(AbstractCard card) {
        cards.put(card.cardID, card);
    }

    /**
     * The relic type is ignored here, where BaseMod uses it to put the relic into the shared or a
     * character's pool.
     */
    public static void addRelic(AbstractRelic relic, RelicType type) {
        relics.put(relic.relicId, relic);
    }

    /**
     * The three colours are ignored here, where BaseMod keeps them to draw the potion.
     */
    public static void addPotion(Class potionClass, Color liquidColor, Color hybridColor, Color spotsColor, String potionID) {
        potions.put(potionID, potionClass.asSubclass(AbstractPotion.class));
    }

    public static AbstractCard getCard(String id) {
        AbstractCard c = cards.get(id);
        return c == null ? null : c.makeCopy();
    }

    public static AbstractRelic getRelic(String id) {
        AbstractRelic r = relics.get(id);
        return r == null ? null : r.makeCopy();
    }

    public static AbstractPotion getPotion(String id) {
        Class<? extends AbstractPotion> c = potions.get(id);
        if (c == null) return null;
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList<String> cardIds() {
        return new ArrayList<>(cards.keySet());
    }

    public static ArrayList<String> relicIds() {
        return new ArrayList<>(relics.keySet());
    }

    public static ArrayList<String> potionIds() {
        return new ArrayList<>(potions.keySet());
    }
}
