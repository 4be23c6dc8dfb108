// Stand-in for Mojang's DataFixerUpper Dynamic (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

/** Saved data in some format; here it carries nothing. */
public class Dynamic<T> {
}
