// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.inventory;

public class CraftingMenu extends AbstractContainerMenu {
}
