/*
 * Lists the permission nodes the commands check. Each constant's text gets the "massivechannels."
 * prefix. toString returns the full node, which commands pass to RequirementHasPerm.
 */
package com.selveza.java.massivechannels;

public enum Perms {
    CREATE("channel.create"),
    REMOVE("channel.remove"),
    RENAME("channel.rename"),
    SET_DISTANCE("configure.distance"),
    CHANGE_PERMISSION("configure.permission"),
    ADD_SHORTCUT("configure.shortcut.add"),
    REMOVE_SHORTCUT("configure.shortcut.remove"),
    SET_COLOUR("configure.colour"),
    SET_DESC("configure.desc"),
    SET_OBF("configure.obfuscate"),
    SET_FORMAT("configure.format"),
    CHAT("default.chat"),
    FOCUS("default.focus"),
    JOIN("default.join"),
    LEAVE("default.leave"),
    INFO("default.info"),
    LIST("default.list"),
    NICK_SEE("nick.see"),
    NICK_SET("nick.set"),
    NICK_CHANGE("nick.change"),
    MUTE("admin.mute"),
    UNMUTE("admin.unmute");
    private String node;

    Perms(String node) {
        // For example, CREATE becomes "massivechannels.channel.create".
        this.node = "massivechannels." + node;
    }

    public String toString() {
        return this.node;
    }
}
