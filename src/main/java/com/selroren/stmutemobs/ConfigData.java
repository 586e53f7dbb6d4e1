/*
 * Holds the settings read from the plugin config, built by a Lombok builder on each load.
 */
package com.selroren.stmutemobs;

import java.util.Set;

import lombok.Builder;
import lombok.Getter;

@Builder @Getter
public class ConfigData {
	private Set<String> nametags;
	private Set<String> blacklist;
	private Set<String> unmuteItems;
	private boolean dontRename;
	private boolean spawnMuteParticles;
	private boolean infiniteMuteNametags;
}
