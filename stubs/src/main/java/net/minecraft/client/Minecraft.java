// Stand-in for the Minecraft client and its integrated server: one player in a flat world, whose actions are typed
// lines. Each action fires the hooks Fabric API and NeoForge put there and prints what comes back.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    public static final Map<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> HUD_LAYERS = new LinkedHashMap<>();
    private static Minecraft instance;
    public final PrintStream out;
    public final MinecraftServer server = new MinecraftServer();
    /**
     * The client level shares the server's entity map, so client and server see the same Entity
     * objects; in Minecraft the client keeps its own copies.
     */
    public final ClientLevel level = new ClientLevel(server.level);
    public final LocalPlayer player = new LocalPlayer(level, server.player.getUUID());
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public HitResult hitResult;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    /**
     * The partial tick is always 1.0 here; Minecraft's tracker gives the fraction of the current
     * tick.
     */
    private final DeltaTracker deltaTracker = runsNormally -> 1.0F;

    public Minecraft(PrintStream out) { this.out = out; instance = this; }

    public static Minecraft getInstance() { return instance; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public DeltaTracker getDeltaTracker() { return deltaTracker; }
    /**
     * Tasks run at once on the calling thread; Minecraft queues a task that comes from another
     * thread.
     */
    public void execute(Runnable task) { task.run(); }

    public void run(BufferedReader in) throws IOException {
        String line = in.readLine();
        for (; line != null && !line.trim().equals("leave"); line = in.readLine()) {
            perform(line);
        }
        perform("leave");
    }

    public void perform(String line) {
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "spawn" -> {
                Entity mob = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(word[1])).create(server.level, EntitySpawnReason.COMMAND);
                mob.snapTo(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), 0.0F, 0.0F);
                if (word.length > 5) {
                    mob.setCustomName(Component.literal(word[5]));
                }
                out.println((server.level.addFreshEntity(mob) ? "spawned " : "not spawned ") + mob);
            }
            case "hold" -> {
                InteractionHand hand = word[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                ItemStack stack = word[2].equals("empty") ? ItemStack.EMPTY : new ItemStack(word[2]);
                player.setItemInHand(hand, stack);
                // Both players hold the same ItemStack object; in Minecraft the client and the
                // integrated server each hold their own stack.
                server.player.setItemInHand(hand, stack);
            }
            case "sneak" -> {
                player.setShiftKeyDown(word[1].equals("on"));
                server.player.setShiftKeyDown(word[1].equals("on"));
            }
            case "attack" -> attack(level.getEntity(Integer.parseInt(word[1])));
            case "use" -> use(new BlockHitResult(new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3])),
                    Direction.valueOf(word[4].toUpperCase())));
            case "frame" -> frame();
            case "list" -> server.level.entities.values().forEach(out::println);
            case "leave" -> leave();
            case "" -> { }
            default -> out.println("unknown action: " + line);
        }
    }

    private void attack(Entity target) {
        EntityHitResult hit = new EntityHitResult(target);
        hitResult = hit;
        if (NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true)).isCanceled()
                || AttackEntityCallback.EVENT.listeners.stream().anyMatch(callback ->
                        callback.interact(player, level, InteractionHand.MAIN_HAND, target, hit) != InteractionResult.PASS)) {
            return;
        }
        out.println("hit " + target);
    }

    private void use(BlockHitResult hit) {
        hitResult = hit;
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, hit)).isCanceled()
                || UseBlockCallback.EVENT.listeners.stream().anyMatch(callback ->
                        callback.interact(player, level, InteractionHand.MAIN_HAND, hit) != InteractionResult.PASS)) {
            return;
        }
        out.println("used block " + hit.getBlockPos());
    }

    private void frame() {
        out.println("hud:");
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HUD_LAYERS.values().forEach(layer -> layer.accept(graphics, deltaTracker));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        out.println("hand pass:");
        new ItemInHandRenderer().submitHandsWithItems(1.0F, new PoseStack(), collector, player, 0xF000F0);
        out.println("body pass:");
        // Only the local player is extracted and submitted, at the origin; Minecraft's level pass
        // submits each visible entity relative to the camera.
        entityRenderDispatcher.submit(entityRenderDispatcher.extractEntity(player, 1.0F),
                gameRenderer.gameRenderState().levelRenderState.cameraRenderState, 0.0, 0.0, 0.0, new PoseStack(), collector);
    }

    private void leave() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(new ClientPacketListener(), this));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(new ServerGamePacketListenerImpl(server.player), server));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(server.player));
        out.println("left the world");
    }
}
