package velbezo.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

import velbezo.util.TextureLoader;

/**
 * Loads the relic image and its outline from velbezo/relics/ by imageName, and copies any relic
 * through its no-argument constructor.
 */
public abstract class BaseRelic extends AbstractRelic {
    public BaseRelic(String id, String imageName, RelicTier tier, LandingSound sfx) {
        super(id, imageName, tier, sfx);
        img = TextureLoader.getTexture("velbezo/relics/" + imageName + ".png");
        outlineImg = TextureLoader.getTexture("velbezo/relics/outline/" + imageName + ".png");
    }

    @Override
    public AbstractRelic makeCopy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot copy relic " + relicId, e);
        }
    }
}
