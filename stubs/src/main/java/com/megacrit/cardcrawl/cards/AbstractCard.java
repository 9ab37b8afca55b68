// Stand-in for the card game: a card with its stats and the damage and block calculation through powers.
package com.megacrit.cardcrawl.cards;

import basemod.helpers.CardModifierManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.evacipated.cardcrawl.modthespire.Patcher;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.UUID;

public abstract class AbstractCard {
    private static Color GOLD_BORDER_GLOW_COLOR = Color.GOLD.cpy();
    protected static Color BLUE_BORDER_GLOW_COLOR = Color.CYAN.cpy();
    private static final DamageInfo.DamageType NORMAL = DamageInfo.DamageType.NORMAL;

    public String cardID, name, rawDescription, description;
    public CardType type;
    public CardColor color;
    public CardRarity rarity;
    public CardTarget target;
    public int cost, costForTurn;
    public int baseDamage, damage, baseBlock, block, baseMagicNumber, magicNumber;
    public boolean isDamageModified, isBlockModified;
    public int[] multiDamage;
    public boolean isMultiDamage;
    public boolean upgraded;
    public int timesUpgraded;
    public boolean exhaust, isEthereal, purgeOnUse, selfRetain;
    public AbstractCard cardsToPreview;
    public ArrayList<CardTags> tags = new ArrayList<>();
    public UUID uuid = UUID.randomUUID();
    public Color glowColor = BLUE_BORDER_GLOW_COLOR.cpy();

    public AbstractCard(String id, String name, String imgUrl, int cost, String rawDescription, CardType type,
                        CardColor color, CardRarity rarity, CardTarget target) {
        this.cardID = id;
        this.name = name;
        this.cost = cost;
        this.costForTurn = cost;
        this.rawDescription = rawDescription;
        this.type = type;
        this.color = color;
        this.rarity = rarity;
        this.target = target;
        initializeDescription();
    }

    public abstract void use(AbstractPlayer p, AbstractMonster m);

    public abstract void upgrade();

    public boolean canUse(AbstractPlayer p, AbstractMonster m) {
        // Always true in this stub, while the game also refuses unplayable cards and cards the
        // player lacks the energy for.
        return true;
    }

    public void applyPowers() {
        AbstractPlayer p = AbstractDungeon.player;
        // The game also applies the stance, relics' atDamageModify, atDamageFinalGive and
        // multi-target damage here; this stub skips them.
        float tmp = CardModifierManager.onModifyBaseDamage(baseDamage, NORMAL, this, null);
        float b = baseBlock;
        if (p != null) {
            for (AbstractPower pw : p.powers) {
                tmp = pw.atDamageGive(tmp, NORMAL);
                b = pw.modifyBlock(b);
            }
        }
        damage = MathUtils.floor(Math.max(0f, tmp));
        isDamageModified = damage != baseDamage;
        block = MathUtils.floor(Math.max(0f, b));
        isBlockModified = block != baseBlock;
    }

    public void calculateCardDamage(AbstractMonster mo) {
        AbstractPlayer p = AbstractDungeon.player;
        // Relics' atDamageModify and the stance's atDamageGive, both applied by the game, are left
        // out of both branches here.
        if (isMultiDamage) {
            ArrayList<AbstractMonster> ms = AbstractDungeon.getMonsters().monsters;
            float[] tmp = new float[ms.size()];
            for (int i = 0; i < tmp.length; i++) {
                tmp[i] = CardModifierManager.onModifyBaseDamage(baseDamage, NORMAL, this, ms.get(i));
                for (AbstractPower pw : p.powers) tmp[i] = pw.atDamageGive(tmp[i], NORMAL);
            }
            if (Patcher.returns(Patcher.insert(AbstractCard.class, "calculateCardDamage", 64, this,
                    new String[]{"mo", "tmp"}, new Object[]{mo, tmp}))) return;
            multiDamage = new int[tmp.length];
            for (int i = 0; i < tmp.length; i++) {
                multiDamage[i] = MathUtils.floor(Math.max(0f, receive(p, ms.get(i), tmp[i])));
            }
            damage = multiDamage.length > 0 ? multiDamage[0] : damage;
        } else if (mo != null) {
            float tmp = CardModifierManager.onModifyBaseDamage(baseDamage, NORMAL, this, mo);
            for (AbstractPower pw : p.powers) tmp = pw.atDamageGive(tmp, NORMAL);
            Object[] v = {mo, tmp};
            if (Patcher.returns(Patcher.insert(AbstractCard.class, "calculateCardDamage", 7, this,
                    new String[]{"mo", "tmp"}, v))) return;
            tmp = ((Number) v[1]).floatValue();
            damage = MathUtils.floor(Math.max(0f, receive(p, mo, tmp)));
        } else {
            applyPowers();
            return;
        }
        isDamageModified = damage != baseDamage;
    }

    private static float receive(AbstractPlayer p, AbstractMonster mo, float tmp) {
        for (AbstractPower pw : mo.powers) tmp = pw.atDamageReceive(tmp, NORMAL);
        for (AbstractPower pw : p.powers) tmp = pw.atDamageFinalGive(tmp, NORMAL);
        for (AbstractPower pw : mo.powers) tmp = pw.atDamageFinalReceive(tmp, NORMAL);
        return tmp;
    }

    protected void upgradeName() {
        timesUpgraded++;
        upgraded = true;
        name += "+";
    }

    protected void upgradeDamage(int amount) {
        baseDamage += amount;
    }

    protected void upgradeBlock(int amount) {
        baseBlock += amount;
    }

    protected void upgradeMagicNumber(int amount) {
        baseMagicNumber += amount;
        magicNumber = baseMagicNumber;
    }

    protected void upgradeBaseCost(int newBaseCost) {
        int diff = costForTurn - cost;
        cost = newBaseCost;
        if (costForTurn >= 0) costForTurn = Math.max(0, cost + diff);
    }

    public void initializeDescription() {
        // The game parses the text into lines and fills in the !D!, !B! and !M! values; this stub
        // copies it unchanged.
        description = rawDescription;
    }

    public AbstractCard makeCopy() {
        try {
            // The game declares makeCopy abstract; this stub instead uses the no-argument
            // constructor through reflection and throws if the class has none.
            Constructor<? extends AbstractCard> k = getClass().getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot copy card " + cardID, e);
        }
    }

    public AbstractCard makeStatEquivalentCopy() {
        AbstractCard c = makeCopy();
        for (int i = 0; i < timesUpgraded; i++) c.upgrade();
        c.name = name;
        c.target = target;
        c.upgraded = upgraded;
        c.timesUpgraded = timesUpgraded;
        c.baseDamage = baseDamage;
        c.damage = damage;
        c.baseBlock = baseBlock;
        c.block = block;
        c.baseMagicNumber = baseMagicNumber;
        c.magicNumber = magicNumber;
        c.cost = cost;
        c.costForTurn = costForTurn;
        c.uuid = uuid;
        return c;
    }

    public boolean hasTag(CardTags tag) {
        return tags.contains(tag);
    }

    public void onChoseThisOption() {
    }

    public void onPlayCard(AbstractCard c, AbstractMonster m) {
    }

    public void onMoveToDiscard() {
    }

    public void onRemoveFromMasterDeck() {
    }

    public void triggerOnGlowCheck() {
    }

    public void update() {
    }

    protected void addToBot(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToBottom(action);
    }

    protected void addToTop(AbstractGameAction action) {
        AbstractDungeon.actionManager.addToTop(action);
    }

    public enum CardType { ATTACK, SKILL, POWER, STATUS, CURSE }

    public enum CardTarget { ENEMY, ALL_ENEMY, SELF, NONE, SELF_AND_ENEMY, ALL }

    public enum CardRarity { BASIC, SPECIAL, COMMON, UNCOMMON, RARE, CURSE }

    public enum CardColor { RED, GREEN, BLUE, PURPLE, COLORLESS, CURSE }

    public enum CardTags { HEALING, STRIKE, STARTER_STRIKE, STARTER_DEFEND, EMPTY }
}
