/*
 * Holds the Shogun mark texture, loaded once when this class initialises; it is null if the image
 * is missing.
 */
package velbezo.util.vfx;

import com.badlogic.gdx.graphics.Texture;

import velbezo.util.TextureLoader;

public class SkulTex {
    public static Texture ShogunMark = TextureLoader.getTexture("velbezo/vfx/ShogunMark.png");
}
