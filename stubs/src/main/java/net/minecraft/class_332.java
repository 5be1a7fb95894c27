// Stand-in for Minecraft's draw context (class_332), written for this mod; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Records each draw call as one readable line, so that a frame can be printed and read. */
public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        lines.add(String.format("text '%s' %d,%d #%06X", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        lines.add(String.format("centered '%s' %d,%d #%06X", text, centerX, y, color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d #%06X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        lines.add(String.format("border %d,%d %dx%d #%06X", x, y, width, height, color));
    }
}
