/*
 * Rare power card for the LittleBone color that, when played, queues CommanderFormPower on the
 * player with magicNumber as its amount. Through SpawnModificationCard it may only appear in card
 * rewards or shops while the master deck holds a GamblerSkull. The obtain and removal hooks are
 * empty, and the update, applyPowers, upgrade and damage hooks only defer to the parent.
 */
package velbezo.cards.power;

import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.OnObtainCard;
import com.evacipated.cardcrawl.mod.stslib.cards.interfaces.SpawnModificationCard;
import com.megacrit.cardcrawl.actions.common.ApplyPowerAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.localization.CardStrings;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.ArrayList;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.powers.custompowers.CommanderFormPower;
import velbezo.util.CardInfo;

import skulmod.cards.power.SkullPowers.GamblerSkull;
import skulmod.character.LittleBone;

public class CommanderForm extends BaseCard implements OnObtainCard, SpawnModificationCard {

    /**
     * Cost 2 with target NONE; VelbeZoMod.makeID prefixes the base id to give ID.
     */
    private static final CardInfo cardInfo = new CardInfo(
            "CommanderForm",
            2, // Cost
            CardType.POWER,
            CardTarget.NONE,
            CardRarity.RARE,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);
    public static final String[] EXTENDED_DESCRIPTION = CardStrings.getMockCardString().EXTENDED_DESCRIPTION;

    private static final int DAMAGE = 0;
    private static final int UPG_DAMAGE = 0;
    private static final int BLOCK = 0;
    private static final int UPG_BLOCK = 0;
    /**
     * MAGIC is the starting magicNumber that reaches CommanderFormPower; UPG_MAGIC is the upgrade
     * value passed to setMagic with it.
     */
    private static final int MAGIC = 3;
    private static final int UPG_MAGIC = 1;

    public CommanderForm() {
        super(cardInfo);
        setDamage(DAMAGE, UPG_DAMAGE);
        setBlock(BLOCK, UPG_BLOCK);
        setMagic(MAGIC, UPG_MAGIC);

        // The upgraded cost is set through setCostUpgrade with 1, against the base cost of 2 in
        // cardInfo.
        setCostUpgrade(1);

    }
    @Override
    public void update(){super.update();}
    @Override
    public void applyPowers() {
        super.applyPowers();
    }
    @Override
    public void upgrade(){
        super.upgrade();
    }

    /**
     * This constructor skips the setDamage, setBlock, setMagic and cost-upgrade calls, so a card
     * built through it carries none of the values above. makeCopy uses the no-argument constructor
     * instead.
     */
    public CommanderForm(CardInfo cardInfo) {
        super(cardInfo);
    }

    @Override
    public void onObtainCard() {

    }

    @Override
    public boolean canSpawn(ArrayList<AbstractCard> currentRewardCards) {
        // Scans the whole master deck by card ID. A single GamblerSkull is enough to allow the
        // card in rewards, and an empty deck returns false.
        for (AbstractCard c : AbstractDungeon.player.masterDeck.group) {
            if (c.cardID.equals(GamblerSkull.ID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canSpawnShop(ArrayList<AbstractCard> currentShopCards) {
        // Same deck check as canSpawn, applied to shop offers; the current shop list is not
        // consulted.
        for (AbstractCard c : AbstractDungeon.player.masterDeck.group) {
            if (c.cardID.equals(GamblerSkull.ID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRemoveFromMasterDeck() {

    }



    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // addToBot places the power behind any actions already queued. magicNumber is read at play
        // time, so an upgraded copy passes its upgraded amount.
        addToBot(new ApplyPowerAction(p, p, new CommanderFormPower(p, magicNumber)));
    }


    @Override
    public void calculateCardDamage(AbstractMonster mo) {
        super.calculateCardDamage(mo);
    }

    @Override
    public AbstractCard makeCopy() {
        return new CommanderForm();
    }
}
