/*
 * Covers the Living Armor skull in a room with two monsters of 30 HP. The swap gives 15 Flame
 * Spirits, and bonepiles add 2 each. Reaching the cap empties the Flame Spirits into Combustion,
 * whose attack hits again, burns, and then leaves the stance. While in Combustion, a skill or a
 * power played changes the stance. In multiplayer, a swap puts the whole team in Combustion when
 * any member is already in it.
 */
package velbezo.powers.custompowers.skulls;

import basemod.helpers.CardModifierManager;
import basemod.helpers.TooltipInfo;
import com.megacrit.cardcrawl.actions.watcher.ChangeStanceAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.ui.panels.EnergyPanel;
import host.Play;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import skulmod.util.CustomActions.SkullActions.ChooseASkull;
import velbezo.powers.custompowers.FlameSpirits;
import velbezo.stances.CombustionStance;

import static org.junit.jupiter.api.Assertions.*;

/** Living Armor with a Louse and a Slime of 30 HP each. */
class LivingArmorTest extends Play {
    @BeforeEach
    void room() {
        run("monster Louse 30", "monster Slime 30");
    }

    private static int flameSpirits() {
        // Returns 0 when the power is absent, so an emptied Flame Spirits can be asserted as 0.
        return p().hasPower(FlameSpirits.POWER_ID) ? p().getPower(FlameSpirits.POWER_ID).amount : 0;
    }

    private static String stance() {
        return p().stance.ID;
    }

    private static void combust() {
        AbstractDungeon.actionManager.addToBottom(new ChangeStanceAction(new CombustionStance()));
        // The stance change is only queued, so "state" is run to let it resolve.
        run("state");
    }

    @Test
    void flameSpiritsFillToCombustionWhoseAttackHitsAgainBurnsAndLeaves() {
        swapTo("LivingArmorSkull");
        AbstractCard skull = ChooseASkull.ActiveSkull;
        TooltipInfo tip = CardModifierManager.modifiers(skull).get(0).additionalTooltips(skull).get(0);
        assertEquals("Combustion", tip.title);
        assertTrue(tip.description.startsWith("A stance."), tip.description);
        assertEquals(15, flameSpirits());
        run("msg 2 SkulBonepile 42");
        // 42 bonepile points at 2 each add 84 to the swap's 15, which makes 99, one short of the
        // cap, so the stance stays Neutral.
        assertEquals(99, flameSpirits());
        assertEquals("Neutral", stance());
        run("msg 2 SkulBonepile 1");
        assertEquals(0, flameSpirits());
        assertEquals(CombustionStance.STANCE_ID, stance());
        run("hand velbezo:Excalibur", "play 0 0");
        // The 6 and the repeated hit take 12 in total from 60, and at least 6 of it falls on the
        // Louse.
        assertEquals(48, m(0).currentHealth + m(1).currentHealth);
        assertTrue(m(0).currentHealth <= 24);
        assertEquals(1, burnt());
        assertEquals("Neutral", stance());
    }

    /**
     * Adds up the Burn on both monsters and counts a missing Burn as 0.
     */
    private static int burnt() {
        int n = 0;
        for (int i = 0; i < 2; i++) n += m(i).hasPower("skulmod:Burn") ? m(i).getPower("skulmod:Burn").amount : 0;
        return n;
    }

    @Test
    void inCombustionASkillFillsFlameSpiritsAndGivesEnergyAndAPowerGoesCalmAndDraws() {
        run("hand velbezo:Presto", "play 0");
        assertEquals(0, flameSpirits());
        // Outside Combustion, Presto gives no Flame Spirits and costs its 1 energy, 3 down to 2.
        assertEquals(2, EnergyPanel.totalCount);
        combust();
        run("hand velbezo:Presto", "play 0");
        assertEquals(25, flameSpirits());
        // In Combustion, Presto adds 25 Flame Spirits and energy stays at 2, so the skill refunded
        // its cost before the stance left.
        assertEquals(2, EnergyPanel.totalCount);
        assertEquals("Neutral", stance());
        combust();
        run("hand velbezo:GeneSkull", "play 0");
        assertEquals("Calm", stance());
        // Playing the Gene power in Combustion moves the stance to Calm and draws a card.
        assertEquals(1, p().hand.size());
        assertEquals(2, burnt());
    }

    @Test
    void inMultiplayerTheArmorSwapPutsEveryoneInCombustionOnceAnyoneIsInIt() {
        run("players 3");
        swapTo("LivingArmorSkull");
        // Nobody is in Combustion, so player 2's stance is left unset.
        assertNull(other(2).stance);
        assertEquals("Neutral", stance());
        other(3).switchStance(new CombustionStance());
        swapTo("GeneSkull");
        swapTo("LivingArmorSkull");
        assertEquals(CombustionStance.STANCE_ID, stance());
        // Player 3 being in Combustion makes the next Armor swap put this player and player 2 in
        // it as well.
        assertEquals(CombustionStance.STANCE_ID, other(2).stance.ID);
    }
}
