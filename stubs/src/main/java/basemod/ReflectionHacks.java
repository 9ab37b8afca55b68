// Stand-in for the library basemod: reads and writes private fields by name.
package basemod;

import java.lang.reflect.Field;

public class ReflectionHacks {
    @SuppressWarnings("unchecked")
    public static <T> T getPrivateStatic(Class<?> c, String name) {
        return (T) getPrivate(null, c, name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPrivate(Object o, Class<?> c, String name) {
        try {
            return (T) field(c, name).get(o);
        } catch (ReflectiveOperationException e) {
            // A missing field throws here, whereas BaseMod logs the error and returns null.
            throw new RuntimeException(e);
        }
    }

    public static void setPrivate(Object o, Class<?> c, String name, Object value) {
        try {
            field(c, name).set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
