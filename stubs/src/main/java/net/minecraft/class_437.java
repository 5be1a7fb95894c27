// Stand-in for Minecraft's screen (class_437), written for this mod; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private boolean dragging;

    /** The title is the screen's own to draw. */
    protected class_437(class_2561 title) {
    }

    /** Host side: lays the screen out for the client at the given size. */
    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    /** Adds the screen's widgets. */
    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_48579(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** A click goes to the topmost child under the cursor, the last added, which takes the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).mouseClicked(mouseX, mouseY, button)) {
                focused = children.get(i);
                dragging = button == 0;
                return true;
            }
        }
        return false;
    }

    /** While the left button is held, drags go to the focused child. */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (!dragging || focused == null || button != 0) return false;
        focused.method_25349(mouseX, mouseY, deltaX, deltaY);
        return true;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) dragging = false;
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Host side: Esc (256) closes the screen; other keys go to the focused child. */
    public void keyPressed(int key) {
        if (key == 256) method_25419();
        else if (focused != null) focused.keyPressed(key);
    }

    public void charTyped(char character) {
        if (focused != null) focused.charTyped(character);
    }
}
