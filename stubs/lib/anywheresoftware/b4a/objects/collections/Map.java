// Stand-in for the B4A runtime's objects.collections.Map: an insertion-ordered map with index access.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	/** (Re)creates empty storage. */
	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public boolean IsInitialized() {
		return map != null;
	}

	/** A new key goes last; an existing key keeps its place. */
	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public Object Remove(Object key) {
		return map.remove(key);
	}

	public void Clear() {
		map.clear();
	}

	public int getSize() {
		return map.size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(map.keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<Object>(map.values()).get(index);
	}
}
