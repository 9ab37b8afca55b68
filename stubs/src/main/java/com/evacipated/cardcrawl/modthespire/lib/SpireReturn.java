// Stand-in for the patch loader: what a prefix or insert patch returns to let the target go on or return early.
package com.evacipated.cardcrawl.modthespire.lib;

public final class SpireReturn<T> {
    private static final SpireReturn<?> CONTINUE = new SpireReturn<>(false, null);
    private final boolean present;
    private final T value;

    private SpireReturn(boolean present, T value) {
        this.present = present;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> SpireReturn<T> Continue() {
        return (SpireReturn<T>) CONTINUE;
    }

    public static <T> SpireReturn<T> Return(T value) {
        return new SpireReturn<>(true, value);
    }

    public static SpireReturn<Void> Return() {
        return new SpireReturn<>(true, null);
    }

    public boolean isPresent() {
        return present;
    }

    public T get() {
        return value;
    }
}
