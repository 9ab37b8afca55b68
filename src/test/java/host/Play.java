package host;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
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
}
