// Stand-in for the multiplayer mod: the body of a lobby member as an ally creature (not in the room's monsters).
package spireTogether.monsters;

import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.AbstractStance;
import com.megacrit.cardcrawl.stances.NeutralStance;
import spireTogether.network.P2P.P2PPlayer;

import java.util.ArrayList;

public class CharacterEntity extends AbstractMonster {
    public Integer playerID;
    public AbstractStance stance = new NeutralStance();
    public ArrayList<AbstractPotion> potions = new ArrayList<>();
    private final P2PPlayer player;

    public CharacterEntity(P2PPlayer p) {
        super(p.username, "CharacterEntity", 50, 0.0F, 0.0F, 120.0F, 160.0F, null, 0.0F, 0.0F);
        playerID = p.id;
        player = p;
    }

    /** A power given to another player's body goes to that player. */
    @Override
    public void addPower(AbstractPower power) {
        player.addPower(power);
    }

    public void addPotion(AbstractPotion potion) {
        potions.add(potion);
    }

    @Override
    public void takeTurn() {
    }

    @Override
    protected void getMove(int num) {
    }
}
