/*
 * Fabric client entry point whose only action is printing a load confirmation line at client
 * startup.
 */
package mireRen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Marks the class as client-only, matching its client initializer role.
 */
@Environment(EnvType.CLIENT)
public class mousesensHUD implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		System.out.println("mireRen cargado correctamente ✅");
	}
}
