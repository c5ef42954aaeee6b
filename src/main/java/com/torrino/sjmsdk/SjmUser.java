/*
 * Mutable holder of the player's fields; the constructor fills all but ext, which stays null until
 * assigned directly.
 */
package com.torrino.sjmsdk;

/**
 * The app's player, handed to the H5 game.
 */
public class SjmUser {
    public String id;
    public String name;
    public String avatar;
    public int integral;
    public String deviceId;
    public String ext;

    public SjmUser(String id, String name, String avatar, int integral, String deviceId) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.integral = integral;
        this.deviceId = deviceId;
    }
}
