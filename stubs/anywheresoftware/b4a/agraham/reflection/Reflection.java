// Stand-in for agraham's Reflection library: calls a method of Target by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Two arguments given as strings with their type names ("java.lang.float" means the primitive float). */
	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		Class<?> c1 = type(type1), c2 = type(type2);
		return Target.getClass().getMethod(method, c1, c2).invoke(Target, value(arg1, c1), value(arg2, c2));
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.float": return float.class;
			case "java.lang.int": return int.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(name);
		}
	}

	private static Object value(String text, Class<?> c) {
		if (c == float.class)
			return Float.parseFloat(text);
		if (c == int.class)
			return (int) Double.parseDouble(text);
		if (c == boolean.class)
			return Boolean.parseBoolean(text);
		return text;
	}
}
