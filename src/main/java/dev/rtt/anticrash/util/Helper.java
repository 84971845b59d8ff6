package dev.rtt.anticrash.util;

/**
 * Holds only a private static init method with an empty body.
 */
public final class Helper 
{
   private static void init() 
   {
   }

}
