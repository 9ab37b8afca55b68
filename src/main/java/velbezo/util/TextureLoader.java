package velbezo.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

import velbezo.VelbeZoMod;

/**
 * Loads textures from the class path once and keeps them by path.
 */
public class TextureLoader {
    private static final HashMap<String, Texture> textures = new HashMap<>();

    /**
     * Returns null instead of throwing when the file is missing or the graphics are not started,
     * so a missing image never stops a class from loading.
     */
    public static Texture getTexture(String path) {
        Texture tex = textures.get(path);
        if (tex == null) {
            tex = loadTexture(path);
            if (tex != null) {
                textures.put(path, tex);
            }
        }
        return tex;
    }

    private static Texture loadTexture(String path) {
        if (Gdx.files == null) {
            return null;
        }
        FileHandle file = Gdx.files.classpath(path);
        if (!file.exists()) {
            VelbeZoMod.logger.info("Missing texture: " + path);
            return null;
        }
        try {
            return new Texture(file);
        } catch (RuntimeException e) {
            VelbeZoMod.logger.info("Could not load texture: " + path);
            return null;
        }
    }
}
