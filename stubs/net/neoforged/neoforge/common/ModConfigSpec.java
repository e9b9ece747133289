// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Takes the values of a config file; one that is missing or invalid keeps its default. */
	public void acceptConfig(UnmodifiableConfig config) {
		for (ConfigValue<?> value : values)
			value.load(config);
		loaded = true;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * Drops the comment, unlike NeoForge, which writes it above the entry in the file;
		 * translation does the same with its key.
		 */
		public Builder comment(String comment) {
			return this;
		}

		public Builder translation(String key) {
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(path(name), defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue, min, max));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}

		private List<String> path(String name) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			return full;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}

	public abstract static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private T value;

		ConfigValue(List<String> path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		public T get() {
			if (value == null)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}

		public void set(T value) {
			this.value = value;
		}

		/** The file's value as T, or null when it is not a valid one. */
		abstract T convert(Object raw);

		void load(UnmodifiableConfig config) {
			T read = convert(config.get(path));
			value = read != null ? read : defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue) {
			super(path, defaultValue);
		}

		@Override
		Boolean convert(Object raw) {
			return raw instanceof Boolean value ? value : null;
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		private final double min;
		private final double max;

		DoubleValue(List<String> path, double defaultValue, double min, double max) {
			super(path, defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		Double convert(Object raw) {
			// An out-of-range number falls back to the default here, whereas NeoForge clamps it to
			// the nearer bound; for example, 1.5 with a range of 0 to 1 gives the default, not 1.
			return raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null;
		}
	}
}
