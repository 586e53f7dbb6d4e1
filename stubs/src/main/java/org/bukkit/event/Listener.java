// Paper API stand-in.
package org.bukkit.event;

import lombok.*;

public interface Listener {
	@Getter @Setter
	class Event {
		private boolean cancelled;
	}
}
