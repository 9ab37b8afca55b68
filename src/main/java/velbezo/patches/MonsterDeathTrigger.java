/*
 * Hook interface whose onMonsterDeath callback does nothing by default.
 */
package velbezo.patches;

public interface MonsterDeathTrigger {
    default void onMonsterDeath(){}
}
