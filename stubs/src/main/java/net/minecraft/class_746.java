// Stand-in for Minecraft's client player (class_746), written for this mod; not the game's code.
package net.minecraft;

public class class_746 {
}
