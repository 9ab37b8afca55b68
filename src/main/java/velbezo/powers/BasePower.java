package velbezo.powers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.localization.PowerStrings;
import com.megacrit.cardcrawl.powers.AbstractPower;

import velbezo.util.TextureLoader;

/**
 * Shared setup for the mod's powers: strings from the power ID, icons named after the class, and
 * the first description.
 */
public abstract class BasePower extends AbstractPower {
    protected String[] DESCRIPTIONS;
    /**
     * Starts as the owner; subclasses that track another source set it themselves.
     */
    protected AbstractCreature source;

    public BasePower(String id, PowerType type, boolean isTurnBased, AbstractCreature owner, int amount) {
        PowerStrings powerStrings = CardCrawlGame.languagePack.getPowerStrings(id);
        this.ID = id;
        this.name = powerStrings.NAME;
        this.DESCRIPTIONS = powerStrings.DESCRIPTIONS;

        this.type = type;
        this.isTurnBased = isTurnBased;
        this.owner = owner;
        this.source = owner;
        this.amount = amount;

        // A missing image leaves its region null.
        String imageName = getClass().getSimpleName();
        Texture tex32 = TextureLoader.getTexture("velbezo/powers/" + imageName + ".png");
        Texture tex84 = TextureLoader.getTexture("velbezo/powers/large/" + imageName + ".png");
        if (tex32 != null) {
            this.region48 = new TextureAtlas.AtlasRegion(tex32, 0, 0, 32, 32);
        }
        if (tex84 != null) {
            this.region128 = new TextureAtlas.AtlasRegion(tex84, 0, 0, 84, 84);
        }

        updateDescription();
    }
}
