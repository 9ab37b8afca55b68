/*
 * A zero-cost skill. When played on an entity that represents another player, it sends that player
 * a harvest request carrying magicNumber: 6, or 9 upgraded. Nothing happens locally. Any effect
 * comes from how the receiving side handles the message.
 */
package velbezo.cards.generated;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import velbezo.VelbeZoMod;
import velbezo.cards.BaseCard;
import velbezo.util.CardInfo;
import velbezo.util.SkulNetworkMessages.SkulRequests;

import skulmod.character.LittleBone;

import spireTogether.monsters.CharacterEntity;
import spireTogether.network.P2P.P2PManager;
import spireTogether.network.P2P.P2PPlayer;

/**
 * Handed out by Embrace. Played on another player's entity, it harvests that player: they run
 * HarvestAction for magicNumber damage from this player. On a monster it does nothing.
 */
public class SoulContract extends BaseCard {
    private static final CardInfo cardInfo = new CardInfo(
            "SoulContract",
            0, // Cost
            CardType.SKILL,
            CardTarget.ENEMY,
            CardRarity.SPECIAL,
            LittleBone.Enums.CARD_COLOR
    );
    public static final String ID = VelbeZoMod.makeID(cardInfo.baseId);

    private static final int MAGIC = 6;
    private static final int UPG_MAGIC = 3;

    public SoulContract() {
        super(cardInfo);
        setMagic(MAGIC, UPG_MAGIC);
    }

    @Override
    public void use(AbstractPlayer p, AbstractMonster m) {
        // Only CharacterEntity targets count. An ordinary monster falls through, and the card is
        // spent with no effect.
        if (m instanceof CharacterEntity) {
            // Looks the player up by the entity's playerID. If no player is found, no message is
            // sent and the card still resolves.
            P2PPlayer harvested = P2PManager.GetPlayer(((CharacterEntity) m).playerID);
            if (harvested != null) {
                // The amount travels inside the message, so the receiver gets the value at play
                // time, including any upgrade.
                harvested.SendData(SkulRequests.DealHarvestMsg(magicNumber));
            }
        }
    }

    @Override
    public AbstractCard makeCopy() {
        return new SoulContract();
    }
}
