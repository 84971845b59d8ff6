// Stand-in for the server's Command, which JavaPlugin.getCommand returns.
package org.bukkit.command;

public final class Command
{
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage)
    {
        this.usage = usage == null ? "/" + name : usage;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    /**
     * Runs the executor; when it returns false, sends the usage with <command> as the label.
     */
    public void execute(CommandSender sender, String label, String[] args)
    {
        if (!executor.onCommand(sender, this, label, args))
        {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
