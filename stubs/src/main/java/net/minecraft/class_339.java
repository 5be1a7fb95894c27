// Stand-in for Minecraft's clickable widget (class_339), written for this mod; not the game's code.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Draws the widget; the screen calls it for each child every frame. */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public void method_25348(double mouseX, double mouseY) {
    }

    public void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** Host side: a left click on the widget is taken when the point is inside it. */
    boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    /** Host side: a key or a typed character for the focused widget; most ignore them. */
    void keyPressed(int key) {
    }

    void charTyped(char character) {
    }

    /** Host side: draws the message centred on the widget, in its own colour or white. */
    void drawMessage(class_332 context) {
        Integer color = message.getColor();
        context.method_25300(class_310.method_1551().field_1772, message.getString(), x + width / 2,
                y + (height - 8) / 2, color == null ? 0xFFFFFF : color);
    }
}
