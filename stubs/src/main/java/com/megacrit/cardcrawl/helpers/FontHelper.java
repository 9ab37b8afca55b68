// Stand-in for the card game: fonts and text drawing (nothing is drawn).
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FontHelper {
    public static BitmapFont cardEnergyFont_L;

    public static void renderFontCentered(SpriteBatch sb, BitmapFont font, String msg, float x, float y, Color c, float scale) {
    }
}
