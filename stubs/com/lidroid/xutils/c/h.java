// Stand-in for the xUtils response info (obfuscated name): field a holds the body text.
package com.lidroid.xutils.c;

public class h {
	public Object a;
}
