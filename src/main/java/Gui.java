/*
 * Builds the Swing window whose four buttons drive the program: two pick the e-mail and domain CSV
 * files, one runs Engine.ligar, and one saves results. Selection flags and the corrigida flag are
 * shared between the listeners and decide which action runs or which warning appears. A report
 * needs both files picked; afterwards only a new e-mail file is needed, because a report clears
 * temEmail but not temDominio.
 */
import java.awt.ComponentOrientation;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Gui {
	/**
	 * One selector is shared by both pick buttons; a cancelled dialog returns "".
	 */
	Seletora sele = new Seletora();
	String dominio, email, relatorio;
	String ultimoEmail, ultimoDominio, ultimoRelatorio;
	Engine engine = new Engine();
	/**
	 * Set by the pick buttons when a usable path was chosen; temEmail is cleared after each
	 * report.
	 */
	boolean temEmail, temDominio;
	/**
	 * Becomes true after the first successful report and is never reset; it enables Salvar and the
	 * duplicate-list warning.
	 */
	boolean corrigida = false;

	private JFrame frmOrganizadorDeEmail;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Gui window = new Gui();
					window.frmOrganizadorDeEmail.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Gui() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmOrganizadorDeEmail = new JFrame();
		frmOrganizadorDeEmail.getContentPane().setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmOrganizadorDeEmail.setTitle("Organizador de E-mail");
		frmOrganizadorDeEmail.setBounds(100, 100, 543, 100);
		frmOrganizadorDeEmail.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JPanel panel_1 = new JPanel();
		panel_1.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		panel_1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));

		JButton btnListaDeEmails = new JButton("Lista de e-mails");
		panel_1.add(btnListaDeEmails);

		JButton btnListaDeDominios = new JButton("Lista de domínios");
		panel_1.add(btnListaDeDominios);

		JButton btnRelatorio = new JButton("Gerar relatório");
		panel_1.add(btnRelatorio);

		btnRelatorio.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (temEmail && temDominio) {

					try {
						// If ligar throws, the flags stay as they were, so the same files can be
						// tried again.
						engine.ligar(email, dominio, relatorio);
						temEmail = false;
						corrigida = true;
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				} else if (!temEmail && corrigida) {
					JOptionPane.showMessageDialog(null,
							"Essa lista já foi corrigida, mude a lista para um novo relatório", "Duplicidade",
							JOptionPane.WARNING_MESSAGE);
				} else if (!temEmail && !temDominio) {
					JOptionPane.showMessageDialog(null, "Nenhuma lista de e-mail foi selecionada e domínio foram selecionadas", "Erro", JOptionPane.WARNING_MESSAGE);
				}
				else {
					if(!temEmail){
						JOptionPane.showMessageDialog(null, "Nenhuma lista de e-mail foi selecionada", "Erro", JOptionPane.WARNING_MESSAGE);
					}
					if(!temDominio){
						JOptionPane.showMessageDialog(null, "Nenhuma lista de domínios foi selecionada", "Erro", JOptionPane.WARNING_MESSAGE);
					}
				}

			}
		});

		JButton btnSalvar = new JButton("Salvar");

		btnSalvar.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				if (corrigida) {
					try {
						// Opens two save dialogs in turn: first the full corrected list, then the
						// original lines that were changed; an exception in the first skips the
						// second.
						engine.getEscritor().salvar(engine.getAlterada());
						engine.getEscritor().salvar(engine.getRelatorio().getListamod());
					} catch (IOException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "O arquivo não foi salvo", "Erro", JOptionPane.WARNING_MESSAGE);
					}
				} else
					JOptionPane.showMessageDialog(null, "Nenhuma lista foi corrigida até o momento, por favor gere o relatório",
							"Erro", JOptionPane.WARNING_MESSAGE);

			}
		});
		panel_1.add(btnSalvar);

		btnListaDeDominios.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				dominio = sele.abrirArquivo();
				// A cancelled dialog returns "", which clears temDominio.
				if (!dominio.equals(ultimoEmail) && !dominio.equals(null) && !dominio.equals("")) {
					temDominio = true;
					ultimoDominio = dominio;
				} else {
					temDominio = false;
				}
			}
		});
		btnListaDeEmails.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				email = sele.abrirArquivo();
				// Rejects re-picking the last e-mail list and a cancelled dialog, which returns "".
				if (!email.equals(ultimoEmail) && !email.equals(null) && !email.equals("")) {
					temEmail = true;
					ultimoEmail = email;
				} else {
					temEmail = false;
				}
			}
		});
		frmOrganizadorDeEmail.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		frmOrganizadorDeEmail.getContentPane().add(panel_1);
	}
}
