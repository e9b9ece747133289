// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final Level level;
	protected final RandomSource random = RandomSource.create();
	private UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	public double xOld;
	public double zOld;
	public float fallDistance;
	protected float eyeHeight;
	private boolean onGround;
	private boolean shiftKeyDown;

	protected Entity(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public Level level() {
		return level;
	}

	public RandomSource getRandom() {
		return random;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + eyeHeight;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isCrouching() {
		// Reads the shift-key flag; the game checks for the crouching pose, which stays off while
		// flying with the key held.
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	/** Nothing swims or rides in the stand-in world. */
	public boolean isInWater() {
		return false;
	}

	public boolean isPassenger() {
		return false;
	}
}
