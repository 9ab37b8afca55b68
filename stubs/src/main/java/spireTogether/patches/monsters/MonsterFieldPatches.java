// Stand-in for the multiplayer mod: the network id it keeps on each monster.
package spireTogether.patches.monsters;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;

public class MonsterFieldPatches {
    public static class MonsterFieldPatcher {
        public static SpireField<String> uniqueID = new SpireField<>(() -> null);
    }
}
