/*
 * Drives the mod through the launcher's text commands: keys, typed text and mouse events go in,
 * and each frame returns its draw calls as strings to compare. The client and the config INSTANCE
 * are shared by every test, so defaults() resets position, flag, sensitivity and file first, and
 * closeScreen closes any screen after. Coordinates are in the client's 427 by 240 layout.
 */
package mc.varlockk.mcmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.Launcher;

/** Runs the mod as the launcher starts it; the working directory is target/. */
class SensHUDTest {
    /**
     * Matches the folder the loader resolves relative to the working directory, so the mod reads
     * and writes this file.
     */
    static final Path FILE = Path.of("config", "senshud.json");
    static final class_310 CLIENT = class_310.method_1551();
    /**
     * Sensitivity 0.5 shows as 100.0%, so the shown percent is the value times 200; the colour's
     * alpha byte makes eight hex digits print.
     */
    static final String HUD = "text 'Mouse sensitivity: 100.0%' 6,6 #FFFFFFFF";
    static String startOutput;
    static int loadedX, loadedY;

    @BeforeAll
    static void startMod() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before start so the start-up load has a non-default position, 12 and 7, to pick
        // up; it is copied right after because defaults() resets it.
        Files.writeString(FILE, "{\"enabled\":true,\"posX\":12,\"posY\":7}");
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try { Launcher.start(); } finally { System.setOut(out); }
        startOutput = captured.toString("UTF-8");
        loadedX = SensHUDConfig.INSTANCE.posX;
        loadedY = SensHUDConfig.INSTANCE.posY;
    }

    @BeforeEach
    void defaults() throws Exception {
        // With the file deleted, tests can assert that nothing was saved during them.
        Files.deleteIfExists(FILE);
        SensHUDConfig.INSTANCE.enabled = true;
        SensHUDConfig.INSTANCE.posX = 6;
        SensHUDConfig.INSTANCE.posY = 6;
        CLIENT.field_1690.method_42495().method_41748(0.5);
    }

    @AfterEach
    void closeScreen() {
        // A screen left open would take the next test's key 79 instead of the key binding.
        CLIENT.method_1507(null);
    }

    static List<String> input(String... lines) {
        List<String> out = List.of();
        for (String line : lines) out = Launcher.input(line);
        return out;
    }

    static List<String> open() {
        // The key only queues a press on the binding; the frame's end-of-tick event is what lets
        // the mod act on it.
        return input("key 79", "frame");
    }

    static void setField(int x, int y, String text) {
        input("click " + x + " " + y);
        // Ten backspaces clear up to ten characters, enough for values such as 100.0.
        for (int i = 0; i < 10; i++) input("key 259");
        input("type " + text);
    }

    static void applyPercent(String text) {
        setField(60, 112, text);
        input("click 223 112");
    }

    static double sensitivity() {
        return CLIENT.field_1690.method_42495().method_41753();
    }

    @Test
    void modStartLoadsConfigAndRegistersKey() {
        assertTrue(startOutput.contains("mireRen cargado correctamente"));
        assertEquals(12, loadedX);
        assertEquals(7, loadedY);
        class_304 key = CLIENT.field_1690.keyBindings.get(0);
        assertEquals(List.of("senshud.key.open_config", 79, "SensHUD"), List.of(key.name, key.code, key.category));
    }

    @Test
    void hudTextFollowsOptionAndPosition() {
        assertEquals(List.of("-- frame", HUD), input("frame"));
        CLIENT.field_1690.method_42495().method_41748(0.12345);
        SensHUDConfig.INSTANCE.posX = 40;
        // 0.12345 × 200 = 24.69, shown as 24.7%.
        assertEquals(List.of("-- frame", "text 'Mouse sensitivity: 24.7%' 40,6 #FFFFFFFF"), input("frame"));
        SensHUDConfig.INSTANCE.enabled = false;
        assertEquals(List.of("-- frame"), input("frame"));
        SensHUDConfig.INSTANCE.enabled = true;
        CLIENT.field_1724 = null;
        // The player is restored in finally so later tests still run in a world.
        try { assertEquals(List.of("-- frame"), input("frame")); } finally { CLIENT.field_1724 = new class_746(); }
    }

    @Test
    void oOpensOneScreenAndUsesEveryPress() {
        // Both presses are queued before one tick; no screen after Esc and another frame shows no
        // press was left over to reopen it.
        input("key 79", "key 79", "frame");
        assertInstanceOf(SensHUDConfigScreen.class, CLIENT.field_1755);
        input("key 256", "frame");
        assertNull(CLIENT.field_1755);
    }

    @Test
    void settingsScreenShowsEveryPart() {
        // The HUD box fits the 25-character label at 6 pixels: 150 plus 3 on each side spans 3 to
        // 159, and the 9-pixel line plus 6 gives a height of 15.
        assertTrue(open().containsAll(List.of("centered 'SensHUD settings' 213,25 #FFFFFF",
                "text '6' 57,56 #FFFFFF", "text '6' 257,56 #FFFFFF", "centered 'Sensitivity: 100.0%' 213,84 #FFFFFF",
                "text '100.0' 57,112 #FFFFFF", "centered 'Apply %' 223,112 #FFFFFF", "centered 'ON' 213,140 #55FF55",
                "centered 'Left' 103,168 #FF8C2B", "centered 'Center' 213,168 #FF8C2B", "centered 'Right' 323,168 #FF8C2B",
                "centered 'Save' 128,198 #FFFFFF", "centered 'Back' 298,198 #FFFFFF",
                "fill 3,3 159,18 #88000000", "border 3,3 156x15 #FFFFFFFF", "text 'Mouse sensitivity: 100.0%' 6,6 #FFFFFF")));
    }

    @Test
    void sliderSetsOptionFromPaddedTrack() {
        open();
        // The expected values put x=135 a quarter along the track, x=372 at or past its end and
        // x=56 at or before its start.
        input("click 135 84");
        assertEquals(0.25, sensitivity());
        assertTrue(input("frame").containsAll(List.of("centered 'Sensitivity: 50.0%' 213,84 #FFFFFF", "text '50.0' 57,112 #FFFFFF")));
        input("drag 372 84");
        assertEquals(1.0, sensitivity());
        input("release 372 84", "click 56 90");
        assertEquals(0.0, sensitivity());
    }

    @Test
    void applyPercentParsesAndClamps() {
        open();
        applyPercent("85 %");
        assertEquals(0.425, sensitivity());
        assertTrue(input("frame").contains("centered 'Sensitivity: 85.0%' 213,84 #FFFFFF"));
        applyPercent("250");
        assertEquals(1.0, sensitivity());
        applyPercent("-5");
        assertEquals(0.0, sensitivity());
        input("click 135 84");
        // The slider click sets 0.25 first, so 0.25 after abc shows that text which is not a
        // number leaves the option alone.
        applyPercent("abc");
        assertEquals(0.25, sensitivity());
    }

    @Test
    void toggleFlipsInMemoryAndHudComesBack() {
        open();
        // Toggling changes INSTANCE at once but writes no file.
        input("click 213 140");
        List<String> off = input("frame");
        assertFalse(SensHUDConfig.INSTANCE.enabled);
        assertTrue(off.contains("centered 'OFF' 213,140 #FF5555"));
        assertFalse(off.contains(HUD));
        assertFalse(Files.exists(FILE));
        input("click 213 140");
        assertTrue(input("frame").containsAll(List.of("centered 'ON' 213,140 #55FF55", HUD)));
    }

    @Test
    void snapMovesXAndSaves() throws Exception {
        open();
        // For the 150-pixel label on a 427-wide window: centre (427 − 150) / 2 = 138, right 427 −
        // 150 − 6 = 271, left 6.
        input("click 213 172");
        assertEquals(138, SensHUDConfig.INSTANCE.posX);
        assertTrue(Files.readString(FILE).contains("\"posX\": 138"));
        input("click 323 172");
        assertEquals(271, SensHUDConfig.INSTANCE.posX);
        assertTrue(input("frame").contains("text '271' 57,56 #FFFFFF"));
        input("click 103 172");
        assertEquals(6, SensHUDConfig.INSTANCE.posX);
    }

    @Test
    void dragMovesPreviewAndSavesOnRelease() throws Exception {
        open();
        // The click lands on the HUD preview; moving to 50,40 shifts it by 40,30, from 6,6 to
        // 46,36.
        input("click 10 10", "drag 50 40");
        assertEquals(List.of(46, 36), List.of(SensHUDConfig.INSTANCE.posX, SensHUDConfig.INSTANCE.posY));
        assertTrue(input("frame").containsAll(List.of("text '46' 57,56 #FFFFFF", "text '36' 257,56 #FFFFFF")));
        assertFalse(Files.exists(FILE));
        // Shifting by −49,−38 would give −3,−2; the expected 0,0 means each coordinate is clamped
        // at 0.
        input("drag 1 2");
        assertEquals(List.of(0, 0), List.of(SensHUDConfig.INSTANCE.posX, SensHUDConfig.INSTANCE.posY));
        input("release 1 2");
        assertTrue(Files.readString(FILE).contains("\"posY\": 0"));
    }

    @Test
    void saveParsesFieldsAndReturnsToGame() throws Exception {
        open();
        setField(60, 56, "30");
        // abc is not a number, so posY keeps 6 while posX takes 30, and 50% becomes 50 / 200 =
        // 0.25.
        setField(260, 56, "abc");
        setField(60, 112, "50");
        input("click 128 202");
        assertNull(CLIENT.field_1755);
        assertEquals(List.of(30, 6), List.of(SensHUDConfig.INSTANCE.posX, SensHUDConfig.INSTANCE.posY));
        assertEquals(0.25, sensitivity());
        assertTrue(Files.readString(FILE).contains("\"posX\": 30"));
    }

    @Test
    void backAndEscWriteNothing() {
        open();
        // Back keeps the in-memory toggle but saves nothing; Esc below does the same after
        // flipping it back.
        input("click 213 140", "click 298 202");
        assertNull(CLIENT.field_1755);
        assertFalse(SensHUDConfig.INSTANCE.enabled);
        open();
        input("click 213 140", "key 256");
        assertNull(CLIENT.field_1755);
        assertTrue(SensHUDConfig.INSTANCE.enabled);
        assertFalse(Files.exists(FILE));
    }

    @Test
    void configLoadsFromDiskAndKeepsDefaultsOnBadFile() throws Exception {
        Files.writeString(FILE, "{\"enabled\":false,\"posX\":20,\"posY\":30}");
        SensHUDConfig.load();
        assertEquals(List.of(false, 20, 30), List.of(SensHUDConfig.INSTANCE.enabled, SensHUDConfig.INSTANCE.posX, SensHUDConfig.INSTANCE.posY));
        defaults();
        Files.writeString(FILE, "{not json");
        SensHUDConfig.load();
        Files.delete(FILE);
        SensHUDConfig.load();
        assertEquals(List.of(true, 6, 6), List.of(SensHUDConfig.INSTANCE.enabled, SensHUDConfig.INSTANCE.posX, SensHUDConfig.INSTANCE.posY));
    }

    @Test
    void dataGeneratorIsRegisteredAndRuns() throws Exception {
        ((DataGeneratorEntrypoint) Launcher.entrypoints("fabric-datagen").get(0)).onInitializeDataGenerator(new FabricDataGenerator());
    }
}
