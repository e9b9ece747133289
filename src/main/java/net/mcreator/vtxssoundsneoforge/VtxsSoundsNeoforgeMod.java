/*
 * Entry point that NeoForge builds with the mod's event bus and container. It attaches the
 * VTXSounds registry to that bus and registers the client config spec. It also adds a listener
 * that declares the one server-to-client craft sound payload when NeoForge fires the payload
 * registration event.
 */
package net.mcreator.vtxssoundsneoforge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("vtxs_sounds_neoforge")
public class VtxsSoundsNeoforgeMod {
	public static final Logger LOGGER = LogManager.getLogger(VtxsSoundsNeoforgeMod.class);

	public VtxsSoundsNeoforgeMod(IEventBus modEventBus, ModContainer modContainer) {
		VTXSounds.REGISTRY.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.CLIENT, VtxSoundsConfig.SPEC);
		// The listener runs only when NeoForge fires this event on the mod bus. The registrar
		// version "1" must be the same on client and server.
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, VtxsSoundsNeoforgeMod::registerPayloads);
	}

	private static void registerPayloads(RegisterPayloadHandlersEvent event) {
		// The server sends the index of the craft sound it picked; the client plays that sound.
		event.registrar("1").playToClient(VTXSoundsCraftSoundMessage.TYPE, VTXSoundsCraftSoundMessage.STREAM_CODEC, VTXSoundsCraftSoundMessage::handle);
	}
}
