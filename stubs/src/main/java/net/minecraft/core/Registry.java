// Stand-in for Minecraft's Registry (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

/** Only a type for registry keys here; the registries themselves are Forge's (ForgeRegistries). */
public interface Registry<T> {
}
