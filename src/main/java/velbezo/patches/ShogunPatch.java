/*
 * Marks the monster with the highest HP during combat when the Samurai is present. A prefix on the
 * energy orb's render draws the ShogunMark texture above that monster each frame. The monster
 * found is kept in the static target between frames.
 */
package velbezo.patches;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;

import velbezo.VelbeZoMod;
import velbezo.util.CombatCheck;
import velbezo.util.variables.Vars;
import velbezo.util.vfx.SkulTex;

public class ShogunPatch {
    /**
     * Shared across frames: if the monster list is empty, the previous target stays and is drawn
     * only while it is neither dead nor escaped.
     */
    static AbstractMonster target = null;


    @SpirePatch(
        clz = EnergyPanel.class,
        method = "renderOrb",
        paramtypes = {"com.badlogic.gdx.graphics.g2d.SpriteBatch"}
    )
    public static class RenderPatch {
        public static void Prefix(EnergyPanel __instance, SpriteBatch sb) {
            if (!VelbeZoMod.HasSamurai) {
                return;
            }
            if (AbstractDungeon.player != null && CombatCheck.isInCombat()) {
                if (!AbstractDungeon.getMonsters().monsters.isEmpty() && AbstractDungeon.getMonsters().monsters != null)
                    target = Vars.HighestHPMon();

                // The x position is the health bar centre minus half the texture height, and the y
                // position is one texture height above the top of the hitbox. For example, with cX
                // 500 and a 64-pixel texture, x is 468.
                if (target != null && !target.isDeadOrEscaped())
                    sb.draw(SkulTex.ShogunMark, target.healthHb.cX - SkulTex.ShogunMark.getHeight() / 2f, target.hb.y + target.hb.height + SkulTex.ShogunMark.getHeight());
            }
        }
    }


    @SpirePatch(
            clz = EnergyPanel.class,
            method = "update"
    )
    public static class UpdatePatch {
        public UpdatePatch () {}

        public static void Prefix() {

        }
    }

}
