// Stand-in for Minecraft's slider (class_357), written for this mod; not the game's code.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** The slider's value, 0 to 1. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** Sets the label from the value. */
    protected abstract void method_25346();

    /** Hands the value on to what the slider controls. */
    protected abstract void method_25344();

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        drawMessage(context);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
