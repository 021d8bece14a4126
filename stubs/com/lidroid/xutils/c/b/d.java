// Stand-in for the xUtils HTTP method enum (obfuscated name).
package com.lidroid.xutils.c.b;

public enum d {
	GET
}
