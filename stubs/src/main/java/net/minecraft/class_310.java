// Stand-in for the Minecraft client (class_310), written for this mod; not the game's code.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The window's scaled size, at which screens are laid out. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    /** The player: set while in a world, null before. */
    public class_746 field_1724;
    /** The open screen, or null. */
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen, laid out at the window's size; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }
}
