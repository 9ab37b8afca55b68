// Stand-in for the patch loader: like SpirePatch, but the patch methods' parameters bind by name.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpirePatch2 {
    String CONSTRUCTOR = "<ctor>";
    String CLASS = "<class>";

    Class<?> clz();
    String method();
    Class<?>[] paramtypez() default {void.class};
    String[] paramtypes() default {"DEFAULT"};
    String requiredModId() default "";
    boolean optional() default false;
}
