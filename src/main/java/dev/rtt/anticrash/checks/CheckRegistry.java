package dev.rtt.anticrash.checks;

import java.util.ArrayList;
import java.util.List;

public final class CheckRegistry
{    
    /**
     * Keeps registration order and does not drop duplicates.
     */
    private static List checks = new ArrayList();
    
    public static void register(PacketCheck check) 
    {
        checks.add(check);
    }
	
}
