package com.telvato.sdk.library.vnm568e;

public final class R
{

	private R()
	{
	}
}
