// Stand-in for the library basemod: base of a mod's orbs; sets the amounts, then lets the orb describe itself.
package basemod.abstracts;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.orbs.AbstractOrb;

public abstract class CustomOrb extends AbstractOrb {
    protected String imgPath;

    public CustomOrb(String ID, String NAME, int basePassiveAmount, int baseEvokeAmount, String passiveDescription,
                     String evokeDescription, String imgPath) {
        this.ID = ID;
        this.basePassiveAmount = basePassiveAmount;
        this.passiveAmount = basePassiveAmount;
        this.baseEvokeAmount = baseEvokeAmount;
        this.evokeAmount = baseEvokeAmount;
        this.imgPath = imgPath;
        updateDescription();
    }

    public void render(SpriteBatch sb) {
        renderText(sb);
    }
}
