// Stand-in for the library basemod: a subscriber called at game start to register its keywords.
package basemod.interfaces;

public interface EditKeywordsSubscriber {
    void receiveEditKeywords();
}
