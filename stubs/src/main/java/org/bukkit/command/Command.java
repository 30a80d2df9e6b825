package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command, which Maven Central does not serve. The plugin calls
 * none of its members.
 */
public class Command {
}
