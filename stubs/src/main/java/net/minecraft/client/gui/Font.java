// Stand-in for Minecraft's Font: six pixels a character.
package net.minecraft.client.gui;

public class Font {
    public int width(net.minecraft.network.chat.Component text) { return text.getString().length() * 6; }
}
