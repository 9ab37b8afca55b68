package fendeVel.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

/**
 * Loads each texture once from the class path. A missing file gives null instead of an error,
 * since callers load in static initialisers.
 */
public class TextureLoader {
    private static final HashMap<String, Texture> textures = new HashMap<>();

    public static Texture getTexture(String path) {
        if (!textures.containsKey(path)) {
            boolean found = Gdx.files != null && TextureLoader.class.getResource("/" + path) != null;
            textures.put(path, found ? new Texture(Gdx.files.classpath(path)) : null);
        }
        return textures.get(path);
    }
}
