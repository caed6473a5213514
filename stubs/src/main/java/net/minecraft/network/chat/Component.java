// Stand-in for Minecraft's Component: literal text, or a key from the assets/*/lang/en_us.json files on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public record Component(String text, Object[] args) {
    private static final Map<String, String> LANGUAGE = loadLanguage();

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        // String.format takes any Java specifier such as %d; Minecraft's translatable text accepts
        // only %s, %n$s and %%.
        return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> loadLanguage() {
        Map<String, String> language = new HashMap<>();
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (Path file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        language.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return language;
    }
}
