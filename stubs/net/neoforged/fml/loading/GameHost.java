// Stand-in for the parts of FancyModLoader and the game that load a mod, used only to run the mod
// here: not part of the mod. start() loads the mod as NeoForge does and joins the local player to a
// world on the integrated server; MixinHostService has applied the mixins by then.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class GameHost {
	/** The integrated server's level and the local player's twin on it. */
	public static ServerLevel serverLevel;
	public static ServerPlayer serverPlayer;
	private static boolean started;

	private GameHost() {
	}

	/** Loads the mod as NeoForge does, once a JVM, and joins the local player to a world. */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		String modId = MixinHostService.modsToml().<List<Config>>get("mods").get(0).get("modId");
		ModList.get().mods.addAll(List.of("minecraft", "neoforge", modId));
		Path root = Path.of(ClassLoader.getSystemResource(MixinHostService.MODS_TOML).toURI()).getParent().getParent();
		List<Class<?>> modClasses = new ArrayList<>();
		List<Class<?>> subscribers = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				// Read without loading, so that no mixin class is ever loaded.
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
					if (annotation.values == null || !annotation.values.contains(modId))
						continue;
					if (annotation.desc.equals(Type.getDescriptor(Mod.class)))
						modClasses.add(Class.forName(Type.getObjectType(node.name).getClassName()));
					else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class)))
						subscribers.add(Class.forName(Type.getObjectType(node.name).getClassName()));
				}
			}
		}
		IEventBus modBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer();
		for (Class<?> modClass : modClasses) {
			Constructor<?> constructor = modClass.getConstructors()[0];
			// Gives the mod bus to IEventBus parameters and the container to every other one;
			// FancyModLoader also accepts Dist and FMLModContainer parameters, and a Dist one
			// would get the container here.
			constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? modBus : container).toArray());
		}
		// Fires RegisterEvent for the sound event registry only, unlike NeoForge, which fires it
		// once for every registry.
		modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
		modBus.post(new RegisterPayloadHandlersEvent());
		// Reads every type from config/, the server type included, whereas NeoForge keeps server
		// configs in each world's serverconfig folder. A missing file gives all defaults and is
		// not created, unlike NeoForge, which writes one.
		container.configs.forEach((type, spec) -> spec.acceptConfig(new TomlParser().parse(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"),
				FileNotFoundAction.READ_NOTHING)));
		for (Class<?> subscriber : subscribers) {
			if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(FMLEnvironment.dist))
				NeoForge.EVENT_BUS.register(subscriber);
		}
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer(minecraft.level);
		minecraft.player.setOnGround(true);
		minecraft.level.addFreshEntity(minecraft.player);
		serverLevel = new ServerLevel();
		serverPlayer = new ServerPlayer(serverLevel);
		serverPlayer.setUUID(minecraft.player.getUUID());
		serverLevel.addFreshEntity(serverPlayer);
	}

	/** Registers the item under its id, in the tags given. */
	public static <T extends Item> T item(String id, T item, String... tags) {
		Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), item);
		for (String tag : tags)
			item.tags.add(ItemTags.create(ResourceLocation.parse(tag)));
		return item;
	}

	/** A block in the tags given. */
	public static BlockState block(String... tags) {
		Block block = new Block();
		for (String tag : tags)
			block.tags.add(BlockTags.create(ResourceLocation.parse(tag)));
		return block.defaultBlockState();
	}

}
