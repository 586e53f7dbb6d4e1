// Paper API stand-in.
package org.bukkit;

import lombok.Setter;
import lombok.experimental.Accessors;
import org.bukkit.entity.Entity;

public enum Particle {
	NOTE;

	public Builder builder() {
		return new Builder();
	}

	// The player is near every mob.
	@Accessors(fluent = true)
	public class Builder {
		@Setter private Entity.Location location;
		@Setter private int count;
		private double offset;

		/**
		 * Only x is stored, while Bukkit's builder keeps all three offsets.
		 */
		public Builder offset(double x, double y, double z) {
			offset = x;
			return this;
		}

		public Builder receivers(int radius, boolean byDistance) {
			return this;
		}

		public void spawn() {
			Server.player.out.println(Particle.this + " " + offset + " " + location);
		}
	}
}
