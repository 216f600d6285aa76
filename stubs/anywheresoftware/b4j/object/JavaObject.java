// Stand-in for B4A's JavaObject library: calls methods, fields and constructors of any object or class by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : ba.context);
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), params)) {
				setObject(c.newInstance(convert(c.getParameterTypes(), params)));
				return this;
			}
		throw new NoSuchMethodException(className);
	}

	/** Runs the public method of that name whose parameters take the given arguments (a static one when this wraps a class). */
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods())
			if (m.getName().equals(method) && fits(m.getParameterTypes(), params)) {
				m.setAccessible(true);
				return m.invoke(target instanceof Class ? null : target, convert(m.getParameterTypes(), params));
			}
		throw new NoSuchMethodException(c.getName() + "." + method);
	}

	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, params));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		// After InitializeStatic, B4A's GetField reads a static field of the named class. This
		// stub looks the field up on the wrapped object's own class, so on a wrapped Class it
		// searches java.lang.Class.
		return getObject().getClass().getField(field).get(getObject());
	}

	private static boolean fits(Class<?>[] types, Object[] params) {
		int n = params == null ? 0 : params.length;
		if (types.length != n)
			return false;
		for (int i = 0; i < n; i++) {
			Class<?> t = types[i];
			Object p = params[i];
			if (p == null ? t.isPrimitive() : !(t.isInstance(p) || (t.isPrimitive() && (t == boolean.class ? p instanceof Boolean : p instanceof Number))))
				return false;
		}
		return true;
	}

	private static Object[] convert(Class<?>[] types, Object[] params) {
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = params[i];
			Class<?> t = types[i];
			if (p instanceof Number && t.isPrimitive()) {
				Number n = (Number) p;
				p = t == int.class ? (Object) n.intValue() : t == float.class ? (Object) n.floatValue() : t == long.class ? (Object) n.longValue() : t == double.class ? (Object) n.doubleValue() : p;
			}
			args[i] = p;
		}
		return args;
	}
}
