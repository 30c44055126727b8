/*
 * Returns the product and bundle name strings used by ProductCatalog and LicenseManager. Each one
 * is kept in encoded form and turned into text by StringCodec.decode with a fixed integer second
 * argument. The method names follow the product type numbers that ProductCatalog.allProducts pairs
 * them with.
 */
package blob.licensing;

import blob.strings.StringCodec;

public final class Texts
{
	public static String typeName5()
	{
		return StringCodec.decode("vt", -3);
	}

	public static String typeName26()
	{
		return StringCodec.decode("dfrvq", -5);
	}

	/**
	 * Passed 0 as the second argument, as is typeName21.
	 */
	public static String typeName22()
	{
		return StringCodec.decode("umxr", 0);
	}

	public static String extraName()
	{
		return StringCodec.decode("awlwbu-ghohwcb-dq", -14);
	}

	public static String typeName1()
	{
		return StringCodec.decode("gk", -16);
	}

	public static String typeName20()
	{
		return StringCodec.decode("npbsb2", -15);
	}

	public static String typeName14()
	{
		return StringCodec.decode("wykbk7", -24);
	}

	public static String typeName12()
	{
		return StringCodec.decode("tdvj", -1);
	}

	public static String typeName3()
	{
		return StringCodec.decode("uk", -2);
	}

	public static String typeName18()
	{
		return StringCodec.decode("qsftm", -1);
	}

	public static String typeName21()
	{
		return StringCodec.decode("disd", 0);
	}

	/**
	 * Second name mapped to type 8 in allProducts, alongside typeName8.
	 */
	public static String typeName8Alt()
	{
		return StringCodec.decode("oyre", -22);
	}

	public static String typeName19()
	{
		return StringCodec.decode("suevo", -2);
	}

	/**
	 * Shared id of all four everything bundles.
	 */
	public static String bundleId()
	{
		return StringCodec.decode("ikrqbb", -16);
	}

	/**
	 * Prefix to which everythingPacks appends four different decoded suffixes, one per bundle key.
	 */
	public static String bundleKeyPrefix()
	{
		return StringCodec.decode("fl.lnutee", -19);
	}

	public static String typeName6()
	{
		return StringCodec.decode("amrk", -4);
	}

	/**
	 * Name of the single ExtraProduct, paired with the label RF Integration.
	 */
	public static String rfIntegrationName()
	{
		return StringCodec.decode("ym", -7);
	}

	public static String typeName10()
	{
		return StringCodec.decode("rmrekzj", -17);
	}

	public static String typeName13()
	{
		return StringCodec.decode("jfaxpea", -23);
	}

	public static String typeName4()
	{
		return StringCodec.decode("mrj", -6);
	}

	public static String typeName9()
	{
		return StringCodec.decode("nem", -1);
	}

	public static String typeName17()
	{
		return StringCodec.decode("wdehera", -22);
	}

	public static String typeName16()
	{
		return StringCodec.decode("hojx", -7);
	}

	public static String typeName11()
	{
		return StringCodec.decode("xfcpy", -20);
	}

	public static String typeName8()
	{
		return StringCodec.decode("kx", -15);
	}

	public static String typeName23()
	{
		return StringCodec.decode("oxnq", -21);
	}

	public static String typeName25()
	{
		return StringCodec.decode("giukt", -8);
	}

	public static String typeName24()
	{
		return StringCodec.decode("birv6", -1);
	}

	public static String typeName2()
	{
		return StringCodec.decode("jmud", -12);
	}

	public static String typeName15()
	{
		return StringCodec.decode("jlxeq", -11);
	}

	public static String typeName0()
	{
		// Registered first in allProducts, for type 0.
		return StringCodec.decode("uj65", -23);
	}
}
