// Stand-in for the skull character mod: the atlas paths of its skull animations.
package skulmod.util.animation;

public class AtlasPaths {
    private static final String DIR = "skulmod/animations/";

    public static String AlchemistAnim() { return DIR + "Alchemist.atlas"; }
    public static String CarleonRecruitAnim() { return DIR + "CarleonRecruit.atlas"; }
    public static String GeneAnim() { return DIR + "Gene.atlas"; }
    public static String GraveDiggerAnim() { return DIR + "GraveDigger.atlas"; }
    public static String GrimReaperAnim() { return DIR + "GrimReaper.atlas"; }
    public static String Minotaurus() { return DIR + "Minotaurus.atlas"; }
    public static String SamuraiAnim() { return DIR + "Samurai.atlas"; }
}
