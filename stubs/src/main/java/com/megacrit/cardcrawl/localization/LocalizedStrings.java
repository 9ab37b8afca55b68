// Stand-in for the card game: the language pack, one map of loaded strings per kind, keyed by id.
package com.megacrit.cardcrawl.localization;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Strings reach this stub only through put, while the game's class loads its JSON files for the
 * chosen language when it is built.
 */
public class LocalizedStrings {
    static final String MISSING = "[MISSING]";
    private final Map<Class<?>, Map<String, Object>> packs = new HashMap<>();

    static String[] missing() {
        String[] a = new String[12];
        Arrays.fill(a, MISSING);
        return a;
    }

    public <T> void put(Class<T> type, Map<String, T> entries) {
        packs.computeIfAbsent(type, k -> new HashMap<>()).putAll(entries);
    }

    private <T> T get(Class<T> type, String id) {
        Map<String, Object> m = packs.get(type);
        return m == null ? null : type.cast(m.get(id));
    }

    public CardStrings getCardStrings(String id) {
        CardStrings s = get(CardStrings.class, id);
        return s != null ? s : CardStrings.getMockCardString();
    }

    public PowerStrings getPowerStrings(String id) {
        PowerStrings s = get(PowerStrings.class, id);
        if (s == null) {
            s = new PowerStrings();
            s.NAME = MISSING;
            s.DESCRIPTIONS = missing();
        }
        return s;
    }

    public RelicStrings getRelicStrings(String id) {
        RelicStrings s = get(RelicStrings.class, id);
        if (s == null) {
            s = new RelicStrings();
            s.NAME = s.FLAVOR = MISSING;
            s.DESCRIPTIONS = missing();
        }
        return s;
    }

    public PotionStrings getPotionString(String id) {
        PotionStrings s = get(PotionStrings.class, id);
        if (s == null) {
            s = new PotionStrings();
            s.NAME = MISSING;
            s.DESCRIPTIONS = missing();
        }
        return s;
    }

    public OrbStrings getOrbString(String id) {
        OrbStrings s = get(OrbStrings.class, id);
        if (s == null) {
            s = new OrbStrings();
            s.NAME = MISSING;
            s.DESCRIPTION = missing();
        }
        return s;
    }

    public MonsterStrings getMonsterStrings(String id) {
        MonsterStrings s = get(MonsterStrings.class, id);
        if (s == null) {
            s = new MonsterStrings();
            s.NAME = MISSING;
            s.MOVES = missing();
            s.DIALOG = missing();
        }
        return s;
    }

    public UIStrings getUIString(String id) {
        return get(UIStrings.class, id);
    }
}
