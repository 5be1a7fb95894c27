// Stand-in for Minecraft's narration builder (class_6382), written for this mod; not the game's code.
package net.minecraft;

public interface class_6382 {
}
