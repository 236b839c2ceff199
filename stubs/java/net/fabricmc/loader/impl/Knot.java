// Stand-in for Fabric Loader: the launcher. It reads every fabric.mod.json on the class path,
// applies the mixin configs they name with the real Mixin and MixinExtras, through a class loader
// that transforms the game's and the mods' classes as it defines them, and starts the Minecraft
// stand-in in that loader, which calls the "client" entrypoints while starting.
// Usage: Knot [--gameDir DIR] (default: run); the game's config/ is under DIR.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
    private Knot() {}

    public static void main(String[] args) throws Throwable {
        Path gameDir = Path.of(args.length >= 2 && args[0].equals("--gameDir") ? args[1] : "run");
        Map<String, List<String>> entrypoints = new HashMap<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                if (mod.has("entrypoints")) {
                    for (var entry : mod.getAsJsonObject("entrypoints").entrySet()) {
                        for (JsonElement name : entry.getValue().getAsJsonArray()) {
                            entrypoints.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(name.getAsString());
                        }
                    }
                }
                if (mod.has("mixins")) {
                    mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
                }
            }
        }

        KnotClassLoader loader = new KnotClassLoader(Knot.class.getClassLoader());
        FabricLoader.setup(gameDir, loader, entrypoints);

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        mixinConfigs.forEach(Mixins::addConfiguration);
        KnotMixinService service = (KnotMixinService) MixinService.getService();
        service.classLoader = loader;
        loader.transformer = service.createTransformer();
        MixinExtrasBootstrap.init();
        service.gotoDefaultPhase();
        // The first class defined selects the mixin configs; then every mixin target is loaded,
        // so one that cannot apply stops the start here.
        Class<?> main = Class.forName("net.minecraft.client.main.Main", false, loader);
        loader.transformer.audit(MixinEnvironment.getCurrentEnvironment());

        Thread.currentThread().setContextClassLoader(loader);
        try {
            main.getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
