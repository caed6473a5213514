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

public record Component(String text, Object[] args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        return args == null ? text : String.format(language().getOrDefault(text, text),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (LANGUAGE.isEmpty()) {
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    for (Path namespace : Files.list(Path.of(assets.toURI())).toList()) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (Files.exists(file)) {
                            LANGUAGE.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return LANGUAGE;
    }
}
