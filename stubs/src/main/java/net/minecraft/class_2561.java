// Stand-in for Minecraft's text (class_2561), written for this mod; not the game's code.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    String getString();

    /** The RGB colour, or null when the text has none. */
    Integer getColor();
}
