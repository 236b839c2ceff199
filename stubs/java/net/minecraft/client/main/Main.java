// Stand-in for Minecraft: the client's main class, which the launcher starts.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;

public final class Main {
    public static void main(String[] args) throws IOException {
        new Minecraft().run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
