package com.jaltavio.lib;

public final class R {

	private R()
	{
	}
	
}
