// Stand-in for the library basemod: a subscriber called at game start to register the rest of its start.
package basemod.interfaces;

public interface PostInitializeSubscriber {
    void receivePostInitialize();
}
