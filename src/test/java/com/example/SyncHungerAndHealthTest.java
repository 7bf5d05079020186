/*
 * Runs the stub server in-process for each scenario. Script lines go in as stdin, and the printed
 * output is searched for the "name health food saturation" rows that list prints. The saved
 * team_stats.dat text in a temporary world folder is either prefilled before a run or read after
 * it.
 */
package com.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SyncHungerAndHealthTest {
	@Rule
	public TemporaryFolder world = new TemporaryFolder();

	/**
	 * Returns everything the server printed; main reads until this input ends and then saves, so
	 * files are already written when this returns.
	 */
	private String run(String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		MinecraftServer.main(new String[] { world.getRoot().getPath() });
		System.setOut(console);
		return out.toString();
	}

	private Path teamStats() throws Exception {
		// Creates data/ first so a test can write the file before any server run has saved it.
		return Files.createDirectories(world.getRoot().toPath().resolve("data")).resolve("team_stats.dat");
	}

	@Test
	public void joinTakesSavedTeamWithDefaults() throws Exception {
		Files.writeString(teamStats(), "teamHealth=7.0");
		// The expected row pairs the saved health of 7.0 with food 20 and saturation 5.0, the
		// hunger manager's starting values.
		assertTrue(run("join alice\nlist").contains("alice 7.0 20 5.0"));
	}

	@Test
	public void teamDiesAndFirstRespawnRevivesAll() throws Exception {
		String out = run("join alice\njoin bob\ndamage alice 20\ntick\nlist\nrespawn alice\nlist");
		// Bob reads 0.0 after alice's fatal damage and a tick, then 20.0 after only alice
		// respawns.
		assertTrue(out.contains("bob 0.0 20 5.0") && out.contains("bob 20.0 20 5.0"));
		assertTrue(Files.readString(teamStats()).contains("teamHealth=20.0"));
	}

	@Test
	public void damageReachesAllAndOutlastsRestart() throws Exception {
		assertTrue(run("join alice\njoin bob\ndamage alice 6\ntick\nlist").contains("bob 14.0 20 5.0"));
		// A second run in the same world must give a new player the saved 14.0, which is 20 - 6.
		assertTrue(run("join carol\nlist").contains("carol 14.0 20 5.0"));
	}

	@Test
	public void regenDoublesHealAndDeathStaysApart() throws Exception {
		Files.writeString(teamStats(), "healthRegenMultiplier=2\nsyncDeaths=false");
		String out = run("join alice\njoin bob\ndamage alice 4\ntick\nheal alice 1\ntick\ndamage bob 20\ntick\nlist");
		// The expected 18.0 is 20 - 4 + 2 × 1, and it is asserted after bob's fatal damage.
		assertTrue(out.contains("alice 18.0 20 5.0"));
	}
}
