// Stand-in for Fabric Loader: reads fabric.mod.json, applies its mixins' TAIL injections, calls the main and client
// entrypoints, then plays the typed lines of standard input.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class FabricLoaderImpl {
    private static final ClassLoader LOADER = FabricLoaderImpl.class.getClassLoader();
    private static final Map<String, List<Consumer<Object[]>>> TAILS = new HashMap<>();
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
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            // Only each config's client list is applied; Fabric Loader also applies the mixins
            // list, and applies the client list only on a client.
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                apply(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString(), true, LOADER));
            }
        }
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(Class.forName(main.getAsString(), true, LOADER))).onInitialize();
        }
        for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(Class.forName(client.getAsString(), true, LOADER))).onInitializeClient();
        }
    }

    // Called where a stand-in method that mixins target ends.
    public static void tail(Object target, String method, Object... args) {
        // The lookup uses the runtime class name, so a subclass of a target misses its handlers;
        // with Mixin an inherited target method keeps the injected code.
        TAILS.getOrDefault(target.getClass().getName() + "." + method, List.of()).forEach(handler -> handler.accept(args));
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStream in = LOADER.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    @SuppressWarnings("unchecked")
    private static void apply(Class<?> mixin) throws Exception {
        // @Mixin is kept in the class file only, so its target is read with ASM.
        ClassNode node = new ClassNode();
        try (InputStream in = LOADER.getResourceAsStream(Type.getInternalName(mixin) + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode annotation = node.invisibleAnnotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElseThrow();
        String target = ((List<Type>) annotation.values.get(1)).get(0).getClassName();
        // Handlers run on this separate instance; Mixin merges them into the target class, so that
        // this inside a handler is the target object.
        Object instance = create(mixin);
        for (Method handler : mixin.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            // Only TAIL injections are wired, and only their first @At; Mixin also supports HEAD,
            // RETURN, INVOKE and other points.
            if (inject != null && inject.at()[0].value().equals("TAIL")) {
                handler.setAccessible(true);
                for (String method : inject.method()) {
                    TAILS.computeIfAbsent(target + "." + method, key -> new ArrayList<>()).add(args -> {
                        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
                        withCallback[args.length] = new CallbackInfo(method, false);
                        try {
                            handler.invoke(instance, withCallback);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }

    // An abstract class, such as a mixin, gets a generated subclass to make its instance from.
    private static Object create(Class<?> type) throws Exception {
        if (Modifier.isAbstract(type.getModifiers())) {
            String name = Type.getInternalName(type);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            writer.visit(Opcodes.V17, Opcodes.ACC_SUPER, name + "$Applied", null, name, null);
            MethodVisitor init = writer.visitMethod(0, "<init>", "()V", null, null);
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, name, "<init>", "()V", false);
            init.visitInsn(Opcodes.RETURN);
            init.visitMaxs(0, 0);
            type = MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(writer.toByteArray());
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
