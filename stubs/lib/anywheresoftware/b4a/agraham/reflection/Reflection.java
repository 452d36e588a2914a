// Stand-in for the agraham Reflection library: calls methods and reads fields by name on Target.
// Failures propagate (null Target, missing method): the callers probe hardware by catching them.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String cls, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(cls), null, method, args, types);
	}

	public Object GetField(String name) throws Exception {
		return field(Target.getClass(), name).get(Target);
	}

	public Object GetStaticField(String cls, String name) throws Exception {
		return field(Class.forName(cls), name).get(null);
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getField(name);
		f.setAccessible(true);
		return f;
	}

	private static Object invoke(Class<?> c, Object o, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		Object[] a = new Object[args.length];
		for (int i = 0; i < t.length; i++) {
			t[i] = type(types[i]);
			a[i] = coerce(args[i], t[i]);
		}
		Method m = c.getMethod(name, t);
		m.setAccessible(true);
		try {
			return m.invoke(o, a);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** "java.lang.int" and the like name primitives; other names are classes ("[I", "java.lang.String"). */
	private static Class<?> type(String n) throws ClassNotFoundException {
		switch (n.replace("java.lang.", "")) {
		case "int": return int.class;
		case "long": return long.class;
		case "float": return float.class;
		case "double": return double.class;
		case "boolean": return boolean.class;
		default: return Class.forName(n);
		}
	}

	/** Numbers and numeric text are converted to the primitive the method takes (e.g. 2 to 2f). */
	private static Object coerce(Object v, Class<?> t) {
		if (!t.isPrimitive() || v instanceof Boolean)
			return v;
		if (t == boolean.class)
			return Boolean.parseBoolean(String.valueOf(v));
		Number n = v instanceof Number ? (Number) v : Double.valueOf(String.valueOf(v));
		return t == int.class ? n.intValue() : t == long.class ? n.longValue() : t == float.class ? n.floatValue() : (Object) n.doubleValue();
	}
}
