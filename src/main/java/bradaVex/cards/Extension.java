package bradaVex.cards;

import basemod.AutoAdd;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.actions.common.DamageAction;
import com.megacrit.cardcrawl.cards.DamageInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import spireTogether.SpireTogetherMod;
import spireTogether.cards.CustomMultiplayerCard;
import spireTogether.network.P2P.P2PManager;

import theUnchainedMod.characters.TheUnchained;

import bradaVex.BradaVex;
import bradaVex.actions.IncreaseDeepCutDamageAction;

/**
 * An attack whose damage grows each time it is played. The raise goes by uuid, locally and to the
 * other players, so every copy of this card grows.
 */
@AutoAdd.Ignore
public class Extension extends CustomMultiplayerCard {
    // TEXT DECLARATION

    public static final String ID = BradaVex.makeID(Extension.class.getSimpleName());
    public static final String IMG = BradaVex.makeCardPath("Extension.png");

    // /TEXT DECLARATION/

    // STAT DECLARATION

    private static final CardRarity RARITY = CardRarity.UNCOMMON;
    private static final CardTarget TARGET = CardTarget.ENEMY;
    private static final CardType TYPE = CardType.ATTACK;
    public static final CardColor COLOR = TheUnchained.Enums.UNCHAINED_COLOR;

    private static final int COST = 1;
    private static final int DAMAGE = 6;
    private static final int UPGRADE_PLUS_DAMAGE = 3;

    // /STAT DECLARATION/

    /**
     * Message key sent over P2P with this card's uuid.
     */
    public static String UpgradeDeepCutDamage = "UpgradeDeepCutDamage";

    public Extension() {
        super(ID, IMG, COST, TYPE, COLOR, RARITY, TARGET);

        baseDamage = damage = DAMAGE;
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        addToBot(new DamageAction(m, new DamageInfo(p, damage, DamageInfo.DamageType.NORMAL), AbstractGameAction.AttackEffect.SLASH_HEAVY));
        // The played card is in no pile while its actions run, so it raises itself here; the action
        // raises the other copies with this uuid, the master deck's among them.
        baseDamage += IncreaseDeepCutDamageAction.DAMAGE_INCREASE;
        addToBot(new IncreaseDeepCutDamageAction(uuid));
        if (SpireTogetherMod.isConnected) {
            P2PManager.SendData(UpgradeDeepCutDamage, uuid);
        }
    }

    @Override
    public void upgrade() {
        if (!upgraded) {
            upgradeName();
            upgradeDamage(UPGRADE_PLUS_DAMAGE);
            initializeDescription();
        }
    }
}
