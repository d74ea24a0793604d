// Stand-in for the device's OpenGL ES 1.0 renderer, for the start and the tests: Robolectric has
// no GL. It draws nothing. glGenTextures names the n textures 1..n, and the names bound since the
// last glClear are kept in bound, so a run can tell which textures a frame drew.
package renderer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn implements InvocationHandler {

	public final List<Integer> bound = new ArrayList<Integer>();

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		if (method.getDeclaringClass() == Object.class) {
			return method.invoke(this, args);
		}
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names[(Integer) args[2] + i] = i + 1;
			}
		} else if (name.equals("glClear")) {
			bound.clear();
		} else if (name.equals("glBindTexture")) {
			bound.add((Integer) args[1]);
		}
		return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
	}
}
