/*
 * Wraps one reused JFileChooser that opens in the user's home folder with a CSV filter and returns
 * the chosen path with forward slashes. Both methods reset caminho first, so a cancelled dialog
 * returns "" instead of the previous path.
 */
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Seletora {
	private JFileChooser fileChooser = new JFileChooser();
	private FileNameExtensionFilter filter = new FileNameExtensionFilter("Arquivo CSV", "csv");
	/**
	 * The path chosen in the last dialog, or "" if it was cancelled.
	 */
	private String caminho = "";

	public String abrirArquivo() {
		caminho = "";
		fileChooser.setFileFilter(filter);
		fileChooser.setCurrentDirectory(new File(System.getProperty("user.home")));

		int result = fileChooser.showOpenDialog(null);
		
		if (result == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			caminho = selectedFile.getAbsolutePath().replace('\\','/'); 
		}
		return caminho;
	}
	
	public String salvarArquivo(){
		caminho = "";
		fileChooser.setFileFilter(filter);
		fileChooser.setCurrentDirectory(new File(System.getProperty("user.home")));

		int result = fileChooser.showSaveDialog(null);
		
		if (result == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			caminho = selectedFile.getAbsolutePath().replace('\\','/');
			// The check ignores case, so "Lista.CSV" is kept as is while "lista" becomes
			// "lista.csv".
			if (!caminho.toLowerCase().endsWith(".csv")) {
				caminho+=".csv";
			}
		}
		return caminho;
		
	}

	public String getCaminho() {
		return caminho;
	}

}
