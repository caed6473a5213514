// Stand-in for FML: finds the mod through META-INF/neoforge.mods.toml, constructs its @Mod class, registers its
// @EventBusSubscriber classes on the event bus, posts the registration events, then plays the typed lines of standard input.
package net.neoforged.fml;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModLoader {
    private static boolean launched;

    public static void main(String[] args) throws Exception {
        launch();
        new Minecraft(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(toml.toURI())));
        // Only the first modId in the file is loaded, where FML loads each [[mods]] entry.
        modId.find();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId.group(1))) {
                // Only a no-argument constructor is used; FML can also pass the mod's bus,
                // container and Dist.
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Always acts as the client, where FML checks the side actually running.
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        // Posted on the game bus; NeoForge sends these registration events to the mod's own bus.
        NeoForge.EVENT_BUS.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new RegisterClientPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new RegisterGuiLayersEvent());
    }
}
