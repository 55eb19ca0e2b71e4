// Stand-in for the Bukkit server API (see README): an arrow, leaving from the eyes of the entity that shot it.
package org.bukkit.entity;

import java.util.UUID;

public class Arrow extends Entity {
	private final LivingEntity shooter;

	public Arrow(LivingEntity shooter) {
		super(shooter.server, UUID.randomUUID(), shooter.getEyeLocation());
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
