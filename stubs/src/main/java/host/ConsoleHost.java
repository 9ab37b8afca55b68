// Console host of the game stand-in: starts it with the mod loaded and plays one command a line
// from standard input, printing the state after each (see the README for the commands).
package host;

import basemod.BaseMod;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.evacipated.cardcrawl.mod.stslib.fields.creatures.TempHPField;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.screens.CardChoice;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;
import com.megacrit.cardcrawl.vfx.FlashPotionEffect;
import dLib.util.PersistentActionManager;
import skulmod.character.LittleBone;
import skulmod.util.CustomActions.SkullActions.GambleAction;
import spireTogether.SpireTogetherMod;
import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.cards.TiSCardFields;
import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PMessageAnalyzer;
import spireTogether.network.P2P.P2PPlayer;
import spireTogether.network.P2P.P2PRequests;
import spireTogether.network.objects.entities.NetworkMonster;
import spireTogether.network.objects.items.NetworkCard;
import spireTogether.network.objects.rooms.NetworkLocation;
import spireTogether.util.NetworkMessage;
import theUnchainedMod.characters.TheUnchained;
import theUnchainedMod.patches.RelayHelpers;

import java.io.BufferedReader;
import java.lang.reflect.Constructor;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Starts a LittleBone run, then reads standard input line by line. It splits each non-blank line
 * on whitespace and prints what run returns, or "error:" with any RuntimeException. run passes the
 * words to command, which changes the game or returns a refusal line, then drains the game's
 * action queue and every dLib queue before returning the refusal or state(). state re-applies
 * powers and glow checks to the hand and prints the player, orbs, piles, relics, potions, rewards
 * and monsters. It marks the monster nearest a texture that EnergyPanel.renderOrb draws, and also
 * prints other connected players and any pending card choice. Commands name creatures by monster
 * index, "me", or pK for player K.
 */
public class ConsoleHost {
    /** A plain monster for the console: it hits the player for 6 each turn. */
    public static class Dummy extends AbstractMonster {
        public Dummy(String name, int hp, float x) {
            super(name, name, hp, 0f, 0f, 120f, 120f, null, x, 0f);
        }

        @Override
        public void takeTurn() {
            DamageInfo hit = new DamageInfo(this, 6);
            hit.applyPowers(this, AbstractDungeon.player);
            addToBot(new DamageAction(AbstractDungeon.player, hit));
        }

        @Override
        protected void getMove(int num) {
        }
    }

    public static void main(String[] args) throws Exception {
        Boot.newRun(new LittleBone());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            try {
                System.out.println(run(line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0);
    }

    /** Runs one command and returns the state, or a line saying why it was refused. */
    public static String run(String... a) {
        String refused = command(a);
        AbstractDungeon.actionManager.run();
        PersistentActionManager.runAll();
        return refused != null ? refused : state();
    }

    private static String command(String[] a) {
        switch (a[0]) {
            case "skul": Boot.newRun(new LittleBone()); break;
            case "unchained": Boot.newRun(new TheUnchained()); break;
            case "players": SpireTogetherMod.setPlayers(Integer.parseInt(a[1])); break;
            case "monster":
                boolean first = AbstractDungeon.getCurrRoom().phase != AbstractRoom.RoomPhase.COMBAT;
                // Side by side, 200 apart, as a room places its monsters.
                Dummy m = new Dummy(a[1], Integer.parseInt(a[2]), first ? 0f : 200f * AbstractDungeon.getMonsters().monsters.size());
                if (first) AbstractDungeon.startCombat(m);
                else AbstractDungeon.addMonster(m);
                break;
            case "hand":
                AbstractCard c = BaseMod.getCard(a[1]);
                if (c == null) return "no card " + a[1];
                AbstractDungeon.player.hand.addToTop(c);
                c.applyPowers();
                break;
            case "play":
                AbstractCard card = AbstractDungeon.player.hand.group.get(Integer.parseInt(a[1]));
                AbstractCreature t = target(a);
                // The multiplayer mod's targeting: an ally only where the card's rule allows it.
                CustomMultiplayerCard.AllyCardTargeting rule = card instanceof CustomMultiplayerCard
                        ? ((CustomMultiplayerCard) card).getAllyTargetingRule() : TiSCardFields.allyTargetingRule.get(card);
                if (t != null && (t instanceof CharacterEntity ? rule == CustomMultiplayerCard.AllyCardTargeting.NO_ALLY
                        : rule == CustomMultiplayerCard.AllyCardTargeting.ALLY_ONLY)) return "can't target that with " + card.name;
                if (!AbstractDungeon.playCard(card, (AbstractMonster) t)) return "can't play " + card.name;
                break;
            case "choose":
                if (!CardChoice.choose(Integer.parseInt(a[1]))) return "no such choice";
                break;
            case "deck":
                AbstractCard dc = BaseMod.getCard(a[2]);
                if (dc == null) return "no card " + a[2];
                if (player(a[1]) == P2PManager.GetSelf()) AbstractDungeon.player.masterDeck.addToTop(dc);
                else player(a[1]).deck.add(NetworkCard.Generate(dc));
                break;
            case "relic":
                AbstractRelic r = BaseMod.getRelic(a[1]);
                if (r == null) return "no relic " + a[1];
                if (a.length > 2) player(a[2]).relics.add(r.relicId);
                else r.obtain();
                break;
            case "power":
                AbstractPower pw = power(a);
                AbstractDungeon.actionManager.addToBottom(new ApplyPowerAction(pw.owner, AbstractDungeon.player, pw));
                break;
            case "potion":
                AbstractPotion p = BaseMod.getPotion(a[1]);
                if (p == null) return "no potion " + a[1];
                AbstractDungeon.player.obtainPotion(p);
                break;
            case "use":
                AbstractPotion used = AbstractDungeon.player.potions.remove(Integer.parseInt(a[1]));
                used.use(target(a));
                BaseMod.publishPostPotionUse(used);
                AbstractDungeon.effectList.add(new FlashPotionEffect(used));
                break;
            case "end": AbstractDungeon.endTurn(); break;
            case "kill":
                if (a[1].startsWith("p")) player(a[1]).setHealthStatus(P2PPlayer.HealthStatus.DEAD);
                else AbstractDungeon.getMonsters().monsters.get(Integer.parseInt(a[1])).die();
                break;
            case "win": AbstractDungeon.victory(); break;
            case "shop": AbstractDungeon.enterShop(); break;
            case "msg":
                if (SpireTogetherMod.isConnected && P2PManager.GetPlayer(Integer.parseInt(a[1])) == null) return "no such player";
                Object[] vs = new Object[Math.max(0, a.length - 3)];
                for (int i = 0; i < vs.length; i++) vs[i] = value(a[i + 3]);
                // A monster spawned by another player (VALUE: its class) comes with the room it was spawned in.
                if (a[2].equals(P2PRequests.monsterSpawned)) vs = new Object[]{new NetworkLocation(), NetworkMonster.Generate(spawned(a[3]))};
                NetworkMessage msg = new NetworkMessage(a[2], vs.length == 0 ? null : vs.length == 1 ? vs[0] : vs);
                msg.senderID = Integer.parseInt(a[1]);
                P2PMessageAnalyzer.AnalyzeMessage(msg);
                break;
            case "state": break;
            default: return "unknown command " + a[0];
        }
        return null;
    }

    /** The command's TARGET: a monster's index, or pK for player K's body; none when absent. */
    private static AbstractCreature target(String[] a) {
        return a.length < 3 ? null : creature(a[2]);
    }

    private static AbstractCreature creature(String t) {
        if (t == null) return null;
        if (t.equals("me")) return AbstractDungeon.player;
        if (t.startsWith("p")) return player(t).GetEntity();
        return AbstractDungeon.getMonsters().monsters.get(Integer.parseInt(t));
    }

    /** The dev console's power CLASS AMOUNT [OWNER [OTHER]]: its creatures are the owner (me, the player, when absent), then OTHER. */
    private static AbstractPower power(String[] a) {
        try {
            Constructor<?> k = Class.forName(a[1]).getConstructors()[0];
            String[] who = {a.length > 3 ? a[3] : "me", a.length > 4 ? a[4] : null};
            Object[] args = new Object[k.getParameterCount()];
            int n = 0;
            for (int i = 0; i < args.length; i++) {
                args[i] = k.getParameterTypes()[i] == int.class ? Integer.parseInt(a[2]) : creature(who[n++]);
            }
            return (AbstractPower) k.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no power " + a[1], e);
        }
    }

    private static P2PPlayer player(String pK) {
        return P2PManager.GetPlayer(Integer.parseInt(pK.substring(1)));
    }

    /** The monster another player spawned, built from a position alone as the network rebuilds it. */
    private static AbstractMonster spawned(String className) {
        try {
            return (AbstractMonster) Class.forName(className).getConstructor(float.class, float.class).newInstance(0f, 0f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no monster " + className, e);
        }
    }

    /** A number, a UUID, or text ("1" in quotes is the text 1). */
    private static Object value(String v) {
        if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) return v.substring(1, v.length() - 1);
        if (v.matches("-?\\d+")) return Integer.parseInt(v);
        if (v.length() == 36 && v.charAt(8) == '-') return UUID.fromString(v);
        return v;
    }

    public static String state() {
        AbstractDungeon.player.hand.group.forEach(AbstractCard::applyPowers);
        AbstractDungeon.player.hand.group.forEach(AbstractCard::triggerOnGlowCheck);
        StringBuilder b = new StringBuilder();
        b.append(creature(AbstractDungeon.player)).append(GambleAction.gambles > 0 ? " gambles=" + GambleAction.gambles : "").append(" energy=").append(EnergyPanel.totalCount)
                .append(" stance=").append(AbstractDungeon.player.stance.ID).append('\n');
        b.append("  orbs: ");
        for (AbstractOrb o : AbstractDungeon.player.orbs) b.append(o.ID).append('(').append(o.passiveAmount).append('/').append(o.evokeAmount).append(") ");
        b.append("\n  hand: ").append(cards(AbstractDungeon.player.hand.group));
        b.append("\n  draw ").append(AbstractDungeon.player.drawPile.size()).append(", discard ").append(AbstractDungeon.player.discardPile.size())
                .append(", exhaust ").append(AbstractDungeon.player.exhaustPile.size()).append("; deck: ").append(cards(AbstractDungeon.player.masterDeck.group));
        b.append("\n  relics:");
        for (AbstractRelic r : AbstractDungeon.player.relics) b.append(' ').append(r.relicId);
        b.append("; potions:");
        for (AbstractPotion p : AbstractDungeon.player.potions) b.append(' ').append(p.ID);
        b.append("; rewards:");
        for (AbstractRelic r : AbstractDungeon.getCurrRoom().rewards) b.append(' ').append(r.relicId);
        if (!AbstractDungeon.getCurrRoom().cards.isEmpty()) b.append("; cards: ").append(cards(AbstractDungeon.getCurrRoom().cards));
        List<AbstractMonster> ms = AbstractDungeon.getMonsters().monsters;
        AbstractMonster marked = marked(ms);
        for (int i = 0; i < ms.size(); i++) b.append("\n  monster ").append(i).append(": ").append(creature(ms.get(i))).append(ms.get(i) == marked ? " [mark]" : "");
        if (SpireTogetherMod.isConnected)
            for (P2PPlayer p : P2PManager.players) if (p != P2PManager.GetSelf()) b.append("\n  player ").append(p).append(relay(p.GetEntity()));
        if (CardChoice.pending != null) b.append("\n  choose (").append(CardChoice.pending.prompt).append("): ").append(cards(CardChoice.pending.options));
        return b.toString();
    }

    private static String creature(AbstractCreature c) {
        StringBuilder b = new StringBuilder(c.name + " hp=" + c.currentHealth + "/" + c.maxHealth + " block=" + c.currentBlock);
        if (TempHPField.tempHp.get(c) > 0) b.append(" temp=").append(TempHPField.tempHp.get(c));
        b.append(relay(c));
        if (c.isDead) b.append(" dead");
        b.append(" powers=[");
        for (AbstractPower p : c.powers) b.append(p.ID).append(':').append(p.amount).append(' ');
        return b.append(']').toString().replace(" ]", "]");
    }

    /** The chain mod's Relay of a creature, where it has some. */
    private static String relay(AbstractCreature c) {
        return RelayHelpers.currentRelay.get(c) > 0 ? " relay=" + RelayHelpers.currentRelay.get(c) : "";
    }

    /** The monster that the energy panel, rendered once, draws a mark over (the Samurai's Shogun mark), or null. */
    private static AbstractMonster marked(List<AbstractMonster> ms) {
        RecordingBatch sb = new RecordingBatch();
        new EnergyPanel().renderOrb(sb);
        AbstractMonster nearest = null;
        float best = Float.MAX_VALUE;
        for (float[] at : sb.drawn) {
            for (AbstractMonster m : ms) {
                float d = Math.abs(m.healthHb.cX - at[0]) + Math.abs(m.hb.y + m.hb.height - at[1]);
                if (d < best) {
                    best = d;
                    nearest = m;
                }
            }
        }
        return nearest;
    }

    /** A batch that records where each texture is drawn, and renders nothing. */
    static class RecordingBatch extends SpriteBatch {
        final ArrayList<float[]> drawn = new ArrayList<>();

        RecordingBatch() {
            super(1, new ShaderProgram("", ""));
        }

        /**
         * Only draw(Texture, x, y) is overridden. In libGDX the other draw overloads do not call
         * this one, so anything drawn through them is not recorded.
         */
        @Override
        public void draw(Texture texture, float x, float y) {
            drawn.add(new float[]{x, y});
        }
    }

    private static String cards(ArrayList<AbstractCard> group) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < group.size(); i++) {
            AbstractCard c = group.get(i);
            String values = (c.baseDamage > 0 ? c.damage + (c.baseMagicNumber > 0 ? " " : "") : "") + (c.baseMagicNumber > 0 ? "magic=" + c.magicNumber : "");
            b.append(i).append(':').append(c.name).append(values.isEmpty() ? "" : "(" + values + ")")
                    .append(Color.GOLD.equals(c.glowColor) ? "[gold]" : "").append(' ');
        }
        return b.toString();
    }
}
