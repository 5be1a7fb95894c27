// Stand-in for Minecraft's text renderer (class_327), written for this mod; not the game's code.
package net.minecraft;

public class class_327 {
    public final int field_1711 = 9;

    /** Every character is 6 pixels wide. */
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
