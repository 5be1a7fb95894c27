// Stand-in for Minecraft's mutable text (class_5250), written for this mod; not the game's code.
package net.minecraft;

import java.util.function.UnaryOperator;

/**
 * Holds only a string and a colour, unlike Minecraft's text, which also has siblings and a full
 * style.
 */
public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = new class_2583(null);

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_36139(formatting.rgb);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public Integer getColor() {
        return style.color;
    }
}
