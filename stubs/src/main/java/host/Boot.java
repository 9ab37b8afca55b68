// Start of the game stand-in, shared by the console host and the tests: headless libGDX with a
// do-nothing GL, the patch loader, then the mods' start through BaseMod's subscribers.
package host;

import basemod.BaseMod;
import basemod.helpers.RelicType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.evacipated.cardcrawl.modthespire.Loader;
import com.megacrit.cardcrawl.cards.red.Cleave;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import skulmod.relics.HuntersGift;
import skulmod.util.CustomActions.SkullActions.GambleAction;
import spireTogether.SpireTogetherMod;

import java.lang.reflect.Proxy;

public class Boot {
    private static boolean started;

    public static synchronized void start() {
        if (started) return;
        started = true;
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> nothing(method.getReturnType()));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Loader.start();
        BaseMod.publishGameStart();
        BaseMod.addRelic(new HuntersGift(), RelicType.SHARED); // the skull mod registers its relic like the mods do
        BaseMod.addCard(new Cleave()); // one of the game's own cards, for `hand Cleave`
    }

    private static Object nothing(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == long.class) return 0L;
        if (t == double.class) return 0d;
        return null;
    }

    /** A new run for this character, alone until players are set. */
    public static void newRun(AbstractPlayer p) {
        start();
        AbstractDungeon.reset(p);
        GambleAction.gambles = 0;
        SpireTogetherMod.setPlayers(1);
    }
}
