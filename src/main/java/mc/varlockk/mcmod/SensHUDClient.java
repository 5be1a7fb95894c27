/*
 * Client entry point that loads the config and registers a key binding (default O) whose presses
 * open SensHUDConfigScreen at the end of each client tick, but only when no screen is open. It
 * also hooks a HUD callback that draws the current mouse sensitivity as a percentage at the
 * configured position. The drawn text is cached in fields and rebuilt only when sensitivity,
 * position or the enabled flag changes, so renderHud otherwise just redraws the cached string.
 */
package mc.varlockk.mcmod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SensHUDClient implements ClientModInitializer {
    private class_304 openConfigKey;

    // Cache so the HUD text is only rebuilt when something changes
    private double lastSens01 = -1.0;
    private String cachedText = "";
    private int lastPosX = Integer.MIN_VALUE;
    private int lastPosY = Integer.MIN_VALUE;
    private boolean lastEnabled = false;

    @Override
    public void onInitializeClient() {
        // Load config at startup
        SensHUDConfig.load();

        // Register keybind on the Keybindings screen (name + category translation keys)
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "senshud.key.open_config",             // Name key
                class_3675.class_307.field_1668,            // Keyboard
                GLFW.GLFW_KEY_O,                            // Default: O
                "SensHUD"                              // Category key
        ));

        // Open the config screen when the key is pressed
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so every queued press is consumed in one tick; presses made while a screen is
            // open are consumed and ignored.
            while (openConfigKey.method_1436()) {
                if (client.field_1755 == null) {
                    // field_1755 is null inside this branch, so the screen always gets a null
                    // parent.
                    client.method_1507(new SensHUDConfigScreen(client.field_1755));
                }
            }
        });

        // HUD rendering
        HudRenderCallback.EVENT.register(this::renderHud);
    }

    private void renderHud(class_332 context, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();

        if (mc == null || mc.field_1724 == null) return;

        if (!SensHUDConfig.INSTANCE.enabled) {
            // Clearing lastEnabled forces a rebuild on the frame the HUD is re-enabled.
            lastEnabled = false;
            return;
        }

        double s01 = mc.field_1690.method_42495().method_41753();

        boolean needsUpdate =
                (s01 != lastSens01)
                        || (SensHUDConfig.INSTANCE.posX != lastPosX)
                        || (SensHUDConfig.INSTANCE.posY != lastPosY)
                        || !lastEnabled;

        if (needsUpdate) {
            lastSens01 = s01;
            lastPosX = SensHUDConfig.INSTANCE.posX;
            lastPosY = SensHUDConfig.INSTANCE.posY;
            lastEnabled = true;

            // Scales the 0..1 value to 0..200 percent, rounded to one decimal: 0.5 gives 1000/10 =
            // 100.0, and 0.1234 gives round(246.8)/10 = 24.7.
            double pct = Math.round(s01 * 2000.0) / 10.0;

            cachedText = "Mouse sensitivity: " + pct + "%";
        }

        context.method_25303(mc.field_1772, cachedText, lastPosX, lastPosY, 0xFFFFFFFF);
    }

}
