// Stand-in for the xUtils request callback (obfuscated name): start, progress, failure and
// success hooks.
package com.lidroid.xutils.c.a;

public abstract class d {
	public abstract void a();

	public abstract void a(long total, long current, boolean uploading);

	public abstract void a(com.lidroid.xutils.b.b error, String message);

	public abstract void a(com.lidroid.xutils.c.h result);
}
