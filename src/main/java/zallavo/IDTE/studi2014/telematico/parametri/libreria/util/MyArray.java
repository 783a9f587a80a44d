package zallavo.IDTE.studi2014.telematico.parametri.libreria.util;

import java.lang.reflect.Array;

/**
 * Un array su cui sostituire un intervallo di elementi; l'array risultante ha lo stesso tipo
 * di componente di quello di partenza (un String[] resta String[]).
 */
public class MyArray {

	private Object[] array;

	public MyArray(Object[] array) {
		this.array = array;
	}

	/**
	 * Sostituisce gli elementi da <code>da</code> (incluso) ad <code>a</code> (escluso) con tutti
	 * gli elementi di <code>sostituti</code>; l'array cresce o si accorcia di conseguenza.
	 */
	public MyArray replace(int da, int a, Object[] sostituti) {
		// Requires 0 <= da <= a <= array.length, otherwise arraycopy throws; example: length 5,
		// replacing 1..3 with 3 elements gives length 6.
		Object[] nuovo = (Object[]) Array.newInstance(array.getClass().getComponentType(),
				array.length - (a - da) + sostituti.length);
		System.arraycopy(array, 0, nuovo, 0, da);
		// Elements of sostituti must fit the component type, otherwise ArrayStoreException is
		// thrown.
		System.arraycopy(sostituti, 0, nuovo, da, sostituti.length);
		System.arraycopy(array, a, nuovo, da + sostituti.length, array.length - a);
		// The starting array is left unchanged; the result wraps the new copy.
		return new MyArray(nuovo);
	}

	/** L'array contenuto. */
	public Object arrayValue() {
		return array;
	}
}
