package velbezo.powers.custompowers.skulls;

import com.megacrit.cardcrawl.screens.CardChoice;
import host.ConsoleHost;

/** A swap requested by another player (msg 2 SkulSwap), answered by choosing one of the project's skulls by its name. */
final class Swap {
    static void to(String skull) {
        ConsoleHost.run("msg", "2", "SkulSwap");
        int i = 0;
        while (!CardChoice.pending.options.get(i).cardID.equals("velbezo:" + skull)) i++;
        ConsoleHost.run("choose", String.valueOf(i));
    }
}
