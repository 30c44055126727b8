/*
 * Tests LicenseManager against a temporary directory. It reads licence files from a licenses
 * subfolder and verifies them with a certificate key. It then reports a status code with an event
 * on the EventBus and decides which device models and products may be used. The bus here records
 * each dispatch as eventId, data and source. unsigned() builds licence text with a placeholder
 * signature, and foreignKeyManager() loads a real but unrelated certificate, so that text parses
 * but never verifies and is counted as invalid. The catalogue test briefly adds a family to the
 * shared DeviceModel registry.
 */
package blob.licensing;

import blob.crypto.CertificateKeyProvider;
import blob.device.DeviceFamily;
import blob.device.DeviceModel;
import blob.event.EventBus;
import blob.format.DateFormats;
import blob.platform.SystemHardwareInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LicenseManagerTest
{
    /**
     * JUnit makes a new directory for each test and deletes it afterwards.
     */
    @TempDir
    File dir;
    final List<Object[]> events = new ArrayList<>();
    final EventBus bus = new EventBus()
    {
        @Override
        public void dispatch(int eventId, Object data, Object source)
        {
            events.add(new Object[] {eventId, data, source});
        }
    };

    private LicenseManager manager(File certificate)
    {
        // Every manager uses the temp directory, the same hardware info as unsigned(), app type
        // "app" and the recording bus.
        return new LicenseManager(dir.getPath(), new CertificateKeyProvider(certificate), new SystemHardwareInfo(), "app", bus);
    }

    // An unrelated CA certificate from the JDK: verification runs for real and no licence can pass.
    private LicenseManager foreignKeyManager() throws Exception
    {
        // Opens the JDK's cacerts keystore with no password. The encoded bytes of its first
        // certificate are written as the manager's certificate file.
        KeyStore store = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        File certificate = new File(dir, "foreign.cer");
        Files.write(certificate.toPath(), store.getCertificate(store.aliases().nextElement()).getEncoded());
        LicenseManager manager = manager(certificate);
        // Loads the key once. Tests that then write licence files call reload again to pick them
        // up.
        manager.reload();
        return manager;
    }

    private static String unsigned(String productId, String feature, String appType, long expiresAt) throws Exception
    {
        // Line-based key=value text. The hardware id is this machine's own, so only the signature
        // can fail. In these tests expiresAt 0 passes the expiry check, while 1000 (one second
        // after the epoch, in milliseconds) is rejected.
        return "productId=" + productId + "\nfeature=" + feature + "\nappType=" + appType + "\nhardwareId="
                + new SystemHardwareInfo().getHardwareId() + "\nexpiresAt=" + expiresAt + "\nsignature=AAAA\n";
    }

    private void write(String name, String text) throws IOException
    {
        // Writes straight into the licenses subfolder. Every test that calls this first builds its
        // manager with foreignKeyManager().
        Files.writeString(new File(dir, "licenses/" + name).toPath(), text);
    }

    @Test
    void missingCertificateGivesStatus2AndRefusesActivate()
    {
        LicenseManager manager = manager(new File(dir, "none.cer"));
        // Status is 0 before any reload. A reload with a missing certificate gives status 2 with
        // the CertificateException kept as its error. It also sends exactly one event, id 3,
        // carrying the status and the manager as source.
        assertEquals(0, manager.getStatus().code);
        manager.reload();
        assertEquals(2, manager.getStatus().code);
        assertInstanceOf(CertificateException.class, manager.getStatus().error);
        assertEquals(1, events.size());
        assertArrayEquals(new Object[] {3, manager.getStatus(), manager}, events.get(0));
        // With no key loaded, activate fails before looking at the text.
        assertThrows(CertificateException.class, () -> manager.activate("anything"));
    }

    @Test
    void fileThatIsNotAValidLicenceIsRefused() throws Exception
    {
        LicenseManager manager = foreignKeyManager();
        write("junk.lic", "not a licence");
        write("forged.lic", unsigned(Texts.typeName8(), "f8", "app", 0));
        manager.reload();
        // With the key loaded but nothing verifiable, the status is 1. Only the parsable forged
        // file is listed as invalid. The junk file is listed nowhere, and the f8 product still
        // does not unlock model type 8.
        assertEquals(1, manager.getStatus().code);
        assertTrue(manager.getActiveLicenses().isEmpty());
        assertEquals("f8", manager.getInvalidLicenses().get(0).feature);
        assertEquals(1, manager.getInvalidLicenses().size());
        assertFalse(manager.canUse(new DeviceModel(8)));

        // Each refusal has its own exception and message: unparsable text, then wrong app type,
        // then expiry. The expiry message formats the date with DateFormats.standard().
        assertEquals("License file invalid", assertThrows(IOException.class, () -> manager.activate("not a licence")).getMessage());
        assertEquals("License file not for this app type",
                assertThrows(IOException.class, () -> manager.activate(unsigned("p", "f", "other", 0))).getMessage());
        assertEquals("License expired: " + DateFormats.standard().format(new Date(1000)),
                assertThrows(LicenseExpiredException.class, () -> manager.activate(unsigned("p", "f", "app", 1000))).getMessage());
        // A parsable, current licence for this app type is saved as license_<productId>.lic even
        // though it fails verification. It reports activated false and grants nothing.
        LicenseResult result = manager.activate(unsigned(Texts.typeName12(), "f12", "app", 0));
        assertFalse(result.activated);
        assertEquals(new File(dir, "licenses/license_" + Texts.typeName12() + ".lic"), result.file);
        assertTrue(result.file.isFile());
        assertFalse(manager.canUse(new DeviceModel(12)));
    }

    @Test
    void refusedReplaceRethrowsAndKeepsTheWrittenFile() throws Exception
    {
        LicenseManager manager = foreignKeyManager();
        String data = unsigned(Texts.typeName12(), "f12", "app", 0);
        // The first replace saves the file. The second, with the wrong app type, throws but leaves
        // that file's text untouched and still only one invalid entry.
        File file = manager.replace("f12", data).file;
        assertEquals("License file not for this app type", assertThrows(IOException.class,
                () -> manager.replace("f12", unsigned(Texts.typeName12(), "f12", "other", 0))).getMessage());
        assertEquals(data, Files.readString(file.toPath()));
        assertEquals(1, manager.getInvalidLicenses().size());
    }

    @Test
    void entitlementsWithoutLicences()
    {
        LicenseManager manager = manager(new File(dir, "none.cer"));
        // With no licences, model type 8 is refused and type 7, which has no products, is allowed.
        // A known product name is refused, an unknown one is allowed, and no everything pack is
        // held.
        assertFalse(manager.canUse(new DeviceModel(8)));
        assertTrue(manager.canUse(new DeviceModel(7)));
        assertFalse(manager.isAllowedFor("RF Integration"));
        assertTrue(manager.isAllowedFor("no such product"));
        assertFalse(manager.hasEverything());
    }

    @Test
    void catalogueLookups()
    {
        // Type 8 maps to two products and type 7 to none. There are four everything packs.
        assertEquals(2, ProductCatalog.productsFor(8).size());
        assertTrue(ProductCatalog.productsFor(7).isEmpty());
        assertTrue(ProductCatalog.findProduct(Texts.typeName8Alt()).matchesType(8));
        assertNull(ProductCatalog.findProduct("none"));
        assertEquals(4, ProductCatalog.everythingPacks().size());

        DeviceFamily family = new DeviceFamily();
        DeviceModel model3 = new DeviceModel(3);
        family.models.add(model3);
        family.models.add(new DeviceModel(9));
        // The registry is shared across tests, so the family is removed in finally even if an
        // assertion fails.
        DeviceModel.registry().families.add(family);
        try
        {
            // Of this family's two models, only model3 matches the first product for type 3.
            assertEquals(List.of(model3), ProductCatalog.matchingEntries(ProductCatalog.productsFor(3).get(0)));
            assertEquals(2, ProductCatalog.matchingEntries(ProductCatalog.everythingPacks().get(0)).size());
        }
        finally
        {
            DeviceModel.registry().families.remove(family);
        }
    }

    @Test
    void removeDeletesFilesAndFindNoLongerReturnsThem() throws Exception
    {
        LicenseManager manager = foreignKeyManager();
        File a = new File(dir, "licenses/a.lic");
        write("a.lic", unsigned("pa", "fa", "app", 0));
        write("b.lic", unsigned("pb", "fb", "app", 0));
        write("junk.lic", "not a licence");
        manager.reload();
        assertEquals("fa", manager.findLicenseByFeature("fa").feature);

        // Removing feature fa deletes only a.lic. b.lic and the junk file stay, so the folder
        // lists two files, and fb is still found.
        assertTrue(manager.removeLicenses("fa").isEmpty());
        assertFalse(a.exists());
        assertEquals(2, new File(dir, "licenses").list().length);
        assertNull(manager.findLicenseByFeature("fa"));
        assertEquals("fb", manager.findLicenseByFeature("fb").feature);
    }
}
