/*
 * Settings screen for the HUD with X/Y text fields, a sensitivity slider mirrored by a percent
 * text field, an ON/OFF toggle, left/center/right snap buttons and a draggable preview of the HUD
 * text. Every edit goes straight into SensHUDConfig.INSTANCE or the game's sensitivity option, and
 * the slider and percent field keep each other in sync through SensSlider and
 * applySensitivityFromField. SensHUDConfig.save runs after a snap, at the end of a preview drag
 * and on Save, while Back and Escape return to the parent without saving. The slider works on
 * 0..1, shown as value * 200 percent.
 */
package mc.varlockk.mcmod;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class SensHUDConfigScreen extends class_437 {
    /**
     * Screen restored by Back, Escape and Save; it may be null.
     */
    private final class_437 parent;
    private class_342 posXField, posYField, sensitivityField;
    private class_4185 toggleHudBtn, saveBtn, backBtn;
    private SensSlider sensSlider;

    // Drag state for preview
    private boolean draggingPreview = false;
    /**
     * Offset from the grab point to posX/posY, kept so the text does not jump to the cursor when a
     * drag starts.
     */
    private int dragDx = 0, dragDy = 0;
    /**
     * Preview text size from the last drawPreview call, used by insidePreview; both are zero until
     * the first frame is drawn.
     */
    private int previewW = 0, previewH = 0;

    private static final int PREVIEW_PAD = 3;
    private static final int ORANGE = 0xFF8C2B;

    public SensHUDConfigScreen(class_437 parent) {
        super(class_2561.method_43470("SensHUD settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        class_327 textRenderer = this.field_22793;
        int cx = this.field_22789 / 2;
        // Rows are placed from this base: X/Y at +0, slider at +28, percent field at +56, toggle
        // at +84, snap buttons at +112 and Save/Back at +142.
        int y = this.field_22790 / 2 - 70;

        // X/Y position fields
        posXField = new class_342(textRenderer, cx - 160, y, 120, 20, class_2561.method_43473());
        posXField.method_1852(String.valueOf(SensHUDConfig.INSTANCE.posX));
        this.method_37063(posXField);

        posYField = new class_342(textRenderer, cx + 40, y, 120, 20, class_2561.method_43473());
        posYField.method_1852(String.valueOf(SensHUDConfig.INSTANCE.posY));
        this.method_37063(posYField);

        // Sensitivity percent field + "Apply %"
        y += 56;
        double current01 = class_310.method_1551().field_1690.method_42495().method_41753();
        sensitivityField = new class_342(textRenderer, cx - 160, y, 120, 20, class_2561.method_43473());
        // Shown as a percent of 200, e.g. 0.5 becomes "100.0".
        sensitivityField.method_1852(formatPct(current01 * 200.0));
        this.method_37063(sensitivityField);

        class_4185 applyPctBtn = class_4185.method_46430(class_2561.method_43470("Apply %"), b -> applySensitivityFromField())
                .method_46434(cx - 30, y, 80, 20).method_46431();
        this.method_37063(applyPctBtn);

        // Sensitivity slider (unified length) + catcher
        y -= 28;
        sensSlider = new SensSlider(cx - 160, y, 320, 20, current01);
        this.method_37063(sensSlider);
        // The catcher covers the slider's exact bounds and maps clicks and drags through
        // setFromClick, which measures against the padded inner track.
        this.method_37063(new SliderClickCatcher(sensSlider));

        // Toggle HUD + snap buttons
        y += 56;

        // Toggle HUD(colored text)
        toggleHudBtn = class_4185.method_46430(
                coloredToggleText(SensHUDConfig.INSTANCE.enabled),
                b -> {
                    // Changes INSTANCE in memory only; it is written to disk by Save, a snap
                    // button or a finished preview drag.
                    SensHUDConfig.INSTANCE.enabled = !SensHUDConfig.INSTANCE.enabled;
                    b.method_25355(coloredToggleText(SensHUDConfig.INSTANCE.enabled));
                }
        ).method_46434(cx - 160, y, 320, 20).method_46431();
        this.method_37063(toggleHudBtn);

        y += 28;
        int btnW = 100;
        int gap  = 10;
        int x1 = cx - 160;
        int x2 = x1 + btnW + gap;
        // x1..x3 are cx-160, cx-50 and cx+60, so three 100-wide buttons with 10 pixel gaps span
        // the same 320 pixels as the rows above.
        int x3 = x2 + btnW + gap;

        class_4185 leftBtn = class_4185.method_46430(
                class_2561.method_43470("Left").method_27694(s -> s.method_36139(ORANGE)),
                b -> { snapHorizontal("left");  SensHUDConfig.save(); }
        ).method_46434(x1, y, btnW, 20).method_46431();
        this.method_37063(leftBtn);

        class_4185 centerBtn = class_4185.method_46430(
                class_2561.method_43470("Center").method_27694(s -> s.method_36139(ORANGE)),
                b -> { snapHorizontal("center"); SensHUDConfig.save(); }
        ).method_46434(x2, y, btnW, 20).method_46431();
        this.method_37063(centerBtn);

        class_4185 rightBtn = class_4185.method_46430(
                class_2561.method_43470("Right").method_27694(s -> s.method_36139(ORANGE)),
                b -> { snapHorizontal("right"); SensHUDConfig.save(); }
        ).method_46434(x3, y, btnW, 20).method_46431();
        this.method_37063(rightBtn);

        // Save / Back
        y += 30;
        saveBtn = class_4185.method_46430(class_2561.method_43470("Save"), b -> doSaveAndClose())
                .method_46434(cx - 160, y, 150, 20).method_46431();
        this.method_37063(saveBtn);

        backBtn = class_4185.method_46430(class_2561.method_43470("Back"), b -> this.field_22787.method_1507(parent))
                .method_46434(cx + 10, y, 150, 20).method_46431();
        this.method_37063(backBtn);
    }

    /**
     * Sets posX from the current preview text width; an unrecognised value leaves posX unchanged
     * but still rewrites the X field.
     */
    private void snapHorizontal(String where) {
        String previewText = buildPreviewText();
        int textW = this.field_22793.method_1727(previewText);

        if ("left".equals(where)) {
            SensHUDConfig.INSTANCE.posX = 6; // small padding from left edge
        } else if ("center".equals(where)) {
            // Example: width 400 and text 120 give (400-120)/2 = 140; Math.max keeps posX at 0
            // when the text is wider than the screen.
            SensHUDConfig.INSTANCE.posX = Math.max(0, (this.field_22789 - textW) / 2);
        } else if ("right".equals(where)) {
            // The same example gives 400-120-6 = 274, a 6 pixel margin matching the left snap.
            SensHUDConfig.INSTANCE.posX = Math.max(0, this.field_22789 - textW - 6);
        }

        // Reflect the value back into the X field
        posXField.method_1852(String.valueOf(SensHUDConfig.INSTANCE.posX));
    }

    @Environment(EnvType.CLIENT)
    private class SensSlider extends class_357 {
        private static final int PADDING = 4;

        public SensSlider(int x, int y, int w, int h, double initialValue0to1) {
            super(x, y, w, h, class_2561.method_43470(""), clamp01Static(initialValue0to1));
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            double pct = this.field_22753 * 200.0;
            this.method_25355(class_2561.method_43470("Sensitivity: " + formatPct(pct) + "%"));
            // The null check covers calls made before sensitivityField has been created.
            if (sensitivityField != null) sensitivityField.method_1852(formatPct(pct));
        }

        @Override
        protected void method_25344() {
            // Writes the slider value straight to the game's sensitivity option.
            class_310.method_1551().field_1690.method_42495().method_41748(this.field_22753);
        }

        /**
         * Sets value and label without writing the option, since applySensitivityFromField has
         * already written it.
         */
        public void setFromExternal(double v) {
            this.field_22753 = clamp01Static(v);
            method_25346();
        }

        // ---- Click/drag-to-jump, measured across the padded inner track ----
        public void setFromClick(double mouseX) {
            final double leftInner  = this.method_46426() + PADDING;
            final double rightInner = this.method_46426() + this.method_25368() - PADDING;
            // Keeps the divisor at least 1 when the slider is 8 pixels wide or less.
            final double innerW     = Math.max(1, rightInner - leftInner);

            // Example: a slider at x 100 with width 320 has an inner track 104..416 (312 wide), so
            // mouseX 260 maps to 156/312 = 0.5, i.e. 100%; clicks in the padding clamp to 0 or 1.
            double v = (mouseX - leftInner) / innerW; // 0..1 across inner track
            this.field_22753 = clamp01Static(v);

            method_25344();
            method_25346();
        }
    }

    // Catcher that sits above the slider and forwards pointer events
    @Environment(EnvType.CLIENT)
    private static class SliderClickCatcher extends class_339 {
        private final SensSlider slider;

        public SliderClickCatcher(SensSlider slider) {
            super(slider.method_46426(), slider.method_46427(), slider.method_25368(), slider.method_25364(), class_2561.method_43473());
            this.slider = slider;
        }

        @Override
        public void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
            // draw nothing
        }

        @Override
        public void method_25348(double mouseX, double mouseY) {
            slider.setFromClick(mouseX);
        }

        @Override
        public void method_25349(double mouseX, double mouseY, double dx, double dy) {
            slider.setFromClick(mouseX);
        }

        @Override
        protected void method_47399(class_6382 builder) {
            // No narration
        }

        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            // Half-open bounds: the right and bottom edge pixels count as outside.
            return mouseX >= method_46426() && mouseX < method_46426() + method_25368()
                    && mouseY >= method_46427() && mouseY < method_46427() + method_25364();
        }
    }

    @Override
    public void method_25394(class_332 context, int mx, int my, float delta) {
        // Draw order is background, title and labels, preview, then super draws the widgets over
        // the preview.
        this.method_25420(context, mx, my, delta);
        context.method_25300(this.field_22793, "SensHUD settings", this.field_22789 / 2, this.field_22790 / 2 - 95, 0xFFFFFF);

        int cx = this.field_22789 / 2;
        int baseY = this.field_22790 / 2 - 70;
        context.method_25303(this.field_22793, "X:", cx - 180, baseY + 6, 0xFFFFFF);
        context.method_25303(this.field_22793, "Y:", cx + 20, baseY + 6, 0xFFFFFF);
        // baseY + 62 lines the label up with the percent field at baseY + 56.
        context.method_25303(this.field_22793, "Sensitivity (%):", cx - 180, baseY + 28 + 28 + 6, 0xFFFFFF);

        drawPreview(context);
        super.method_25394(context, mx, my, delta);
    }

    private String buildPreviewText() {
        // Reads the live option on each call, so the preview follows slider and field changes
        // immediately.
        return "Mouse sensitivity: " + formatPct(class_310.method_1551().field_1690.method_42495().method_41753() * 200.0) + "%" ;
    }

    private void drawPreview(class_332 context) {
        final String text = buildPreviewText();
        final int px = SensHUDConfig.INSTANCE.posX;
        final int py = SensHUDConfig.INSTANCE.posY;

        // Cache for hit-testing
        previewW = this.field_22793.method_1727(text);
        // The box is the text size plus PREVIEW_PAD on every side: a 120 x 9 text at (10, 20) gets
        // a 126 x 15 box starting at (7, 17).
        previewH = this.field_22793.field_1711;

        final int boxX = px - PREVIEW_PAD;
        final int boxY = py - PREVIEW_PAD;
        final int boxW = previewW + PREVIEW_PAD * 2;
        final int boxH = previewH + PREVIEW_PAD * 2;

        // Semi-transparent backdrop (0x88000000) plus white border
        context.method_25294(boxX, boxY, boxX + boxW, boxY + boxH, 0x88000000);
        context.method_49601(boxX, boxY, boxW, boxH, 0xFFFFFFFF);

        context.method_25303(this.field_22793, text, px, py, 0xFFFFFF);
    }


    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Left button only; a hit on the preview starts a drag and the event is not passed on to
        // the widgets.
        if (button == 0 && insidePreview((int) mouseX, (int) mouseY)) {
            draggingPreview = true;
            // Example: pressing at (50, 40) with the text at (45, 36) stores offsets 5 and 4, so
            // moving to (100, 80) then places it at (95, 76).
            dragDx = (int) mouseX - SensHUDConfig.INSTANCE.posX;
            dragDy = (int) mouseY - SensHUDConfig.INSTANCE.posY;
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) {
        if (draggingPreview && button == 0) {
            // Clamped at 0 on both axes.
            SensHUDConfig.INSTANCE.posX = Math.max(0, (int) mouseX - dragDx);
            SensHUDConfig.INSTANCE.posY = Math.max(0, (int) mouseY - dragDy);
            // Keep text boxes in sync while dragging
            posXField.method_1852(String.valueOf(SensHUDConfig.INSTANCE.posX));
            posYField.method_1852(String.valueOf(SensHUDConfig.INSTANCE.posY));
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (draggingPreview && button == 0) {
            draggingPreview = false;
            // The config is saved once per drag, on release, not on every move.
            SensHUDConfig.save();
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    private boolean insidePreview(int mx, int my) {
        final int px = SensHUDConfig.INSTANCE.posX;
        final int py = SensHUDConfig.INSTANCE.posY;
        final int boxX = px - PREVIEW_PAD;
        final int boxY = py - PREVIEW_PAD;
        final int boxW = previewW + PREVIEW_PAD * 2;
        final int boxH = previewH + PREVIEW_PAD * 2;
        // Inclusive bounds, so the box's right and bottom edges count as inside.
        return mx >= boxX && mx <= boxX + boxW && my >= boxY && my <= boxY + boxH;
    }

    private void doSaveAndClose() {
        // Save positions
        SensHUDConfig.INSTANCE.posX = parseIntSafe(posXField.method_1882(), SensHUDConfig.INSTANCE.posX);
        SensHUDConfig.INSTANCE.posY = parseIntSafe(posYField.method_1882(), SensHUDConfig.INSTANCE.posY);

        // Save sensitivity if user edited %
        applySensitivityFromField();

        SensHUDConfig.save();
        this.field_22787.method_1507(parent);
    }

    private void applySensitivityFromField() {
        String s = sensitivityField.method_1882().trim().replace("%", "");
        // The fallback is the current percent, so non-numeric text leaves the sensitivity
        // unchanged.
        double pct = parseDoubleSafe(s, class_310.method_1551().field_1690.method_42495().method_41753() * 200.0);
        pct = Math.max(0.0, Math.min(200.0, pct)); // clamp 0..200%
        // Example: "150%" becomes 150, then 0.75; "300" clamps to 200 and gives 1.0.
        double val01 = pct / 200.0;

        // Update options and UI
        class_310.method_1551().field_1690.method_42495().method_41748(val01);
        if (sensSlider != null) sensSlider.setFromExternal(val01);
    }

    @Override
    public void method_25419() {
        // Escape returns to the parent without calling SensHUDConfig.save.
        this.field_22787.method_1507(parent);
    }

    // ===== Helpers =====
    private static String formatPct(double pct) {
        // Locale.ROOT keeps '.' as the decimal separator, so parseDoubleSafe can read the field
        // text back.
        return String.format(Locale.ROOT, "%.1f", pct);
    }

    private static int parseIntSafe(String s, int fallback) {
        // Catches any exception, including a null s failing at trim, and returns fallback.
        try { return Integer.parseInt(s.trim()); } catch (Exception ignored) { return fallback; }
    }

    private static double parseDoubleSafe(String s, double fallback) {
        try { return Double.parseDouble(s.trim()); } catch (Exception ignored) { return fallback; }
    }

    private static double clamp01Static(double v) { return Math.max(0.0, Math.min(1.0, v)); }

    // Colored ON/OFF text for the toggle button
    private static class_2561 coloredToggleText(boolean enabled) {
        return enabled
                ? class_2561.method_43470("ON").method_27692(class_124.field_1060)
                : class_2561.method_43470("OFF").method_27692(class_124.field_1061);
    }
}
