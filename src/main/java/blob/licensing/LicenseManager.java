/*
 * Keeps this app's licenses, read from .lic files in a licenses folder under the app directory and
 * split into active and invalid lists. reload rebuilds both lists from disk and publishes a
 * LicenseStatus. activate checks one license string, files it into a list and writes it to disk,
 * while replace and removeLicenses drop licenses by feature. canUse, isAllowedFor and
 * hasEverything collect Product entries from ProductCatalog and ask anyMatches whether an active,
 * unexpired license covers one of them. The lists are plain ArrayLists with no locking.
 */
package blob.licensing;

import blob.crypto.CertificateKeyProvider;
import blob.device.Device;
import blob.event.EventBus;
import blob.hwid.HardwareIdException;
import blob.hwid.HardwareInfo;
import blob.io.ExtensionFilter;
import blob.io.FileUtils;
import blob.license.License;
import blob.license.TypedLicense;
import blob.licenseformat.LicenseParser;
import blob.licenseio.LicenseCache;
import blob.licenseio.LicenseStorage;
import blob.platform.SystemHardwareInfo;
import blob.product.Product;
import blob.strings.StringCodec;
import blob.verify.HardwareMismatchException;
import blob.verify.InvalidLicenseException;
import blob.verify.LicenseReader;
import blob.verify.LicenseRejectedException;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LicenseManager extends StatusHolder implements LicenseStore
{
	private final String appId;
	public final HardwareInfo hardwareInfo;
	private final File licenseDir;
	/**
	 * Public, and returned as is by getActiveLicenses, so callers share this very list.
	 */
	public final List<License> activeLicenses = new ArrayList<>();
	/**
	 * Licenses that were read but failed the hardware or rejection check; kept so
	 * findLicenseByFeature can still report them.
	 */
	private final List<License> invalidLicenses = new ArrayList<>();
	private final KeyProvider keyProvider;

	public LicenseManager(String appDir, CertificateKeyProvider keyProvider, SystemHardwareInfo hardwareInfo, String appId,
	                      EventBus listener)
	{
		super(listener);
		licenseDir = new File(appDir, "licenses");
		this.keyProvider = keyProvider;
		this.hardwareInfo = hardwareInfo;
		this.appId = appId;
	}

	@Override
	public final HardwareInfo getHardwareInfo()
	{
		return hardwareInfo;
	}

	@Override
	public final String getAppId()
	{
		return appId;
	}

	@Override
	public final LicenseStorage getLicenseStorage()
	{
		return new LicenseStorage(hardwareInfo);
	}

	@Override
	public final LicenseCache getLicenseCache()
	{
		return new LicenseCache(hardwareInfo);
	}

	@Override
	public final List<License> getActiveLicenses()
	{
		return activeLicenses;
	}

	@Override
	public final List<License> getInvalidLicenses()
	{
		return invalidLicenses;
	}

	@Override
	public final boolean canUse(Device entry)
	{
		// Looks up products by the device's product type. A type with no product at all yields an
		// empty list, which anyMatches treats as allowed.
		return anyMatches(ProductCatalog.productsFor(entry.getProductType()));
	}

	@Override
	public final boolean isAllowedFor(String productName)
	{
		// Collects every catalog product whose appliesTo accepts the name. As with canUse, an
		// empty collection returns true.
		final List<Product> suitableProducts = new ArrayList<>();

		for (Product product : ProductCatalog.allProducts())
		{
			if (product.appliesTo(productName)) {
				suitableProducts.add(product);
			}
		}
		
		return anyMatches(suitableProducts);
	}
	
	@Override
	public final boolean hasEverything()
	{
		return anyMatches(ProductCatalog.everythingPacks());
	}

	/**
	 * An empty product list returns true. Otherwise each active license is checked against each
	 * product by matchesId on its productId, and the first unexpired match wins; a matching but
	 * expired license does not end the search. With products A and B, an expired license for B and
	 * one for A with expiresAt 0, the result is true.
	 */
	private boolean anyMatches(List<Product> products)
	{
		if (products.isEmpty()) return true;

		for (License license : activeLicenses)
		{
			for (Product product : products)
			{
				if (product.matchesId(license.productId))
				{
					if (isNotExpired(license)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public final void reload()
	{
		try
		{
			// The key is fetched first, so a CertificateException from it leaves both lists
			// untouched and sets an error status.
			LicenseReader reader = new LicenseReader(keyProvider.getPublicKey(), hardwareInfo);

			File[] licenses = getLicenseFiles();
			// null means the folder is missing and could not be made, or listFiles failed. It is
			// raised as a CertificateException to reach the error status below.
			if (licenses == null)
				throw new CertificateException("Could not access licenses directory");

			// The lists are cleared only once the files are available, then refilled from scratch.
			activeLicenses.clear();
			invalidLicenses.clear();

			for (File license : licenses)
			{
				try
				{
					License licenseObj = reader.read(FileUtils.readString(license));
					// Licenses that are not TypedLicense are always kept. Typed ones are kept only
					// when isAllowedType accepts their appType; others land in neither list.
					if (!(licenseObj instanceof TypedLicense) || isAllowedType(licenseObj.appType)) {
						activeLicenses.add(licenseObj);
					}
				}
				catch (InvalidLicenseException | HardwareIdException | IOException ex)
				{
					// Unreadable or unparsable files are left out of both lists, with only a stack
					// trace printed.
					ex.printStackTrace();
				}
				catch (HardwareMismatchException | LicenseRejectedException ex)
				{
					// These exceptions carry the license that was read, and it goes to the invalid
					// list.
					invalidLicenses.add(ex.license);
				}
			}

			// Status 1 after a completed pass, even if every file was skipped. The exception
			// constructor sets code 2.
			setStatus(new LicenseStatus(1));
		}
		catch (CertificateException | IOException | HardwareIdException ex)
		{
			setStatus(new LicenseStatus(ex));
		}
	}

	@Override
	public final License findLicenseByFeature(String feature)
	{
		// Invalid licenses are searched first, so when both lists hold the feature the invalid one
		// is returned; null if neither has it.
		for (License license : invalidLicenses)
		{
			if (license.feature.equals(feature))
				return license;
		}
		for (License license : activeLicenses)
		{
			if (license.feature.equals(feature))
				return license;
		}

		return null;
	}

	@Override
	public final List<License> removeLicenses(String feature)
	{
		// Matching files are deleted on disk first. Then matching active licenses move into the
		// result, while matching invalid ones are dropped but not returned.
		List<License> removed = new ArrayList<>();
		File[] files = getLicenseFiles();
		// Without a readable folder nothing is touched, not even the in-memory lists.
		if (files == null)
			return removed;

		for (File file : files)
		{
			try
			{
				// Files are matched by their parsed feature, not by name; unreadable files are
				// skipped.
				if (LicenseParser.parse(FileUtils.readString(file)).feature.equals(feature))
					file.delete();
			}
			catch (IOException ignored)
			{
			}
		}

		for (Iterator<License> iterator = activeLicenses.iterator(); iterator.hasNext(); )
		{
			License next = iterator.next();
			if (next.feature.equals(feature))
			{
				removed.add(next);
				iterator.remove();
			}
		}
		invalidLicenses.removeIf(license -> license.feature.equals(feature));

		return removed;
	}

	private File[] getLicenseFiles()
	{
		if (!licenseDir.exists())
		{
			if (!licenseDir.mkdir())
				return null;
		}

		return licenseDir.listFiles(new ExtensionFilter(".lic"));
	}

	@Override
	public final LicenseResult activate(final String encryptedData) throws LicenseExpiredException, IOException, CertificateException
	{
		// The folder is created up front because the license file is written at the end.
		if (!licenseDir.exists())
		{
			if (!licenseDir.mkdir())
				throw new IOException("Could not create license dir: " + licenseDir.getAbsolutePath());
		}

		License license;

		PublicKey key = keyProvider.getPublicKey();

		boolean activated = true;

		try
		{
			license = new LicenseReader(key, hardwareInfo).read(encryptedData);
		}
		catch (InvalidLicenseException ex)
		{
			throw new IOException("License file invalid");
		}
		catch (HardwareIdException ex)
		{
			throw new IOException("Could not get hardware id");
		}
		catch (HardwareMismatchException | LicenseRejectedException ex)
		{
			// A hardware mismatch or rejection still yields a license, which is stored but marked
			// not activated.
			license = ex.license;
			activated = false;
		}

		// Type and expiry are checked for both outcomes, before any list or file changes.
		if (!isAllowedType(license.appType))
			throw new IOException("License file not for this app type");

		if (!isNotExpired(license))
		{
			throw new LicenseExpiredException(license);
		}

		boolean alreadyActive = false;
		// The duplicate check uses productId, while the invalid-list cleanup below matches on
		// feature.
		for (License otherLicense : activeLicenses)
		{
			if (otherLicense.productId.equals(license.productId))
			{
				alreadyActive = true;
				break;
			}
		}

		// A not-activated license may repeat a product already active; only an activated one is
		// refused.
		if (activated && alreadyActive)
			throw new IOException("Feature already activated");

		if (activated)
		{
			// Only the first invalid entry with the same feature is removed. The loop breaks right
			// after the removal, so the iterator is not used again.
			for (License invalidLicense : invalidLicenses)
			{
				if (invalidLicense.feature.equals(license.feature))
				{
					invalidLicenses.remove(invalidLicense);
					break;
				}
			}

			activeLicenses.add(license);
		}
		else
		{
			invalidLicenses.add(license);
		}

		// The file name comes from productId, so a later activation for the same product
		// overwrites the earlier file; productId X gives license_X.lic.
		final File licenseFile = new File(licenseDir, "license_" + license.productId + ".lic");
		FileUtils.writeString(licenseFile, encryptedData);

		return new LicenseResult(license, activated, licenseFile);
	}

	@Override
	public final LicenseResult replace(final String feature, final String encryptedData)
			throws LicenseExpiredException, IOException, CertificateException
	{
		// Matching active licenses are taken out first so that activate's duplicate check does not
		// see them.
		final Iterator<License> licenseIter = activeLicenses.iterator();
		final List<License> removed = new ArrayList<>();

		while (licenseIter.hasNext())
		{
			License next = licenseIter.next();
			if (next.feature.equals(feature))
			{
				licenseIter.remove();
				removed.add(next);
			}
		}

		try
		{
			return activate(encryptedData);
		}
		catch (IOException | CertificateException | LicenseExpiredException ex)
		{
			// On failure the removed licenses are appended back at the end of the list, and the
			// same exception is rethrown.
			activeLicenses.addAll(removed);
			throw ex;
		}
	}
	
	@Override
	public final boolean isAllowedType(String type)
	{
        // Accepts the app's own id or one fixed string produced by StringCodec.decode.
        return appId.equals(type) || StringCodec.decode("wshsxq-cdkdsyx", -10).equals(type);
	}

	private static boolean isNotExpired(License license)
	{
		// expiresAt 0 means no expiry. Otherwise it is compared with currentTimeMillis and must
		// not be earlier, so a license ending exactly now still counts.
		return license.expiresAt == 0L || license.expiresAt >= System.currentTimeMillis();
	}
}
