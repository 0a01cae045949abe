/*
 * Each test starts from three quoted CSV lists in a temporary folder and the main window found by
 * its title. Helpers map a button text to a posted click, then wait for the modal dialog it opens
 * and fill or close it. Every read or change of a Swing component runs on the event thread through
 * esperar or invokeAndWait. A helper that waits for a dialog must come after the click that opens
 * it, and all windows are disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a user runs it: Gui.main, clicks on the window's buttons and answers to its modal
 * dialogs.
 */
class GuiTest {
	/**
	 * Report expected for the first four e-mails: three of them are misspelled, so 3 of 4 gives
	 * 75.00%, and each single country line is 1 of 4, 25.00%; none of the four ends in .mx, hence
	 * México 0.
	 */
	private static final String PRIMEIRO = "Message: Foram alterados 3 emails dos 4 e-mails equivalente a 75.00% do total \n"
			+ "Os e-mails alterados foram:\n1 e-mails da Argentina equivalente a 25.00% do total\n"
			+ "1 e-mails do Brasil equivalente a 25.00% do total\n0 e-mails do México equivalente a 0.00% do total\n"
			+ "1 e-mails de países equivalente a 25.00% do total\n";

	@TempDir
	Path pasta;
	private Frame janela;
	private File emails, dominios, novos;

	@BeforeEach
	void abrir() throws Exception {
		// The expected messages write percentages with a point, as in 75.00%; fixing the default
		// locale keeps that from depending on the machine running the tests.
		Locale.setDefault(Locale.US);
		emails = lista("emails.csv", "ana@gmial.com", "bruno@hotmial.com.br", "carla@gmail.com", "diego@yaho.com.ar");
		dominios = lista("dominios.csv", "gmail.com", "hotmail.com.br", "yahoo.com.ar", "outlook.com.mx");
		// Of the two new e-mails only eva's domain is misspelled, which the later tests count as
		// one change.
		novos = lista("novos.csv", "eva@outlok.com.mx", "fabio@gmail.com");
		Gui.main(null);
		// Waits until the frame is showing, since Gui.main may show it later on the event thread.
		janela = esperar(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f.getTitle().equals("Organizador de E-mail")) {
					return f;
				}
			}
			return null;
		});
	}

	@AfterEach
	void fechar() throws Exception {
		// Disposed windows stop showing, so the next test's search by title and isShowing cannot
		// pick up this test's frame.
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	void abreComQuatroBotoes() throws Exception {
		for (String botao : new String[] { "Lista de e-mails", "Lista de domínios", "Gerar relatório", "Salvar" }) {
			esperar(() -> procurar(janela, AbstractButton.class, botao));
		}
	}

	@Test
	void escolheAsListasSemRepetirAUltimaDeEmails() throws Exception {
		escolherLista("Lista de e-mails", emails);
		// The expected answers show that a file already taken as the e-mail list is not accepted
		// as the domain list, and that picking the same e-mail list again still leaves none
		// selected.
		escolherLista("Lista de domínios", emails);
		assertEquals("Erro: Nenhuma lista de domínios foi selecionada", gerar());
		escolherLista("Lista de domínios", dominios);
		clicar("Lista de e-mails");
		cancelar();
		assertEquals("Erro: Nenhuma lista de e-mail foi selecionada", gerar());
		escolherLista("Lista de e-mails", emails);
		assertEquals("Erro: Nenhuma lista de e-mail foi selecionada", gerar());
		escolherLista("Lista de e-mails", novos);
		assertEquals("Message: Foram alterados 1 emails dos 2 e-mails", gerar().split(" equivalente")[0]);
	}

	@Test
	void primeiroRelatorio() throws Exception {
		escolherLista("Lista de e-mails", emails);
		escolherLista("Lista de domínios", dominios);
		assertEquals(PRIMEIRO, gerar());
	}

	@Test
	void relatorioSeguinteSomaAosAnteriores() throws Exception {
		escolherLista("Lista de e-mails", emails);
		escolherLista("Lista de domínios", dominios);
		gerar();
		assertEquals("Duplicidade: Essa lista já foi corrigida, mude a lista para um novo relatório", gerar());
		escolherLista("Lista de e-mails", novos);
		// Second run: 4 + 2 = 6 e-mails in all, 4 changed over both runs gives 66.67%, and each
		// country line is 1 of 6, 16.67%; eva's .mx domain now makes México 1.
		assertEquals("Message: Foram adcionados novos 2 e-mails\n"
				+ "Foram alterados 1 novos emails dos 6 e-mails equivalente a 66.67% do total \n"
				+ "Os e-mails alterados no total foram:\n1 e-mails da Argentina equivalente a 16.67% do total\n"
				+ "1 e-mails do Brasil equivalente a 16.67% do total\n1 e-mails do México equivalente a 16.67% do total\n"
				+ "1 e-mails de países equivalente a 16.67% do total\n", gerar());
	}

	@Test
	void avisaSemListasENaoSalvaSemRelatorio() throws Exception {
		assertEquals("Erro: Nenhuma lista de e-mail foi selecionada e domínio foram selecionadas", gerar());
		escolherLista("Lista de domínios", dominios);
		assertEquals("Erro: Nenhuma lista de e-mail foi selecionada", gerar());
		clicar("Salvar");
		assertEquals("Erro: Nenhuma lista foi corrigida até o momento, por favor gere o relatório", mensagem());
	}

	@Test
	void salvaCorrigidosDeTodasAsExecucoesEOriginaisAlterados() throws Exception {
		escolherLista("Lista de e-mails", emails);
		escolherLista("Lista de domínios", dominios);
		gerar();
		escolherLista("Lista de e-mails", novos);
		gerar();
		clicar("Salvar");
		escolher(pasta.resolve("corrigidos").toFile());
		escolher(pasta.resolve("originais.csv").toFile());
		// Lets the event thread work through pending events, so the save can finish before the
		// files are read.
		EventQueue.invokeAndWait(() -> {
		});
		// The first dialog's name had no extension, yet the file read is corrigidos.csv: .csv is
		// added; it holds all six e-mails of both runs corrected, while originais.csv keeps only
		// the four changed ones as first spelled.
		String corrigidos = "'ana@gmail.com'\r\n'bruno@hotmail.com.br'\r\n'carla@gmail.com'\r\n'diego@yahoo.com.ar'\r\n"
				+ "'eva@outlook.com.mx'\r\n'fabio@gmail.com'\r\n";
		assertEquals(corrigidos, Files.readString(pasta.resolve("corrigidos.csv")));
		assertEquals("'ana@gmial.com'\r\n'bruno@hotmial.com.br'\r\n'diego@yaho.com.ar'\r\n'eva@outlok.com.mx'\r\n",
				Files.readString(pasta.resolve("originais.csv")));
		// Cancelling the second dialog leaves the file saved by the first one as it is.
		clicar("Salvar");
		escolher(pasta.resolve("outro").toFile());
		cancelar();
		assertEquals("Erro: O arquivo não foi salvo", mensagem());
		assertEquals(corrigidos, Files.readString(pasta.resolve("outro.csv")));
	}

	/**
	 * Writes each line in single quotes ending in CRLF, the same form the saved files are expected
	 * to have.
	 */
	private File lista(String nome, String... linhas) throws IOException {
		StringBuilder texto = new StringBuilder();
		for (String linha : linhas) {
			texto.append("'").append(linha).append("'\r\n");
		}
		return Files.writeString(pasta.resolve(nome), texto).toFile();
	}

	private void escolherLista(String botao, File arquivo) throws Exception {
		clicar(botao);
		escolher(arquivo);
	}

	private String gerar() throws Exception {
		clicar("Gerar relatório");
		return mensagem();
	}

	/** Posts the click, so that the modal dialog it opens does not hold the test. */
	private void clicar(String texto) throws Exception {
		AbstractButton botao = esperar(() -> procurar(janela, AbstractButton.class, texto));
		// The event has no modifiers, sits at 5,5 inside the button and counts as one click.
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new MouseEvent(botao, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
	}

	/** Reads the showing message as "title: text" and closes it with OK. */
	private String mensagem() throws Exception {
		JOptionPane painel = esperar(() -> noDialogo(JOptionPane.class));
		AtomicReference<String> lido = new AtomicReference<String>();
		EventQueue.invokeAndWait(() -> {
			// The title comes from the dialog holding the pane, giving answers like "Erro: ..." or
			// "Message: ...".
			lido.set(((JDialog) SwingUtilities.getWindowAncestor(painel)).getTitle() + ": " + painel.getMessage());
			// Setting a value on the pane closes the dialog created for it, as pressing OK would.
			painel.setValue(JOptionPane.OK_OPTION);
		});
		return lido.get();
	}

	private void escolher(File arquivo) throws Exception {
		JFileChooser seletor = esperar(() -> noDialogo(JFileChooser.class));
		EventQueue.invokeAndWait(() -> {
			seletor.setSelectedFile(arquivo);
			// Approving makes the chooser's show call return the approve option with this file.
			seletor.approveSelection();
		});
	}

	private void cancelar() throws Exception {
		JFileChooser seletor = esperar(() -> noDialogo(JFileChooser.class));
		// Cancelling makes the chooser's show call return the cancel option.
		EventQueue.invokeAndWait(seletor::cancelSelection);
	}

	/**
	 * Only showing JDialogs are searched; the first match in Window.getWindows order wins.
	 */
	private static <T> T noDialogo(Class<T> tipo) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof JDialog) {
				T achado = procurar((JDialog) w, tipo, null);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	private static <T> T procurar(Container pai, Class<T> tipo, String texto) {
		for (Component c : pai.getComponents()) {
			// With a text given, the found component is cast to AbstractButton, so callers pass a
			// text only when searching for buttons; a match is returned before its children are
			// searched, depth first.
			if (tipo.isInstance(c) && (texto == null || texto.equals(((AbstractButton) c).getText()))) {
				return tipo.cast(c);
			}
			if (c instanceof Container) {
				T achado = procurar((Container) c, tipo, texto);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	/** Asks on the Swing thread until the answer is there, for ten seconds at most. */
	private static <T> T esperar(Callable<T> pergunta) throws Exception {
		AtomicReference<T> resposta = new AtomicReference<T>();
		// 200 tries with 50 ms between them give the ten seconds; a null answer means not yet
		// there.
		for (int i = 0; i < 200; i++) {
			EventQueue.invokeAndWait(() -> {
				try {
					resposta.set(pergunta.call());
				} catch (Exception e) {
					// The Runnable cannot throw a checked exception, so it is wrapped;
					// invokeAndWait then fails on the test thread.
					throw new RuntimeException(e);
				}
			});
			if (resposta.get() != null) {
				return resposta.get();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nada apareceu em 10 s");
	}
}
