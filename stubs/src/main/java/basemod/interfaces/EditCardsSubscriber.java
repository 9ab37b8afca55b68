// Stand-in for the library basemod: a subscriber called at game start to register its cards.
package basemod.interfaces;

public interface EditCardsSubscriber {
    void receiveEditCards();
}
