// Stand-in for the skull character mod: its cached texture loader.
package skulmod.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class TextureLoader {
    private static final HashMap<String, Texture> textures = new HashMap<>();

    public static Texture getTexture(String path) {
        Texture t = textures.get(path);
        if (t == null) {
            try {
                t = new Texture(Gdx.files.classpath(path));
            } catch (RuntimeException e) {
                return null;
            }
            textures.put(path, t);
        }
        return t;
    }
}
