/*
 * An uncommon multiplayer relic with a magical landing sound. Its own code supplies only its
 * image, its outline and its first description string.
 */
package bradaVex.relics;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import spireTogether.relics.CustomMultiplayerRelic;

import bradaVex.BradaVex;

/**
 * FriendshipBraceletEffectPatch gives a random player the effect of each chain that finishes.
 */
public class FriendshipBracelet extends CustomMultiplayerRelic {
    public static final String ID = BradaVex.makeID("FriendshipBracelet");
    /**
     * Both textures are loaded once, when the class is initialised, and every instance shares
     * them.
     */
    private static final Texture IMG = ImageMaster.loadImage(BradaVex.makeRelicPath("FriendshipBracelet.png"));
    private static final Texture OUTLINE = ImageMaster.loadImage(BradaVex.makeRelicOutlinePath("FriendshipBracelet.png"));

    public FriendshipBracelet() {
        super(ID, IMG, OUTLINE, RelicTier.UNCOMMON, LandingSound.MAGICAL);
    }

    @Override
    public String getUpdatedDescription() {
        return this.DESCRIPTIONS[0];
    }
}
