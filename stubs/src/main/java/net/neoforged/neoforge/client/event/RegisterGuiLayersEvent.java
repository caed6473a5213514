// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
    public void registerAboveAll(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> layer) { Minecraft.HUD_LAYERS.put(id, layer); }
}
