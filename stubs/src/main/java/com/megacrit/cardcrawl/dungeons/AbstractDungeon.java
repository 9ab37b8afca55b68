// Stand-in for the card game: the run's state and the turn flow of a fight.
package com.megacrit.cardcrawl.dungeons;

import basemod.BaseMod;
import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.SpawnModificationCard;
import com.evacipated.cardcrawl.mod.stslib.fields.creatures.TempHPField;
import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.actions.utility.UseCardAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.random.Random;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.rooms.MonsterRoom;
import com.megacrit.cardcrawl.rooms.ShopRoom;
import com.megacrit.cardcrawl.screens.CardChoice;
import com.megacrit.cardcrawl.screens.select.HandCardSelectScreen;
import com.megacrit.cardcrawl.stances.NeutralStance;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class AbstractDungeon {
    /**
     * Every rng restarts from this fixed seed on each reset, while the game derives them from the
     * run's seed.
     */
    private static final long SEED = 1234L;
    public static AbstractPlayer player;
    public static GameActionManager actionManager = new GameActionManager();
    public static ArrayList<AbstractGameEffect> effectList = new ArrayList<>();
    public static ArrayList<AbstractGameEffect> effectsQueue = new ArrayList<>();
    public static HandCardSelectScreen handCardSelectScreen = new HandCardSelectScreen();
    public static Random aiRng, cardRandomRng, cardRng, eventRng, potionRng, miscRng, shuffleRng, relicRng;
    private static AbstractRoom currRoom = new MonsterRoom();

    static {
        seed();
    }

    private static void seed() {
        aiRng = new Random(SEED);
        cardRandomRng = new Random(SEED + 1);
        cardRng = new Random(SEED + 2);
        eventRng = new Random(SEED + 3);
        potionRng = new Random(SEED + 4);
        miscRng = new Random(SEED + 5);
        shuffleRng = new Random(SEED + 6);
        relicRng = new Random(SEED + 7);
    }

    public static void reset(AbstractPlayer p) {
        seed();
        player = p;
        actionManager = new GameActionManager();
        effectList.clear();
        effectsQueue.clear();
        handCardSelectScreen = new HandCardSelectScreen();
        currRoom = new MonsterRoom();
        CardChoice.pending = null;
    }

    public static AbstractRoom getCurrRoom() {
        return currRoom;
    }

    public static MonsterGroup getMonsters() {
        return currRoom.monsters;
    }

    public static AbstractMonster getRandomMonster() {
        return getMonsters().getRandomMonster(null, true, cardRandomRng);
    }

    public static AbstractRelic returnRandomRelic(AbstractRelic.RelicTier tier) {
        ArrayList<AbstractRelic> pool = new ArrayList<>();
        for (String id : BaseMod.relicIds()) {
            AbstractRelic r = BaseMod.getRelic(id);
            if (r != null && r.tier == tier) pool.add(r);
        }
        // Unlike the game, the chosen relic stays in the pool and can be returned again.
        return pool.isEmpty() ? null : pool.get(relicRng.random(pool.size() - 1));
    }

    public static void startCombat(AbstractMonster... ms) {
        currRoom = new MonsterRoom();
        currRoom.phase = AbstractRoom.RoomPhase.COMBAT;
        for (AbstractMonster m : ms) currRoom.monsters.add(m);
        AbstractPlayer p = player;
        p.hand.group.clear();
        p.drawPile.group.clear();
        p.discardPile.group.clear();
        p.exhaustPile.group.clear();
        p.powers.clear();
        p.orbs.clear();
        p.currentBlock = 0;
        p.stance = new NeutralStance();
        for (AbstractCard c : p.masterDeck.group) p.drawPile.addToTop(c.makeStatEquivalentCopy());
        p.drawPile.shuffle(shuffleRng);
        for (AbstractMonster m : ms) {
            m.init();
            m.usePreBattleAction();
        }
        p.energy.recharge();
        for (AbstractRelic r : relics()) r.atPreBattle();
        // What the relics queue at battle start runs with the first turn, once its energy is set.
        for (AbstractRelic r : relics()) r.atBattleStart();
        startTurn();
    }

    public static void addMonster(AbstractMonster m) {
        currRoom.monsters.add(m);
        m.init();
        m.showHealthBar();
    }

    public static void startTurn() {
        AbstractPlayer p = player;
        BaseMod.publishOnPlayerTurnStart();
        // Block is always cleared here; in the game Barricade and Blur keep it.
        p.currentBlock = 0;
        p.energy.recharge();
        for (AbstractPower pw : p.powersCopy()) pw.atStartOfTurn();
        for (AbstractOrb o : new ArrayList<>(p.orbs)) o.onStartOfTurn();
        p.stance.atStartOfTurn();
        for (AbstractRelic r : relics()) r.atTurnStart();
        actionManager.run();
        p.draw(p.gameHandSize);
        for (AbstractPower pw : p.powersCopy()) pw.atStartOfTurnPostDraw();
        for (AbstractRelic r : relics()) r.atTurnStartPostDraw();
        actionManager.run();
    }

    public static void endTurn() {
        AbstractPlayer p = player;
        // The game also runs every creature's atEndOfRound hooks once per round; this stub never
        // calls them.
        for (AbstractPower pw : p.powersCopy()) pw.atEndOfTurn(true);
        for (AbstractOrb o : new ArrayList<>(p.orbs)) o.onEndOfTurn();
        actionManager.run();
        for (AbstractCard c : new ArrayList<>(p.hand.group)) {
            if (c.isEthereal) p.hand.moveToExhaustPile(c);
            else if (!c.selfRetain) p.hand.moveToDiscardPile(c);
        }
        for (AbstractMonster m : new ArrayList<>(getMonsters().monsters)) {
            if (m.isDeadOrEscaped()) continue;
            // Always cleared, though in the game Barricade keeps a monster's block.
            m.currentBlock = 0;
            for (AbstractPower pw : m.powersCopy()) pw.atStartOfTurn();
            actionManager.run();
            if (m.isDeadOrEscaped()) continue;
            m.takeTurn();
            for (AbstractPower pw : m.powersCopy()) pw.atEndOfTurn(false);
            actionManager.run();
        }
        startTurn();
    }

    public static boolean playCard(AbstractCard c, AbstractMonster target) {
        if (!player.hand.contains(c) || !c.canUse(player, target)) return false;
        int cost = c.costForTurn == -1 ? EnergyPanel.totalCount : Math.max(0, c.costForTurn);
        if (cost > EnergyPanel.totalCount) return false;
        player.energy.use(cost);
        player.hand.group.remove(c);
        useCard(c, target);
        actionManager.run();
        return true;
    }

    public static void useCard(AbstractCard c, AbstractMonster target) {
        AbstractPlayer p = player;
        if (target != null || c.isMultiDamage) c.calculateCardDamage(target);
        else c.applyPowers();
        for (AbstractPower pw : p.powersCopy()) pw.onPlayCard(c, target);
        for (AbstractCard h : new ArrayList<>(p.hand.group)) h.onPlayCard(c, target);
        c.use(p, target);
        UseCardAction u = new UseCardAction(c, target);
        p.stance.onPlayCard(c);
        // Monsters' power onUseCard hooks, which the game runs for each played card, are not
        // called here.
        for (AbstractPower pw : p.powersCopy()) pw.onUseCard(c, u);
        for (AbstractRelic r : relics()) r.onUseCard(c, u);
        for (AbstractPower pw : p.powersCopy()) pw.onAfterCardPlayed(c);
        actionManager.addToBottom(u);
    }

    public static void victory() {
        TempHPField.tempHp.set(player, 0); // StSLib's temporary HP lasts one combat
        for (AbstractRelic r : relics()) r.onVictory();
        for (AbstractPower pw : player.powersCopy()) pw.onVictory();
        currRoom.phase = AbstractRoom.RoomPhase.COMPLETE;
        actionManager.run();
        currRoom.cards.addAll(offerCards(3, false));
    }

    /** A shop between fights, with its cards for sale. */
    public static void enterShop() {
        currRoom = new ShopRoom();
        currRoom.cards.addAll(offerCards(5, true));
    }

    /** Up to n cards of the player's colour, common to rare, at random; a SpawnModificationCard (StSLib) only where it agrees. */
    private static ArrayList<AbstractCard> offerCards(int n, boolean shop) {
        ArrayList<AbstractCard> pool = new ArrayList<>();
        for (String id : BaseMod.cardIds()) {
            AbstractCard c = BaseMod.getCard(id);
            if (c.color == player.getCardColor() && c.rarity.compareTo(AbstractCard.CardRarity.COMMON) >= 0
                    && c.rarity.compareTo(AbstractCard.CardRarity.RARE) <= 0) pool.add(c);
        }
        ArrayList<AbstractCard> offered = new ArrayList<>();
        while (offered.size() < n && !pool.isEmpty()) {
            // Each card in the pool is equally likely here; the game first rolls a rarity for each
            // card it offers.
            AbstractCard c = pool.remove(cardRng.random(pool.size() - 1));
            if (!(c instanceof SpawnModificationCard) || (shop ? ((SpawnModificationCard) c).canSpawnShop(offered)
                    : ((SpawnModificationCard) c).canSpawn(offered))) offered.add(c);
        }
        return offered;
    }

    private static ArrayList<AbstractRelic> relics() {
        return new ArrayList<>(player.relics);
    }
}
