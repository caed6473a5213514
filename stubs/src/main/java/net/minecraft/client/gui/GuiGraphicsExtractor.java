// Stand-in for Minecraft's GuiGraphicsExtractor on a 427 x 240 screen: prints each text and where it is drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public int guiWidth() { return 427; }
    public int guiHeight() { return 240; }
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { Minecraft.getInstance().out.printf("  text \"%s\" at %d,%d%n", text.getString(), x, y); }
}
