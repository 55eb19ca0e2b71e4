package main.dartanman.skyrimshouts.utils;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.entity.Player;

/**
 * Holds the plugin for effect helpers; shouts get an instance through their constructor, as
 * ZunHaalViik does.
 */
public class Particles{

public Main plugin;

public Particles(Main pl) {
this.plugin = pl;
}


public void createEthereal1HelixAroundPlayer(Player player)
{
}



public void createEthereal2HelixAroundPlayer(Player player)
{
                

}

public void createEthereal3HelixAroundPlayer(Player player)
{

}

public void flameLineFromPlayer(Player player) 
{

}

public void iceLineFromPlayer(Player player) 
{

}

public void forceLineFromPlayer(Player player)
{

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
