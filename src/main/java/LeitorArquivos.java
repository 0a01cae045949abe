/*
 * Reads a file as the pieces between carriage returns, so in CRLF text each piece after the first
 * starts with a line feed.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class LeitorArquivos {

	public List<String> leia(String caminho) throws IOException {
		List<String> l = new ArrayList<String>();
		Scanner scan = new Scanner(new File(caminho));
		scan.useDelimiter("\r");
		while (scan.hasNextLine()) {
			l.add(scan.next());
		}
		scan.close();
		return l;
	}
}
