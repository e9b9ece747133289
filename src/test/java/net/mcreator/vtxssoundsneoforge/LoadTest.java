/*
 * Checks what loading the mod registers: exactly 61 sound events in the mod's namespace, a bound
 * enderdragon event, a loaded config spec and the client-bound craft payload. It then reads
 * sounds.json from the classpath. Each event's first sound must name the event itself, and an .ogg
 * file for it must exist.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

class LoadTest extends GameTest {
	@Test
	void soundsConfigAndPayloadRegisterWithASoundFileEach() throws Exception {
		List<ResourceLocation> sounds = BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().equals("vtxs_sounds_neoforge")).toList();
		assertEquals(61, sounds.size());
		assertTrue(VTXSounds.ENDERDRAGON.isBound());
		assertTrue(VtxSoundsConfig.SPEC.isLoaded());
		assertTrue(PayloadRegistrar.PLAY_TO_CLIENT.containsKey(VTXSoundsCraftSoundMessage.TYPE.id()));
		JsonObject json = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/vtxs_sounds_neoforge/sounds.json"))).getAsJsonObject();
		for (ResourceLocation id : sounds) {
			// An entry in a sounds array may be a plain name string or an object with a name
			// field. Either way it must be the full id, such as vtxs_sounds_neoforge:jump, which
			// Minecraft loads from sounds/jump.ogg in the mod's assets.
			JsonElement sound = json.getAsJsonObject(id.getPath()).getAsJsonArray("sounds").get(0);
			assertEquals(id.toString(), (sound.isJsonObject() ? sound.getAsJsonObject().get("name") : sound).getAsString());
			assertNotNull(ClassLoader.getSystemResource("assets/vtxs_sounds_neoforge/sounds/" + id.getPath() + ".ogg"), id.toString());
		}
		// The enderdragon entry must be an object with stream set to true, so Minecraft streams
		// the long track from disk instead of loading it whole.
		assertTrue(json.getAsJsonObject("enderdragon").getAsJsonArray("sounds").get(0).getAsJsonObject().get("stream").getAsBoolean());
	}
}
