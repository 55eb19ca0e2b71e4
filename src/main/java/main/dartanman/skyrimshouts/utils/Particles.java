/*
 * Spawns particle effects for shouts around a player or along their look. The helix methods call a
 * shared witch-spell helix helper with heights 2, 3 and 4. The line methods call a shared line
 * helper with a particle type and a range taken from the plugin.
 */
package main.dartanman.skyrimshouts.utils;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Particles{

public Main plugin;

public Particles(Main pl) {
this.plugin = pl;
}


public void createEthereal1HelixAroundPlayer(Player player)
{
// Heights 2, 3 and 4 give 40, 60 and 80 particles at 20 per block.
helixAroundPlayer(player, 2);
}



public void createEthereal2HelixAroundPlayer(Player player)
{
helixAroundPlayer(player, 3);
}

public void createEthereal3HelixAroundPlayer(Player player)
{
helixAroundPlayer(player, 4);
}

public void flameLineFromPlayer(Player player) 
{
// Flame and ice lines use range5, while the force line uses the plugin's main range.
lineFromPlayer(player, Particle.FLAME, plugin.range5);
}

public void iceLineFromPlayer(Player player) 
{
lineFromPlayer(player, Particle.SNOWBALL, plugin.range5);
}

public void forceLineFromPlayer(Player player)
{
lineFromPlayer(player, Particle.CLOUD, plugin.range);
}

// A helix of 20 particles a block rising around the player's feet to the given height, one turn a block.
private void helixAroundPlayer(Player player, int height)
{
Location loc = player.getLocation();
for (int i = 0; i < height * 20; i++) {
    // y steps by 0.05, and the angle y·2π draws a circle of radius 1; for example, i=5 gives
    // y=0.25, a quarter turn, which puts the point at x+0, z+1.
    double y = i / 20D;
    player.getWorld().spawnParticle(Particle.SPELL_WITCH, new Location(loc.getWorld(), loc.getX() + Math.cos(y * 2 * Math.PI), loc.getY() + y, loc.getZ() + Math.sin(y * 2 * Math.PI)), 1);
}
}

// A line of particles every half block from the player's eyes along the look, the given number of blocks long.
private void lineFromPlayer(Player player, Particle particle, int length)
{
Location eyes = player.getEyeLocation();
Vector direction = eyes.getDirection();
// Counting starts at 1, so the first point is half a block out; a length of 5 gives 10 points, the
// last one 5 blocks from the eyes.
for (int i = 1; i <= length * 2; i++) {
    double d = i / 2D;
    player.getWorld().spawnParticle(particle, new Location(eyes.getWorld(), eyes.getX() + direction.getX() * d, eyes.getY() + direction.getY() * d, eyes.getZ() + direction.getZ() * d), 1);
}
}

public void poisonLineFromPlayer(Player player) 
{
    
                

}

public void createStrength1HelixAroundPlayer(Player player)
{
                
}

public void createStrength2HelixAroundPlayer(Player player)
{
              

}

public void createStrength3HelixAroundPlayer(Player player)
{
       
       

}

public void createPeaceAroundPlayer(Player player)
{

}

}
