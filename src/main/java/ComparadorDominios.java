/*
 * Corrects each e-mail's domain to the closest entry in a domain list and tallies addresses by
 * country suffix. comparar scores candidates against the bare e-mail domains, then joins the raw
 * name part with the chosen raw domain; compararPaises counts those results by their
 * quote-terminated endings.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComparadorDominios {
	private Formatador formatador = new Formatador();

	public List<String> comparar(List<String> email, List<String> dominio, List<String> originale,
			List<String> originald) {
		List<String> lista = new ArrayList<String>();
		originale = formatador.salvarNome(originale);
		originald = formatador.salvarDominio(originald);

		for (int i = 0; i < email.size(); i++) {

			List<Integer> acertos = new ArrayList<Integer>();
			List<Integer> erros = new ArrayList<Integer>();

			boolean acertoTotal = false;

			for (int j = 0; j < dominio.size(); j++) {
				acertos.add(0);
				erros.add(0);
				// The score is the number of candidate characters found anywhere in the e-mail
				// domain minus those not found: "gmail.com" against "gmial.com" scores 9, and
				// "hotmail.com" scores 9 - 2 = 7.
				for (int k = 0; k < dominio.get(j).length(); k++) {
					if (email.get(i).contains(dominio.get(j).subSequence(k, k + 1))) {
						acertos.set(j, acertos.get(j) + 1);
					}

					else {
						erros.set(j, erros.get(j) + 1);
					}
				}
			}
			for (int n = 0; n < acertos.size(); n++) {
				acertos.set(n, acertos.get(n) - erros.get(n));
			}
			int indice = 0;
			// A score equal to the e-mail domain's length wins even over a higher score; otherwise
			// the maximum is taken, and indexOf then picks the first candidate with that score.
			for (int m = 0; m < acertos.size(); m++) {
				if (acertos.get(m) == email.get(i).length()) {
					acertoTotal = true;
					indice = acertos.get(m);
				}
			}
			if (!acertoTotal) {
				indice = Collections.max(acertos);
			}
			indice = acertos.indexOf(indice);
			lista.add(originale.get(i).concat(originald.get(indice)));
		}
		return lista;
	}

	public List<Integer> compararPaises(List<String> email) {

		List<Integer> relp = new ArrayList<Integer>();
		relp.add(0);
		relp.add(0);
		relp.add(0);
		relp.add(0);
		for (int i = 0; i < email.size(); i++) {

			if (email.get(i).endsWith(".ar'")) {
				relp.set(0, relp.get(0) + 1);
			}
			if (email.get(i).endsWith(".br'")) {
				relp.set(1, relp.get(1) + 1);
			}

			if (email.get(i).endsWith(".mx'")) {
				relp.set(2, relp.get(2) + 1);
			}
			if (email.get(i).endsWith(".com'")) {
				relp.set(3, relp.get(3) + 1);
			}
		}
		return relp;
	}
}
