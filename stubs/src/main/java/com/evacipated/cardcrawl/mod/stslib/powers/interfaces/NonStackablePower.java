// Stand-in for the library StSLib: a power given as its own instance, never stacked onto one of the same ID.
package com.evacipated.cardcrawl.mod.stslib.powers.interfaces;

public interface NonStackablePower {
}
