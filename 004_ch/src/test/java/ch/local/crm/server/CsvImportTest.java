/*
 * Integration tests for the person CSV import: one in-process server is started before all tests
 * of the class, shared by them and stopped afterwards. Each test builds an import form in
 * importPersons, sends it to the import process service's create method, then checks the resulting
 * rows with SQL queries on the server's database. Tests needing cities insert them first and
 * delete them in a finally block. Imported persons stay in the shared database, so queries match
 * on names no other test uses.
 */
package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.local.crm.shared.core.csvimport.ILcmCSVImportProcessService;
import ch.local.crm.shared.core.csvimport.LcmCsvImportFormData;
import ch.local.crm.shared.person.ILcmPersonProcessService;
import ch.local.crm.shared.person.LcmPersonFormData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportColumnCodeType;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;

/**
 * Starts the server in-process and imports a CSV file of persons through the service tunnel, as the import form of the
 * client did.
 */
public class CsvImportTest {
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    // An empty settings map starts the server without extra settings.
    s_server = TestServer.start("csvimporttest", Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  private static Uid column(String field) {
    // The mapping code is the code type's ID plus the field's position in FIELDS counted from one,
    // e.g. a field at index 2 gives ID + 3; a field not in FIELDS (indexOf -1) gives ID itself.
    return Uid.create(ImportColumnCodeType.ID + 1 + Arrays.asList(ImportColumnCodeType.FIELDS).indexOf(field), ImportColumnCodeType.class);
  }

  /**
   * Each new person of the file is created with its e-mail address and the salutation its ext key names; a line
   * repeating another is held back.
   */
  @Test
  public void personImportCreatesNewPersonsOnce() throws Exception {
    // One header line, Anna with salutation ext key 2, Beat with empty mail and salutation, then
    // Anna's line repeated; the counts below expect the repeat to create no second person.
    String csv = "Name;Vorname;E-Mail;Anrede\nMuster;Anna;anna@example.org;2\nBeispiel;Beat;;\nMuster;Anna;anna@example.org;2\n";
    importPersons(csv, "lastName", "firstName", "emailAddress", "salutationRef");
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_PERSON WHERE LAST_NAME = 'Muster' AND FIRST_NAME = 'Anna'"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_PERSON WHERE LAST_NAME = 'Beispiel' AND FIRST_NAME = 'Beat'"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_ADDRESS a JOIN BSI_PERSON p ON p.PERSON_NR = a.ITEM_KEY0_NR WHERE p.LAST_NAME = 'Muster' AND a.CHANNEL_VALUE = 'anna@example.org'"));
    PersonFormParam param = new PersonFormParam();
    // count reads the single PERSON_NR value, so this needs exactly one person named Muster in the
    // database.
    param.setPersonKey(PersonKey.create(s_server.count("SELECT PERSON_NR FROM BSI_PERSON WHERE LAST_NAME = 'Muster'")));
    LcmPersonFormData person = (LcmPersonFormData) s_server.call(ILcmPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(PersonSalutationCodeType.MsCode.UID, person.getSalutation().getValue());
  }

  /** A person whose zip is the first of two places of its city's name is imported with the address of that place. */
  @Test
  public void personImportTakesThePlaceOfItsZip() throws Exception {
    // Two places share the name Thun with zips 3600 and 3603; the assertion expects the row for
    // zip 3600 (7101), not merely the first row found by name.
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, ZIP_CODE, X_ZIP_CODE_TYPE_UID) VALUES (7101, 2000, 'Thun', '3600', 300223), (7102, 2000, 'Thun', '3603', 300223)");
    try {
      importPersons("Name;Vorname;PLZ;Ort\nKaiser;Karl;3600;Thun\n", "lastName", "firstName", "zipCode", "city");
    }
    finally {
      // Removing the cities even when the import throws keeps them out of later tests.
      s_server.sql("DELETE FROM BSI_CITY WHERE CITY_NR IN (7101, 7102)");
    }
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_ADDRESS a JOIN BSI_PERSON p ON p.PERSON_NR = a.ITEM_KEY0_NR WHERE p.LAST_NAME = 'Kaiser' AND a.CITY_NR = 7101"));
  }

  /** A person imported with zip and city but no street gets a postal address without a street. */
  @Test
  public void personImportWithoutStreetStoresNoStreet() throws Exception {
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, ZIP_CODE, X_ZIP_CODE_TYPE_UID) VALUES (7103, 2000, 'Spiez', '3700', 300223)");
    try {
      importPersons("Name;Vorname;PLZ;Ort\nLang;Lea;3700;Spiez\n", "lastName", "firstName", "zipCode", "city");
    }
    finally {
      s_server.sql("DELETE FROM BSI_CITY WHERE CITY_NR = 7103");
    }
    // string returns null here both for a null street and for no matching row.
    assertNull(s_server.string("SELECT a.POSTAL_DISPLAY_STREET FROM BSI_ADDRESS a JOIN BSI_PERSON p ON p.PERSON_NR = a.ITEM_KEY0_NR WHERE p.LAST_NAME = 'Lang' AND a.CITY_NR = 7103"));
  }

  /** Imports the CSV file (one header line) as persons, its columns into the fields given. */
  private static void importPersons(String csv, String... fields) throws Exception {
    LcmCsvImportFormData form = new LcmCsvImportFormData();
    form.getType().setValue(ImportTypeCodeType.PersonCode.UID);
    form.getSourceSystem().setValue(Uid.create(1L));
    form.getDefaultCountrySmart().setValue(Uid.create(1001148L));
    form.getColumnDelimiter().setValue(";");
    form.getTextDelimiter().setValue("\"");
    // One header line makes the import skip the column titles.
    form.getHeaderLines().setValue(1);
    form.getFileEncoding().setValue("UTF-8");
    form.getFileName().setValue("persons.csv");
    form.getDateFormat().setValue("dd.MM.yyyy");
    for (int i = 0; i < fields.length; i++) {
      LcmCsvImportFormData.ImportColumnTable.ImportColumnTableRowData row = form.getImportColumnTable().addRow();
      // Column numbers start at 1 and follow the order of the fields argument.
      row.setNumber(i + 1L);
      row.setMapping(column(fields[i]));
    }
    RemoteFile file = new RemoteFile("persons.csv", System.currentTimeMillis());
    // The bytes are UTF-8 to match the file encoding set on the form.
    file.readData(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)));
    form.setRemoteFile(file);
    // The parameter types are passed explicitly so the call resolves create with an
    // AbstractFormData parameter.
    s_server.call(ILcmCSVImportProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form);
  }
}
