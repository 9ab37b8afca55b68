// Stand-in for the patch loader: finds the mods' classes, registers their patches, fills new enum values and starts the mods.
package com.evacipated.cardcrawl.modthespire;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import sun.misc.Unsafe;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

public class Loader {
    private static final List<String> MODS = Arrays.asList("velbezo", "bradaVex", "fendeVel", "skulmod",
            "TheUnchainedMod", "spireTogether", "basemod", "stslib", "dLib");
    private static final String[] SKIP = {"com.megacrit.", "com.evacipated.", "basemod.", "dLib.", "spireTogether.",
            "skulmod.", "theUnchainedMod.", "host.", "com.badlogic.", "com.esotericsoftware.", "org.", "com.google.",
            "java", "kotlin", "sun.", "jdk.", "META-INF"};
    // Stand-in classes that hold @SpireEnum fields or a @SpireInitializer of their own.
    private static final String[] HOLDERS = {"skulmod.character.LittleBone$Enums",
            "theUnchainedMod.characters.TheUnchained$Enums",
            "com.evacipated.cardcrawl.mod.stslib.patches.NeutralPowertypePatch", "skulmod.CustomTags",
            "theUnchainedMod.TheUnchainedMod"};
    private static final Map<String, Object> ENUMS = new HashMap<>();
    private static boolean started;

    /**
     * Answers from a fixed list of mod IDs, where ModTheSpire checks the mods actually loaded.
     */
    public static boolean isLoaded(String modId) {
        return MODS.contains(modId);
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Loader.class.getClassLoader();
        Set<String> names = new TreeSet<>();
        // Mod classes come from scanning every class path entry except jars under ~/.m2 and names
        // with the SKIP prefixes, where ModTheSpire scans only the jars of the mods chosen to
        // load.
        for (String path : classPath(cl)) scan(new File(path), names);
        List<Class<?>> mods = new ArrayList<>();
        for (String n : names) {
            Class<?> c = load(n, cl);
            if (c != null) mods.add(c);
        }
        List<Class<?>> holders = new ArrayList<>(mods);
        for (String h : HOLDERS) {
            Class<?> c = load(h, cl);
            if (c != null) holders.add(c);
        }
        try {
            for (Class<?> c : holders) {
                for (Field f : fields(c)) if (f.isAnnotationPresent(SpireEnum.class)) fillEnum(f);
            }
            for (Class<?> c : mods) {
                if (c.isAnnotationPresent(SpirePatch.class) || c.isAnnotationPresent(SpirePatch2.class)) Patcher.register(c);
            }
            for (Class<?> c : holders) {
                if (c.isAnnotationPresent(SpireInitializer.class)) c.getMethod("initialize").invoke(null);
            }
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Set<String> classPath(ClassLoader cl) {
        Set<String> paths = new LinkedHashSet<>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
        for (ClassLoader l = cl; l != null; l = l.getParent()) {
            if (!(l instanceof URLClassLoader)) continue;
            for (URL u : ((URLClassLoader) l).getURLs()) {
                try {
                    paths.add(new File(u.toURI()).getPath());
                } catch (Exception ignored) {
                }
            }
        }
        return paths;
    }

    // Adds the names of the classes in a directory, or in a jar that is not a library from ~/.m2.
    private static void scan(File f, Set<String> names) {
        if (f.isDirectory()) {
            walk(f, "", names);
        } else if (f.getName().endsWith(".jar") && f.isFile()
                && !f.getAbsolutePath().startsWith(new File(System.getProperty("user.home"), ".m2").getPath())) {
            try (JarFile jar = new JarFile(f)) {
                for (Enumeration<?> e = jar.entries(); e.hasMoreElements(); ) add(e.nextElement().toString(), names);
            } catch (Exception ignored) {
            }
        }
    }

    private static void walk(File dir, String prefix, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, prefix + f.getName() + "/", names);
            else add(prefix + f.getName(), names);
        }
    }

    private static void add(String entry, Set<String> names) {
        if (!entry.endsWith(".class") || entry.contains("-")) return;
        String n = entry.substring(0, entry.length() - 6).replace('/', '.');
        for (String s : SKIP) if (n.startsWith(s)) return;
        names.add(n);
    }

    private static Class<?> load(String name, ClassLoader cl) {
        try {
            return Class.forName(name, false, cl);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field[] fields(Class<?> c) {
        try {
            return c.getDeclaredFields();
        } catch (Throwable e) {
            return new Field[0];
        }
    }

    // A new constant of the field's enum type, appended to its values; one per type and name.
    private static void fillEnum(Field f) throws ReflectiveOperationException {
        SpireEnum a = f.getAnnotation(SpireEnum.class);
        Class<?> type = f.getType();
        String name = a.name().isEmpty() ? f.getName() : a.name();
        Object v = ENUMS.get(type.getName() + "." + name);
        if (v == null) {
            Field uf = Unsafe.class.getDeclaredField("theUnsafe");
            uf.setAccessible(true);
            Unsafe u = (Unsafe) uf.get(null);
            Field values = type.getDeclaredField("$VALUES");
            values.setAccessible(true);
            Object[] old = (Object[]) values.get(null);
            v = u.allocateInstance(type);
            u.putObject(v, u.objectFieldOffset(Enum.class.getDeclaredField("name")), name);
            u.putInt(v, u.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), old.length);
            Object[] now = (Object[]) Array.newInstance(type, old.length + 1);
            System.arraycopy(old, 0, now, 0, old.length);
            now[old.length] = v;
            // Only $VALUES is swapped here, where ModTheSpire adds the constant to the enum class
            // itself. So values() includes it, but a constant list the JDK cached earlier, as used
            // by valueOf and EnumMap, does not.
            u.putObject(u.staticFieldBase(values), u.staticFieldOffset(values), now);
            ENUMS.put(type.getName() + "." + name, v);
        }
        f.setAccessible(true);
        f.set(null, v);
    }
}
