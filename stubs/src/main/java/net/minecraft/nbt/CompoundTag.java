// Stand-in for Minecraft's CompoundTag, kept as a Gson JSON object.
package net.minecraft.nbt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class CompoundTag {
    private static final Gson GSON = new Gson();
    private final JsonObject json;

    public CompoundTag() { this(new JsonObject()); }
    private CompoundTag(JsonObject json) { this.json = json; }

    public static CompoundTag parse(String text) { return new CompoundTag(JsonParser.parseString(text).getAsJsonObject()); }
    public CompoundTag copy() { return new CompoundTag(json.deepCopy()); }
    public boolean contains(String key) { return json.has(key); }
    public void remove(String key) { json.remove(key); }
    public void put(String key, Object value) { json.add(key, GSON.toJsonTree(value)); }
    public <T> T get(String key, Class<T> type, T fallback) { return json.has(key) ? GSON.fromJson(json.get(key), type) : fallback; }
    /**
     * Prints JSON here, where Minecraft's CompoundTag prints SNBT.
     */
    @Override public String toString() { return json.toString(); }
}
