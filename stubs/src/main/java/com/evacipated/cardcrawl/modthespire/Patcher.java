// Stand-in for the patch loader: holds the registered patches and runs them when a stand-in method calls in.
package com.evacipated.cardcrawl.modthespire;

import com.evacipated.cardcrawl.modthespire.lib.ByRef;
import com.evacipated.cardcrawl.modthespire.lib.SpireInsertPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;

import java.lang.reflect.Array;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Patcher {
    private static final int PREFIX = 0, INSERT = 1, POSTFIX = 2;
    private static final Map<String, List<Patch>> PATCHES = new HashMap<>();

    public static SpireReturn<?> prefix(Class<?> clz, String method, Object self, String[] names, Object[] vals) {
        return (SpireReturn<?>) run(PREFIX, clz, method, -1, self, null, names, vals);
    }

    public static SpireReturn<?> insert(Class<?> clz, String method, int at, Object self, String[] names, Object[] vals) {
        return (SpireReturn<?>) run(INSERT, clz, method, at, self, null, names, vals);
    }

    public static Object postfix(Class<?> clz, String method, Object self, Object result, String[] names, Object[] vals) {
        return run(POSTFIX, clz, method, -1, self, result, names, vals);
    }

    public static boolean returns(SpireReturn<?> r) {
        return r != null && r.isPresent();
    }

    private static Object run(int kind, Class<?> clz, String method, int at, Object self, Object result,
                              String[] names, Object[] vals) {
        // Patches are keyed by class and method name only, so patches aimed at different overloads
        // of one name all run on any call to that name. ModTheSpire binds each patch to the one
        // overload it matched.
        List<Patch> list = PATCHES.get(clz.getName() + "." + method);
        if (list == null) return result;
        if (names == null) names = new String[0];
        if (vals == null) vals = new Object[0];
        for (Patch p : new ArrayList<>(list)) {
            if (p.kind != kind || kind == INSERT && p.at != at) continue;
            Object r = p.call(self, result, names, vals);
            if (kind == POSTFIX) {
                if (p.m.getReturnType() != void.class) result = r;
            } else if (r instanceof SpireReturn && ((SpireReturn<?>) r).isPresent()) {
                return r;
            }
        }
        return kind == POSTFIX ? result : null;
    }

    static void register(Class<?> pc) {
        SpirePatch a = pc.getAnnotation(SpirePatch.class);
        SpirePatch2 b = pc.getAnnotation(SpirePatch2.class);
        boolean v2 = a == null;
        String mod = v2 ? b.requiredModId() : a.requiredModId();
        String method = v2 ? b.method() : a.method();
        // SpirePatch.CLASS patches are dropped here, where ModTheSpire uses them to add the
        // holder's SpireFields to the patched class.
        if (!mod.isEmpty() && !Loader.isLoaded(mod) || SpirePatch.CLASS.equals(method)) return;
        Class<?> clz;
        Executable target;
        try {
            clz = v2 ? b.clz() : a.clz();
            target = target(clz, method, v2 ? b.paramtypez() : a.paramtypez(), v2 ? b.paramtypes() : a.paramtypes());
        } catch (TypeNotPresentException e) {
            if (v2 ? b.optional() : a.optional()) return;
            throw e;
        }
        if (target == null) throw new IllegalStateException("patch " + pc.getName() + ": no single target " + method);
        for (Method m : pc.getDeclaredMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || m.isSynthetic()) continue;
            SpireInsertPatch ins = m.getAnnotation(SpireInsertPatch.class);
            // Only prefix, postfix and insert kinds are kept; instrument, raw and replace patches
            // are skipped here, where ModTheSpire applies them.
            int kind = m.isAnnotationPresent(SpirePrefixPatch.class) || m.getName().equals("Prefix") ? PREFIX
                    : m.isAnnotationPresent(SpirePostfixPatch.class) || m.getName().equals("Postfix") ? POSTFIX
                    : ins != null ? INSERT : -1;
            if (kind < 0) continue;
            m.setAccessible(true);
            Patch p = new Patch(m, kind, v2, clz, target, ins);
            PATCHES.computeIfAbsent(clz.getName() + "." + method, k -> new ArrayList<>()).add(p);
        }
    }

    // The one declared method or constructor the patch names; null when there is none or several.
    private static Executable target(Class<?> clz, String method, Class<?>[] types, String[] typeNames) {
        boolean byClass = !(types.length == 1 && types[0] == void.class);
        boolean byName = !(typeNames.length == 1 && "DEFAULT".equals(typeNames[0]));
        boolean ctor = SpirePatch.CONSTRUCTOR.equals(method);
        Executable found = null;
        int count = 0;
        for (Executable e : ctor ? clz.getDeclaredConstructors() : clz.getDeclaredMethods()) {
            if (e.isSynthetic() || !ctor && !e.getName().equals(method)) continue;
            Class<?>[] pt = e.getParameterTypes();
            String[] n = new String[pt.length];
            for (int i = 0; i < pt.length; i++) n[i] = pt[i].getTypeName();
            boolean match = byClass ? Arrays.equals(pt, types) : !byName || Arrays.equals(n, typeNames);
            if (match) {
                found = e;
                count++;
            }
        }
        return count == 1 ? found : null;
    }

    private static final class Patch {
        final Method m;
        final int kind, at, arity;
        final boolean v2, hasSelf;
        final Class<?> clz;
        final String[] locals;

        Patch(Method m, int kind, boolean v2, Class<?> clz, Executable target, SpireInsertPatch ins) {
            this.m = m;
            this.kind = kind;
            this.v2 = v2;
            this.clz = clz;
            arity = target.getParameterCount();
            hasSelf = !Modifier.isStatic(target.getModifiers());
            at = ins == null ? -1 : ins.rloc() >= 0 ? ins.rloc() : ins.loc();
            locals = ins == null || kind != INSERT ? new String[0] : ins.localvars();
        }

        Object call(Object self, Object result, String[] names, Object[] vals) {
            Parameter[] ps = m.getParameters();
            Object[] args = new Object[ps.length];
            Object[] from = new Object[ps.length]; // where each value came from: an index into vals, or a Field
            // A first-style postfix gets the result as its first parameter only when that
            // parameter's type equals the patch method's return type.
            boolean res = kind == POSTFIX && !v2 && ps.length > 0 && ps[0].getType() == m.getReturnType();
            int firstLocal = ps.length - locals.length;
            for (int i = 0; i < ps.length; i++) {
                String n = ps[i].getName();
                Object v = null;
                if (v2) {
                    if (n.equals("__instance")) v = self;
                    else if (n.equals("__result")) v = result;
                    else from[i] = n.startsWith("___") ? field(n.substring(3)) : index(names, n, vals.length);
                } else if (res && i == 0) {
                    v = result;
                } else if (i >= firstLocal) {
                    from[i] = index(names, locals[i - firstLocal], vals.length);
                } else {
                    int k = i - (res ? 1 : 0) - (hasSelf ? 1 : 0);
                    if (k < 0) v = self;
                    else if (k < arity && k < vals.length) from[i] = k;
                    else if (n.startsWith("___")) from[i] = field(n.substring(3));
                }
                if (from[i] instanceof Integer) v = vals[(Integer) from[i]];
                else if (from[i] instanceof Field) v = read((Field) from[i], self);
                args[i] = v;
                if (ps[i].isAnnotationPresent(ByRef.class) && ps[i].getType().isArray()) {
                    args[i] = Array.newInstance(ps[i].getType().getComponentType(), 1);
                    if (v != null) Array.set(args[i], 0, v);
                }
            }
            Object r;
            try {
                r = m.invoke(null, args);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            for (int i = 0; i < ps.length; i++) {
                if (!ps[i].isAnnotationPresent(ByRef.class) || !ps[i].getType().isArray()) continue;
                Object nv = Array.get(args[i], 0);
                if (from[i] instanceof Integer) vals[(Integer) from[i]] = nv;
                else if (from[i] instanceof Field) write((Field) from[i], self, nv);
            }
            return r;
        }

        private static Integer index(String[] names, String n, int max) {
            for (int i = 0; i < names.length && i < max; i++) if (n.equals(names[i])) return i;
            return null;
        }

        private Field field(String name) {
            for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }

        private static Object read(Field f, Object self) {
            try {
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : self);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        private static void write(Field f, Object self, Object v) {
            try {
                f.set(Modifier.isStatic(f.getModifiers()) ? null : self, v);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
