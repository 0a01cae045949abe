/*
 * Unit tests of ComparadorDominios: one checks which domain replaces a misspelled e-mail domain,
 * the other checks the counts it gives for quoted e-mail lines.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ComparadorDominiosTest {
	private ComparadorDominios comparador = new ComparadorDominios();

	/**
	 * Builds the four lists comparar takes: one-element lists holding the e-mail's domain and its
	 * line, the domain names, and the same names each wrapped in single quotes; the result is the
	 * corrected e-mail lines.
	 */
	private List<String> corrigir(String dominioDoEmail, String linhaDoEmail, String... dominios) {
		List<String> linhas = new ArrayList<String>();
		for (String d : dominios) {
			linhas.add("'" + d + "'");
		}
		return comparador.comparar(new ArrayList<String>(List.of(dominioDoEmail)), List.of(dominios),
				new ArrayList<String>(List.of(linhaDoEmail)), linhas);
	}

	@Test
	void escolheODominio() {
		// "yahoo.com.ar" scores 12, but "yaho.com.ar" scores the e-mail domain's length, 11.
		assertEquals(List.of("'diego@yaho.com.ar'"),
				corrigir("yaho.com.ar", "'diego@yaho.com.ar'", "yahoo.com.ar", "yaho.com.ar"));
		// Both score 7 of 8: the first listed wins.
		assertEquals(List.of("'ana@gmial.com'"), corrigir("gmal.com", "'ana@gmal.com'", "gmial.com", "gmail.com"));
	}

	@Test
	void contaPaisesPeloFimComAspas() {
		assertEquals(List.of(2, 1, 1, 1), comparador.compararPaises(List.of("'a@x.com.ar'", "'b@x.com.br'",
				"'c@x.com.mx'", "'d@gmail.com'", "'e@x.net'", "'f@x.ar'", "g@x.com.ar")));
	}
}
