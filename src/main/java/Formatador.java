/*
 * String helpers that rewrite a list's entries in place and return that same list, so callers must
 * re-read a file to get its raw lines back.
 */
import java.util.List;

public class Formatador {

	public List<String> tirarAspas(List<String> lista) {
		for (int i = 0; i < lista.size(); i++) {
			String s = lista.get(i);
			lista.set(i, s.substring(s.indexOf("'") + 1, s.length() - 1));
		}
		return lista;
	}
	
	public List<String> tirarArroba(List<String> lista){
		for (int i = 0; i < lista.size(); i++) {
			String s = lista.get(i);
			lista.set(i, s.substring(s.indexOf('@')+1, s.length()));
		}
		return lista;
	}
	public List<String> salvarNome (List<String> lista){
		for (int i = 0; i < lista.size(); i++) {
			String s = lista.get(i);
			lista.set(i, s.substring(0, s.indexOf('@')+1));
		}
		return lista;
	}
	public List<String> salvarDominio(List<String> lista){
		for (int i = 0; i < lista.size(); i++) {
			String s = lista.get(i);
			lista.set(i, s.substring(s.indexOf("'")+1, s.length()));
		}
		return lista;
	}
}
