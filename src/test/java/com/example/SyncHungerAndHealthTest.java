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
		return Files.createDirectories(world.getRoot().toPath().resolve("data")).resolve("team_stats.dat");
	}

	@Test
	public void joinTakesSavedTeamWithDefaults() throws Exception {
		Files.writeString(teamStats(), "teamHealth=7.0");
		assertTrue(run("join alice\nlist").contains("alice 7.0 20 5.0"));
	}

	@Test
	public void firstRespawnRefillsDeadTeamAndRespawnsTheDead() throws Exception {
		Files.writeString(teamStats(), "teamHealth=0.0");
		assertTrue(run("join alice\njoin bob\ndamage bob 20\nrespawn alice\nlist").contains("bob 20.0 20 5.0"));
		assertTrue(Files.readString(teamStats()).contains("teamHealth=20.0"));
	}
}
