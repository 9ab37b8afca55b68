/*
 * Holds the request names and builds the matching NetworkMessage for each one. The receiver
 * compares incoming request strings against these same fields, so every name must stay distinct
 * from the others. A payload's type must also match the cast the receiving branch applies.
 */
package velbezo.util.SkulNetworkMessages;

import spireTogether.network.P2P.P2PManager;
import spireTogether.util.NetworkMessage;

public class SkulRequests {
    /**
     * Each value is the key the receiver matches on. The fields are non-final statics, so
     * reassigning one at runtime changes both what is sent and what is matched.
     */
    public static String GambleMsg = "SkulGamble";
    public static String FortressMsg = "SkulFortress";
    public static String SoulMsg = "SkulSoul";
    public static String HarvestMsg = "SkulHarvestPlayer";
    public static String DrewCardMsg = "SkulKingDraw";
    public static String VivianMsg = "SkulVivian";
    public static String BonepileMsg = "SkulBonepile";
    public static String HeroBonepileMsg = "HeroSkulBonpile";
    public static String SwapMsg = "SkulSwap";
    public static String BackswingMsg = "SkulBackswing";
    public static String AssassinMsg = "SkulAssassin";
    public static String RecruitMsg = "SkulRecruit";
    public static String UsedPotionMsg = "SkulUsedPotion";

    /**
     * The loop count travels as a boxed int, and the receiver unboxes it as an Integer.
     */
    public static NetworkMessage GambleMsg(int Loops)
    {
        return new NetworkMessage(GambleMsg,Loops);
    }

    /**
     * The receiver treats this value as the block to gain.
     */
    public static NetworkMessage FortressMsg(int HandAmount)
    {
        return new NetworkMessage(FortressMsg, HandAmount);
    }

    /**
     * Carries no payload; the receiver adds one soul per message.
     */
    public static NetworkMessage SoulMsg()
    {
        return new NetworkMessage(SoulMsg);
    }

    /**
     * Unlike the other builders, this one also passes the local player's id as a third argument.
     * The other side reads the payload as the harvest amount.
     */
    public static NetworkMessage DealHarvestMsg(int damage)
    {
        return new NetworkMessage(HarvestMsg, damage, P2PManager.GetSelf().id);
    }

    public static NetworkMessage DrewCardMsg(int amount)
    {
        return new NetworkMessage(DrewCardMsg, amount);
    }

    public static NetworkMessage VivianMsg()
    {
        return new NetworkMessage(VivianMsg);
    }

    public static NetworkMessage BonepileMsg(int Loops)
    {
        return new NetworkMessage(BonepileMsg,Loops);
    }

    public static NetworkMessage HeroBonepileMsg()
    {
        return new NetworkMessage(HeroBonepileMsg);
    }

    public static NetworkMessage SwapMsg()
    {
        return new NetworkMessage(SwapMsg);
    }

    public static NetworkMessage BackswingMsg(int Damage)
    {
        return new NetworkMessage(BackswingMsg, Damage);
    }

    public static NetworkMessage AssassinMsg(int Damage)
    {
        return new NetworkMessage(AssassinMsg, Damage);
    }

    public static NetworkMessage RecruitMsg()
    {
        return new NetworkMessage(RecruitMsg);
    }

    /**
     * The potion name is sent as a String and handed as-is to AlchemistPower.PotionBuff on
     * receipt.
     */
    public static NetworkMessage UsedPotionMsg(String PotionName)
    {
        return new NetworkMessage(UsedPotionMsg, PotionName);
    }
}
