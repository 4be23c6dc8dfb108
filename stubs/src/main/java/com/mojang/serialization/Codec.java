// Stand-in for Mojang's DataFixerUpper Codec (host): plain behaviour, only what this mod calls.
package com.mojang.serialization;

/** Reads and writes a value; nothing is read or written through codecs here. */
public interface Codec<A> {
}
