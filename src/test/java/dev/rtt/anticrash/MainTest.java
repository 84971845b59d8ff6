package dev.rtt.anticrash;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest
{
    private static final Main plugin = new Main();

    // The checks, the tracker and the reset task keep static state: enable once per JVM
    @BeforeClass
    public static void enable()
    {
        plugin.onEnable();
    }

    @Test
    public void bothCommandsAnswerTheDescriptionThenTheUsage()
    {
        for (String label : new String[] {"anticrash", "rttanticrash"})
        {
            List<String> replies = new ArrayList<>();
            plugin.getCommand(label).execute(replies::add, label, new String[0]);
            assertEquals(Arrays.asList("§6RttAnticrash 1.0 by ExampleAuthor", "/" + label), replies);
        }
    }
}
