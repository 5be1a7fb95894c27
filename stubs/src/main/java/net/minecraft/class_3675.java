// Stand-in for Minecraft's input utilities (class_3675), written for this mod; not the game's code.
package net.minecraft;

public class class_3675 {
    /** The kind of input a key binding is bound to. */
    public enum class_307 {
        field_1668 // keyboard
    }
}
