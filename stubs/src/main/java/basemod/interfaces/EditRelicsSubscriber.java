// Stand-in for the library basemod: a subscriber called at game start to register its relics.
package basemod.interfaces;

public interface EditRelicsSubscriber {
    void receiveEditRelics();
}
