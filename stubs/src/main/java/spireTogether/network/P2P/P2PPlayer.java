// Stand-in for the multiplayer mod: a lobby member; what is sent to another player is recorded on it.
package spireTogether.network.P2P;

import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.stances.AbstractStance;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.util.NetworkMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class P2PPlayer {
    public enum HealthStatus { ALIVE, DEAD, GHOST }

    public Integer id;
    public String username;
    public HealthStatus healthStatus = HealthStatus.ALIVE;
    public ArrayList<NetworkCard> deck = new ArrayList<>();
    public ArrayList<String> relics = new ArrayList<>();
    private final CharacterEntity entity;

    public ArrayList<NetworkMessage> messages = new ArrayList<>();
    public ArrayList<AbstractPower> powers = new ArrayList<>();
    public LinkedHashMap<CardGroup.CardGroupType, ArrayList<NetworkCard>> cards = new LinkedHashMap<>();
    public int block, energy, draws, revives;
    public AbstractStance stance;
    public ArrayList<Integer> healthPushes = new ArrayList<>();

    public P2PPlayer(Integer id, String username) {
        this.id = id;
        this.username = username;
        entity = new CharacterEntity(this);
    }

    public CharacterEntity GetEntity() {
        return entity;
    }

    public void addCard(NetworkCard card, CardGroup.CardGroupType group) {
        cards.computeIfAbsent(group, g -> new ArrayList<>()).add(card);
    }

    /** Recorded, and shown on its entity as that player's client would show it. */
    public void addPower(AbstractPower power) {
        powers.add(power);
        entity.powers.add(power);
    }

    public void addBlock(int amount) {
        block += amount;
    }

    public void gainEnergy(int amount) {
        energy += amount;
    }

    public void draw(int amount) {
        draws += amount;
    }

    public void switchStance(AbstractStance newStance) {
        stance = newStance;
        entity.stance = newStance;
    }

    public boolean hasRelic(String relicId) {
        return relics.contains(relicId);
    }

    public boolean hasPower(String powerId) {
        return entity.hasPower(powerId);
    }

    /** To this player, from self: to self it is analyzed here, else recorded. */
    public void SendData(NetworkMessage message) {
        message.senderID = P2PManager.GetSelf().id;
        if (this == P2PManager.GetSelf()) P2PMessageAnalyzer.AnalyzeMessage(message);
        else messages.add(message);
    }

    public void resurrect(int hp) {
        entity.currentHealth = hp;
        entity.isDead = false;
        revives++;
        setHealthStatus(HealthStatus.ALIVE);
    }

    /** Pushes the local player's HP to the peers: recorded here. */
    public void UpdateHealth(boolean force) {
        healthPushes.add(AbstractDungeon.player.currentHealth);
    }

    public void setHealthStatus(HealthStatus s) {
        HealthStatus old = healthStatus;
        healthStatus = s;
        P2PCallbacks.OnPlayerHPStatusChanged(this, old, s);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append('#').append(id).append(' ').append(username).append(' ').append(healthStatus)
                .append(" hp=").append(entity.currentHealth).append('/').append(entity.maxHealth)
                .append(" block=").append(block).append(" energy=").append(energy).append(" draws=").append(draws)
                .append(" stance=").append(stance == null ? "-" : stance.ID).append(" revives=").append(revives)
                .append(" powers=[");
        for (AbstractPower p : powers) b.append(p.ID).append(':').append(p.amount).append(' ');
        b.append("] cards=[");
        for (CardGroup.CardGroupType g : cards.keySet())
            for (NetworkCard c : cards.get(g)) b.append(g).append(':').append(c.name).append(c.baseMagicNumber > 0 ? "(magic=" + c.baseMagicNumber + ")" : "").append(' ');
        b.append("] messages=[");
        for (NetworkMessage m : messages)
            b.append(m.request).append('=').append(m.object instanceof Object[] ? Arrays.toString((Object[]) m.object) : m.object).append(' ');
        b.append("] potions=[");
        for (com.megacrit.cardcrawl.potions.AbstractPotion p : entity.potions) b.append(p.ID).append(' ');
        return b.append(']').toString().replace(" ]", "]");
    }
}
