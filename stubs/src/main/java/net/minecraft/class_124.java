// Stand-in for Minecraft's text formatting (class_124), written for this mod; not the game's code.
package net.minecraft;

public enum class_124 {
    field_1060(0x55FF55), // green
    field_1061(0xFF5555); // red

    final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}
