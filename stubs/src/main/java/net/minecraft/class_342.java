// Stand-in for Minecraft's text field (class_342), written for this mod; not the game's code.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(textRenderer, text, method_46426() + 4, method_46427() + (method_25364() - 8) / 2, 0xFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    /** Backspace (259) drops the last character. */
    @Override
    void keyPressed(int key) {
        if (key == 259 && !text.isEmpty()) text = text.substring(0, text.length() - 1);
    }

    @Override
    void charTyped(char character) {
        // Appends with no length cap, unlike Minecraft's field, which inserts at its cursor and
        // caps the length.
        text += character;
    }
}
