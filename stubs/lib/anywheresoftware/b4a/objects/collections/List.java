// Stand-in for the B4A runtime's objects.collections.List: a growable list; out-of-range access throws.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List {
	private ArrayList<Object> list;

	/** (Re)creates empty storage. */
	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public void AddAll(List other) {
		list.addAll(other.list);
	}

	public void Clear() {
		list.clear();
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public void Set(int index, Object item) {
		list.set(index, item);
	}

	/** 0 for a list that was never initialized. */
	public int getSize() {
		return list == null ? 0 : list.size();
	}

	public int IndexOf(Object item) {
		return list.indexOf(item);
	}

	public void RemoveAt(int index) {
		list.remove(index);
	}

	public void InsertAt(int index, Object item) {
		list.add(index, item);
	}

	/** Sorts by the items' text, ignoring case. */
	public void SortCaseInsensitive(boolean ascending) {
		Comparator<Object> c = new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
			}
		};
		Collections.sort(list, ascending ? c : Collections.reverseOrder(c));
	}
}
