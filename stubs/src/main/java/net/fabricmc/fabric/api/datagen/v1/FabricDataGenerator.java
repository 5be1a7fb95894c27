// Stand-in for Fabric API's data generator, written for this mod; not Fabric's code.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
