/*
 * Compares original e-mail lines with corrected ones and builds the report text with percentages
 * by country. comparar adds each changed pair to listamod and listamod2, which are never cleared,
 * so they accumulate across passes; relatar reports a single pass and relatar2 reports against
 * totals carried in t2 and t3, which Engine updates between calls.
 */
import java.util.ArrayList;
import java.util.List;

public class Relatorio {
	private ComparadorDominios comp = new ComparadorDominios();
	private List<String> listamod = new ArrayList<String>();
	private List<String> listamod2 = new ArrayList<String>();
	private List<Integer> listap = new ArrayList<Integer>();
	private String texto;
	private int total, t2, t3;
	private float porcentagem;

	public String relatar2() {
		listap = comp.compararPaises(listamod2);
		// t2 enters holding the previous cumulative change count: with 3 changes out of 10 before
		// and 2 of 5 now, t2 = 5 - 3 = 2, t3 = 5 + 10 = 15, and the rate is 5 * 100 / 15 = 33.33%.
		t2 = listamod.size() - t2;
		t3 = total + t3;
		texto = "Foram adcionados novos " + total + " e-mails" + "\n" + "Foram alterados " + t2 + " novos emails dos "
				+ t3 + " e-mails" + " equivalente a " + String.format("%.2f", calcular(listamod.size(), t3))
				+ "% do total " + "\n" + "Os e-mails alterados no total foram:\n" + listap.get(0)
				+ " e-mails da Argentina" + " equivalente a "
				+ String.format("%.2f", calcular(listap.get(0), t3)) + "% do total\n" + listap.get(1)
				+ " e-mails do Brasil" + " equivalente a " + String.format("%.2f", calcular(listap.get(1), t3))
				+ "% do total\n" + listap.get(2) + " e-mails do México" + " equivalente a "
				+ String.format("%.2f", calcular(listap.get(2), t3)) + "% do total\n" + listap.get(3)
				+ " e-mails de países" + " equivalente a " + String.format("%.2f", calcular(listap.get(3), t3))
				+ "% do total\n";
		return texto;
	}

	public void comparar(List<String> originale, List<String> alterada) {
		total = originale.size();
		// Pairs are matched by index, so alterada must be at least as long as originale.
		for (int i = 0; i < originale.size(); i++) {
			if (!originale.get(i).equals(alterada.get(i))) {
				listamod.add(originale.get(i));
				listamod2.add(alterada.get(i));
			}
		}
	}

	public float calcular(int dado, int t) {
		// Float division, so a t of zero yields Infinity or NaN rather than throwing.
		porcentagem = (dado * 100.0f) / t;
		return porcentagem;
	}

	public String relatar() {
		// Country counts come from the corrected addresses, since their suffixes decide the
		// country.
		listap = comp.compararPaises(listamod2);
		texto = "Foram alterados " + listamod.size() + " emails dos " + total + " e-mails" + " equivalente a "
				+ String.format("%.2f", calcular(listamod.size(), total)) + "% do total " + "\n"
				+ "Os e-mails alterados foram:\n" + listap.get(0)
				+ " e-mails da Argentina" + " equivalente a " + String.format("%.2f", calcular(listap.get(0), total))
				+ "% do total\n" + listap.get(1) + " e-mails do Brasil" + " equivalente a "
				+ String.format("%.2f", calcular(listap.get(1), total)) + "% do total\n" + listap.get(2)
				+ " e-mails do México" + " equivalente a " + String.format("%.2f", calcular(listap.get(2), total))
				+ "% do total\n" + listap.get(3) + " e-mails de países" + " equivalente a "
				+ String.format("%.2f", calcular(listap.get(3), total)) + "% do total\n";
		return texto;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getT3() {
		return t3;
	}

	public void setT3(int t3) {
		this.t3 = t3;
	}

	public List<String> getListamod() {
		return listamod;
	}

	public void setListamod(List<String> listamod) {
		this.listamod = listamod;
	}

	public List<Integer> getListap() {
		return listap;
	}

	public void setListap(List<Integer> listap) {
		this.listap = listap;
	}

	public int getT2() {
		return t2;
	}

	public void setT2(int t2) {
		this.t2 = t2;
	}

}
