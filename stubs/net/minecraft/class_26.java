// Stand-in for Minecraft's PersistentStateManager, on a world's data/ID.dat files.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
	private final Path folder;
	private final Map<String, class_18> loaded = new HashMap<>();

	public class_26(Path folder) {
		this.folder = folder;
	}

	public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
		return (T) loaded.computeIfAbsent(id, key -> {
			class_2487 nbt = new class_2487();
			// Reads Properties text, not Minecraft's compressed NBT.
			try (Reader in = Files.newBufferedReader(folder.resolve(key + ".dat"))) {
				nbt.load(in);
			} catch (NoSuchFileException e) {
				return create.get();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			return read.apply(nbt);
		});
	}

	public void save() throws IOException {
		Files.createDirectories(folder);
		for (String id : loaded.keySet())
			if (loaded.get(id).dirty)
				try (Writer out = Files.newBufferedWriter(folder.resolve(id + ".dat"))) {
					// Dirty flags stay set after writing, unlike Minecraft, which clears them on
					// save.
					loaded.get(id).method_75(new class_2487()).store(out, null);
				}
	}
}
