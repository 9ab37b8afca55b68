package host;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.screens.CardChoice;
import org.junit.jupiter.api.BeforeEach;
import skulmod.character.LittleBone;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

/** Base of the tests: a new run as the skull character, played through the console host's commands. */
public abstract class Play {
    @BeforeEach
    void newRun() {
        Boot.newRun(new LittleBone());
    }

    /** Runs console lines such as "monster Louse 20" and returns the state after the last. */
    protected static String run(String... lines) {
        String out = null;
        for (String line : lines) out = ConsoleHost.run(line.split(" "));
        return out;
    }

    protected static AbstractPlayer p() {
        return AbstractDungeon.player;
    }

    protected static AbstractMonster m(int i) {
        return AbstractDungeon.getMonsters().monsters.get(i);
    }

    protected static P2PPlayer other(int id) {
        return P2PManager.GetPlayer(id);
    }

    /** The player's power of that id: its amount, or -1 when it is not held. */
    protected static int power(String id) {
        return p().hasPower(id) ? p().getPower(id).amount : -1;
    }

    /** Chooses the offered card whose id ends with ":NAME". */
    protected static String choose(String name) {
        int i = 0;
        while (!CardChoice.pending.options.get(i).cardID.endsWith(":" + name)) i++;
        return run("choose " + i);
    }

    /** A skull swap another player asks for (msg 2 SkulSwap), answered with the skull NAME. */
    protected static String swapTo(String skull) {
        run("msg 2 SkulSwap");
        return choose(skull);
    }
}
