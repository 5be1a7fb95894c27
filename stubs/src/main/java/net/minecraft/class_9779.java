// Stand-in for Minecraft's render tick counter (class_9779), written for this mod; not the game's code.
package net.minecraft;

public interface class_9779 {
}
