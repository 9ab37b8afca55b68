// Stand-in for the library dLib: per-mod action queues that run in and out of combat.
package dLib.util;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.screens.CardChoice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PersistentActionManager {
    private static final Map<String, PersistentActionManager> managers = new LinkedHashMap<>();
    private final ArrayList<AbstractGameAction> queue = new ArrayList<>();

    public static PersistentActionManager get(String modId) {
        return managers.computeIfAbsent(modId, k -> new PersistentActionManager());
    }

    public void addToBottom(AbstractGameAction action) {
        queue.add(action);
    }

    // Runs every queue until all are empty or a card choice waits for the player.
    public static void runAll() {
        for (boolean ran = true; ran; ) {
            ran = false;
            for (PersistentActionManager m : new ArrayList<>(managers.values())) {
                while (!m.queue.isEmpty() && CardChoice.pending == null) {
                    AbstractGameAction a = m.queue.get(0);
                    a.update();
                    if (a.isDone) m.queue.remove(a);
                    ran = true;
                }
            }
        }
    }
}
