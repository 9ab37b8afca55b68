/*
 * Gives implementers an experience count that makes them veteran at 3 or more.
 */
package velbezo.patches;

public interface Comrade {
    int VetNum = 3;
    default int Experience(){return 0;};
    default Boolean IsVeteran(){return Experience()>=VetNum;}
    default void OnOrdered(){};
}
