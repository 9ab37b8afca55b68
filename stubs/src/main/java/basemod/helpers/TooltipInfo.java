// Stand-in for the library basemod: an extra tooltip of a card, a title and its text.
package basemod.helpers;

public class TooltipInfo {
    public String title;
    public String description;

    public TooltipInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
