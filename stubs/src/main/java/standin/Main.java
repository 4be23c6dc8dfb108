// Stand-in host's program start (not a Minecraft class): loads the mod, then runs the console.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Main {
	public static void main(String[] args) throws IOException {
		Game game = Game.start();
		System.out.println(Summary.of(game.mod));
		Console console = new Console(game);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		System.out.print("> ");
		System.out.flush();
		for (String line; (line = in.readLine()) != null;) {
			String out = console.execute(line);
			if (!out.isEmpty())
				System.out.println(out);
			if (line.trim().equals("stop"))
				return;
			System.out.print("> ");
			System.out.flush();
		}
	}
}
