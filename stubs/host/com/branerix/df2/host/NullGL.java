// Stand-in for the phone's OpenGL ES 1.x: it draws nothing, hands out texture names from
// glGenTextures and answers every query with zero.
package com.branerix.df2.host;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class NullGL {

	public static GL10 create() {
		int[] next = {1};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0];
						int[] names = (int[]) args[1];
						int offset = (Integer) args[2];
						for (int i = 0; i < n; i++) {
							names[offset + i] = next[0]++;
						}
					}
					Class<?> type = method.getReturnType();
					// glGetString gives null here; a real GL returns text.
					return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
				});
	}
}
