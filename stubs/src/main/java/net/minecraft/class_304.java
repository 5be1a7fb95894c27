// Stand-in for Minecraft's key binding (class_304), written for this mod; not the game's code.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int code;
    public final String category;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** Host side: the game calls this when the bound key goes down with no screen open. */
    public void press() {
        timesPressed++;
    }

    /** Answers true once for each press not yet handled. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
