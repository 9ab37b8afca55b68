// Stand-in for the card game: loads an image from the class path, or gives null when it is missing.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class ImageMaster {
    public static Texture loadImage(String path) {
        if (path == null || Gdx.files == null || ImageMaster.class.getResource("/" + path) == null) return null;
        return new Texture(Gdx.files.classpath(path));
    }
}
