/*
 * A rare multiplayer relic with a heavy landing sound. Its own code supplies only its image, its
 * outline and its first description string.
 */
package bradaVex.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import spireTogether.relics.CustomMultiplayerRelic;

import bradaVex.BradaVex;

/**
 * MasochismIdolPatch lets the relay of each holder absorb damage the local player takes.
 */
public class MasochismIdol extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID("MasochismIdol");
    /**
     * Both textures are loaded once, when the class is initialised, and every instance shares
     * them.
     */
    private static final Texture IMG = ImageMaster.loadImage(BradaVex.makeRelicPath("MasochismIdol.png"));
    private static final Texture OUTLINE = ImageMaster.loadImage(BradaVex.makeRelicOutlinePath("MasochismIdol.png"));

    public MasochismIdol() {
        super(ID, IMG, OUTLINE, RelicTier.RARE, LandingSound.HEAVY);
    }

    @Override
    public String getUpdatedDescription() {
        return this.DESCRIPTIONS[0];
    }
}
