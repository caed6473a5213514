// Stand-in for Minecraft's Registry: values by identifier and back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();

    /**
     * Registering an id twice overwrites it here; Minecraft's registry throws on a duplicate key.
     */
    public <V extends T> V register(String id, V value) {
        values.put(Identifier.parse(id), value);
        keys.put(value, Identifier.parse(id));
        return value;
    }
    public Identifier getKey(T value) { return keys.get(value); }
    public T getValue(Identifier id) { return values.get(id); }
}
