/*
 * Runs one correction pass over a chosen e-mail file and domain file, shows the report in a
 * dialog, and keeps the corrected list across passes. ligar parses both files into bare domains,
 * has ComparadorDominios pick replacements using fresh re-reads, then hands the raw lines and
 * results to Relatorio; the first pass uses relatar and later passes use relatar2, which reports
 * against running totals.
 */
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class Engine {
	private Relatorio relatorio = new Relatorio();
	private Formatador formatador = new Formatador();
	private LeitorArquivos leitor = new LeitorArquivos();
	private EscritorArquivos escritor = new EscritorArquivos();
	private boolean ligada = false;
	private ComparadorDominios comparador = new ComparadorDominios();
	private List<String> email = new ArrayList<String>();
	private List<String> dominio = new ArrayList<String>();
	private List<String> alterada = new ArrayList<String>();
	private List<String> salva = new ArrayList<String>();
	private List<String> listamod2 = new ArrayList<String>();

	public void ligar(String caminhoEmail, String caminhoDominio, String rel) throws IOException {

		email = leitor.leia(caminhoEmail);
		dominio = leitor.leia(caminhoDominio);
		
		// Drops the final piece the reader returns after the last carriage return.
		dominio.remove(dominio.size()-1);
		email.remove(email.size()-1);
		
		dominio = formatador.tirarAspas(dominio);
		email = formatador.tirarAspas(email);
		email = formatador.tirarArroba(email);

		if (ligada) {
			
			// salva and alterada are the same list here, so addAll appends the new results to the
			// earlier ones.
			salva = alterada;
			this.setListamod2(relatorio.getListamod());
			// The raw lines are re-read because the Formatador calls above rewrote email and
			// dominio in place.
			alterada = comparador.comparar(email, dominio, leitor.leia(caminhoEmail), leitor.leia(caminhoDominio));
			// email is replaced by the raw lines, minus the same final piece, so Relatorio
			// compares lines in the same form as the corrected ones.
			email = leitor.leia(caminhoEmail);
			email.remove(email.size()-1);
			relatorio.comparar(email,alterada);
			rel = relatorio.relatar2();
			// t2 keeps the cumulative change count so the next relatar2 can subtract it; t3 was
			// already advanced inside relatar2.
			relatorio.setT2(relatorio.getListamod().size());
			JOptionPane.showMessageDialog(null, rel);
			salva.addAll(alterada);
			alterada = salva;
		} else {
			
			alterada = comparador.comparar(email, dominio, leitor.leia(caminhoEmail), leitor.leia(caminhoDominio));
			email = leitor.leia(caminhoEmail);
			email.remove(email.size()-1);
			relatorio.comparar(email,alterada);
			rel = relatorio.relatar();
			relatorio.setT2(relatorio.getListamod().size());
			relatorio.setT3(relatorio.getTotal());
			JOptionPane.showMessageDialog(null, rel);
			ligada = true;
		}

	}

	public boolean isLigada() {
		return ligada;
	}

	public Relatorio getRelatorio() {
		return relatorio;
	}

	public List<String> getEmail() {
		return email;
	}

	public List<String> getDominio() {
		return dominio;
	}

	public List<String> getAlterada() {
		return alterada;
	}

	public EscritorArquivos getEscritor() {
		return escritor;
	}

	public List<String> getSalva() {
		return salva;
	}

	public void setSalva(List<String> salva) {
		this.salva = salva;
	}

	public List<String> getListamod2() {
		return listamod2;
	}

	public void setListamod2(List<String> listamod2) {
		this.listamod2 = listamod2;
	}

}
