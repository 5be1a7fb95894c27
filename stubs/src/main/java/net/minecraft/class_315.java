// Stand-in for Minecraft's game options (class_315), written for this mod; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
    /** Host side: the game's key bindings. */
    public final List<class_304> keyBindings = new ArrayList<>();

    public class_7172<Double> method_42495() {
        return mouseSensitivity;
    }
}
