// Stand-in for the patch loader: marks a patch method that runs at a numbered point inside the target.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpireInsertPatch {
    int rloc() default -1;
    int loc() default -1;
    String[] localvars() default {};
}
