import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Writes one entry per line with CRLF, after asking for the target file.
 */
public class EscritorArquivos {
	private Seletora sel = new Seletora();

	public void salvar(List<String> lista) throws IOException {

		// Each call opens its own save dialog.
		FileWriter writer = new FileWriter(sel.salvarArquivo());

		for (int i = 0; i < lista.size(); i++) {
			// trim drops the "\n" that LeitorArquivos leaves before each line after the first.
			writer.write(lista.get(i).trim() + "\r\n");
		}

		writer.close();
	}

	public Seletora getSel() {
		return sel;
	}
}
