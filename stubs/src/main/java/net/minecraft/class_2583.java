// Stand-in for Minecraft's text style (class_2583), written for this mod; not the game's code.
package net.minecraft;

public class class_2583 {
    /** The RGB colour, or null when the style has none. */
    final Integer color;

    class_2583(Integer color) {
        this.color = color;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb);
    }
}
