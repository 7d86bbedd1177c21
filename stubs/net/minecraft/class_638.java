// Stand-in for Minecraft's ClientWorld (intermediary class_638): a world the client has joined.
package net.minecraft;

/**
 * Holds no state, unlike vanilla.
 */
public class class_638 {
}
