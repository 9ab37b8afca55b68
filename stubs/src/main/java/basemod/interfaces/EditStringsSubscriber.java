// Stand-in for the library basemod: a subscriber called at game start to register its strings.
package basemod.interfaces;

public interface EditStringsSubscriber {
    void receiveEditStrings();
}
