package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.core.company.LcmUpdateCustomerCategorieJob;
import ch.local.crm.server.services.ws.consumer.ILcmSambaReintegrationSupportWebServiceClient;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.advisor.ILcmAdvisorUserLookupService;
import ch.local.crm.shared.advisor.LcmAdvisorUserLookupCall;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.relation.LcmCompanyCompanyRelationCodeType;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.core.communication.service.ILcmCommunicationService;
import ch.local.crm.shared.core.company.ILcmCompanyProcessService;
import ch.local.crm.shared.correspondence.ILcmCorrespondenceProcessService;
import ch.local.crm.shared.correspondence.LcmCorrespondenceFormData;
import ch.local.crm.shared.correspondence.LcmCorrespondenceFormParam;
import ch.local.crm.shared.correspondence.LcmLetterChannelCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.lead.mobile.ILcmCustomerLeadProcessService;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadDisplayFormParam;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadFormData;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;
import ch.local.crm.shared.person.ILcmPersonProcessService;
import ch.local.crm.shared.person.LcmPersonFormData;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.ICompanyCompanyRelationProcessService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;

import outside.OutsideServers;
import outside.SambaServer;
import outside.SmtpServer;
import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.ObjectFactory;

/**
 * Companies and persons as their users change them: company and person forms through the tunnel (the Samba customer
 * system's replacement gets the company's changes), the customer category job through the scheduler, an appointment
 * of a lead and a template e-mail to a new address.
 */
public class CompanyPersonTest {
  private static File s_files;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_files = Files.createTempDirectory("companypersontest").toFile();
    Map<String, String> settings = TestServer.outsideServers();
    settings.put("org.eclipse.scout.rt.server.services.common.file.RemoteFileService#rootPath", s_files.getPath());
    s_server = TestServer.start("companypersontest", settings);
    // a city of street and PO box addresses
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, ZIP_CODE, X_ZIP_CODE_6, X_ZIP_CODE_TYPE_UID) VALUES (77, 2000, 'Bern', '3011', '301100', 300221)");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** A company advised by field sales (its advisor the admin user), with a postal address. */
  private static CompanyKey seedCompany(long nr, String name) throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, COMPANY_NO, NAME1, DISPLAY_NAME, IS_ACTIVE, LANGUAGE_UID, X_ADVISORY_STATUS_UID, X_IS_LOCKED) VALUES ("
        + nr + ", 2000, '" + nr + "', '" + name + "', '" + name + "', 1, 246, 117400, 0)",
        "INSERT INTO BSI_COMPANY_ADVISOR (COMPANY_NR, DTYPE, ADVISOR_USER_NR, ADVISOR_UID, X_IS_SPOC) VALUES (" + nr + ", 2000, 1, 116101, 1)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CITY_NR, COUNTRY_UID, POSTAL_DISPLAY_STREET, IS_DEFAULT_ADDRESS) VALUES ("
            + (nr * 100) + ", 2000, 318594, " + nr + ", 113688, 77, 1001148, 'Bahnhofplatz 1', 1)");
    return CompanyKey.create(nr);
  }

  private static LcmCompanyFormData loadCompany(CompanyKey key) throws Exception {
    CompanyFormParam param = new CompanyFormParam();
    param.setCompanyKey(key);
    return (LcmCompanyFormData) s_server.call(ILcmCompanyProcessService.class, "load", new Class<?>[]{CompanyFormParam.class}, param);
  }

  private static void storeCompany(LcmCompanyFormData form) throws Exception {
    s_server.call(ILcmCompanyProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
  }

  /** A company made through the company process, as its user creates it. */
  private static long createCompany(String name) throws Exception {
    LcmCompanyFormData form = (LcmCompanyFormData) s_server.call(ILcmCompanyProcessService.class, "prepareCreate", new Class<?>[]{CompanyFormParam.class}, new CompanyFormParam());
    form.getName().getName1().setValue(name);
    return ((LcmCompanyFormData) s_server.call(ILcmCompanyProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form)).getCompanyKey().unwrap();
  }

  /**
   * A customer of the Samba system (made there through the server's Samba client) that the company's postal address
   * stands for: the address's mapping to the external customer and the customer's join with the company.
   */
  private static int seedSambaCustomer(long companyNr, String name) throws Exception {
    LCMcreateClientHeader header = new LCMcreateClientHeader();
    header.setLcmCallNumber((int) companyNr);
    LCMcreateClientAddress address = new LCMcreateClientAddress();
    ObjectFactory f = new ObjectFactory();
    address.setLastName(f.createLCMcreateClientAddressLastName(name));
    address.setZIPCode(f.createLCMcreateClientAddressZIPCode("301100"));
    int customerNo = SERVICES.getService(ILcmSambaReintegrationSupportWebServiceClient.class).getPortType()
        .lcMcreateClient(header, address, new ArrayOfLCMcreateClientContract()).getSambaCustomerNumber();
    long ext = 5000 + companyNr;
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (108224, " + ext + ", '" + customerNo + "', 108187, 246, '" + name + "', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (108224, " + ext + ", " + companyNr + ", '" + customerNo + "', 1, 0)",
        "INSERT INTO BSI_X_ADDRESS_MAPPING (DTYPE, JOIN_NR, JOIN_TYPE_UID, EXT_JOIN_NR, CHANNEL_UID, TYPE_UID, ADDRESS_NR, ADDRESS_NO) VALUES (0, " + companyNr + ", 318594, " + ext
            + ", 113688, 990701, " + (companyNr * 100) + ", 'A" + companyNr + "')");
    return customerNo;
  }

  /** The Samba customer's field once the server sent it (the update runs beside the store). */
  private static String sambaField(int customerNo, String field, String expected) throws Exception {
    SambaServer.Customer customer = OutsideServers.getSambaServer().getCustomer(customerNo);
    for (int i = 0; i < 100 && !expected.equals(customer.address.get(field)); i++) {
      Thread.sleep(50);
    }
    return customer.address.get(field);
  }

  /**
   * The company's Samba address is loaded with its external customer; a new name of the company is sent to that
   * customer (LCMupdateClient).
   */
  @Test
  public void companyStoreSendsItsChangesToSamba() throws Exception {
    CompanyKey company = seedCompany(42, "Muster AG");
    int customerNo = seedSambaCustomer(42, "Muster AG");
    LcmCompanyFormData form = loadCompany(company);
    assertEquals(1, form.getLcmAdvisorTable().getRowCount());
    ILcmAddressBean<?> address = (ILcmAddressBean<?>) form.getAddressesBox().getAddressTable().getRows()[0].getAddressBean();
    assertEquals(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID, address.getInterfaceUid());
    form.getName().getName1().setValue("Muster Bern AG");
    storeCompany(form);
    assertEquals("Muster Bern AG", sambaField(customerNo, "LastName", "Muster Bern AG"));
    assertEquals(1, loadCompany(company).getLcmAdvisorTable().getRowCount());
  }

  /**
   * A user told of address changes gets an entry communication of a changed Samba customer: its notes give each changed
   * code on a line of its own, with the codes' texts.
   */
  @Test
  public void companyStoreWritesTheChangesForTheNotifiedUser() throws Exception {
    CompanyKey company = seedCompany(47, "Sprache AG");
    seedSambaCustomer(47, "Sprache AG");
    LcmCompanyFormData form = loadCompany(company);
    form.getLanguage().setValue(LanguageCodeType.FrenchCode.UID);
    s_server.sql("UPDATE BSI_USER SET X_IS_ADDRESS_CHANGE_NOTIFIED = 1 WHERE USER_NR = 1");
    try {
      storeCompany(form);
    }
    finally {
      s_server.sql("UPDATE BSI_USER SET X_IS_ADDRESS_CHANGE_NOTIFIED = 0 WHERE USER_NR = 1");
    }
    String notes = s_server.string("SELECT TEXT_LOB FROM BSI_COMMUNICATION WHERE COMPANY_NR = 47");
    assertTrue(notes, notes.contains("\n\nLanguage: old: German, new: French\n\n"));
  }

  /**
   * A customer of the directories' customer system for the company or person (its correspondence row without a channel),
   * with its e-mail address there.
   */
  private static void seedDsmpCustomer(ILegalEntityKey key, long ext, String mail) throws Exception {
    long nr = key.unwrap(), type = key.getDescriptor().getKeyId(), joinType = key instanceof PersonKey ? 108236 : 108224;
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (" + joinType + ", " + ext + ", '" + ext + "', 108205, 246, 'Kanal', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (" + joinType + ", " + ext + ", " + nr + ", '" + ext + "', 1, 0)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (" + ext + ", 2000, " + type + ", " + nr + ", 113641, '" + mail + "', 1)",
        "INSERT INTO BSI_X_ADDRESS_MAPPING (DTYPE, JOIN_NR, JOIN_TYPE_UID, EXT_JOIN_NR, CHANNEL_UID, TYPE_UID, ADDRESS_NR, ADDRESS_NO) VALUES (0, " + nr + ", " + type + ", " + ext + ", 113641, 990701, " + ext + ", 'A" + ext + "')",
        "INSERT INTO BSI_X_CORRESPONDENCE (DTYPE, CUSTOMER_TYPE_ID, CUSTOMER_KEY0_NR, EXT_JOIN_NR, LETTER_CHANNEL_UID) VALUES (2000, " + type + ", " + nr + ", " + ext + ", 0)");
  }

  /** The correspondence of the company or person goes by e-mail to its address, as its user chooses it on the form. */
  private static void storeCorrespondenceEmail(ILegalEntityKey key, String mail) throws Exception {
    LcmCorrespondenceFormParam param = new LcmCorrespondenceFormParam();
    param.setLegalEntityKey(key);
    LcmCorrespondenceFormData form = (LcmCorrespondenceFormData) s_server.call(ILcmCorrespondenceProcessService.class, "load", new Class<?>[]{LcmCorrespondenceFormParam.class}, param);
    form.getCorrespondenceBox().getLetterChannel().setValue(LcmLetterChannelCodeType.EmailCode.UID);
    form.getCorrespondenceBox().getLetterChannelEmail().setValue(form.getElectronicAddressBeans().stream().filter(b -> mail.equals(b.getChannelValue())).findFirst().get());
    s_server.call(ILcmCorrespondenceProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
  }

  /**
   * A person's correspondence by e-mail queues the Novis action of the person's customer only and leaves a company's
   * addresses alone, and the company's the same (a company and a person made through their processes never share a
   * number).
   */
  @Test
  public void correspondenceEmailChangesOnlyItsOwnCustomer() throws Exception {
    CompanyKey company = CompanyKey.create(createCompany("Kanal AG"));
    LcmPersonFormData form = (LcmPersonFormData) s_server.call(ILcmPersonProcessService.class, "prepareCreate", new Class<?>[]{PersonFormParam.class}, new PersonFormParam());
    form.getLastName().setValue("Kanal");
    form.getFirstName().setValue("Nina");
    form.getAdvisoryStatus().setValue(LcmAdvisoryStatusCodeType.AdvisedByKamFieldsalesCode.UID);
    PersonKey person = ((LcmPersonFormData) s_server.call(ILcmPersonProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form)).getPersonKey();
    seedDsmpCustomer(company, 7701, "info@kanal.example");
    seedDsmpCustomer(person, 7702, "nina@kanal.example");
    String state = "SELECT (SELECT LISTAGG(CHANNEL_VALUE, ' ') WITHIN GROUP (ORDER BY ADDRESS_NR) FROM BSI_ADDRESS WHERE ADDRESS_NR IN (7701, 7702)) || ', '"
        + " || (SELECT LISTAGG(JOIN_NO, ' ') WITHIN GROUP (ORDER BY LETTER_CHANNEL_ACTION_NR) FROM BSI_X_NOVIS_LETTER_CHAN_ACTION WHERE JOIN_NO IN ('7701', '7702'))";
    storeCorrespondenceEmail(person, "nina@kanal.example");
    assertEquals("info@kanal.example nina@kanal.example, 7702", s_server.string(state));
    storeCorrespondenceEmail(company, "info@kanal.example");
    assertEquals("info@kanal.example nina@kanal.example, 7702 7701", s_server.string(state));
  }

  /** The advisor user lookup lists the active employees. */
  @Test
  public void advisorUserLookupNamesTheUsers() throws Exception {
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmAdvisorUserLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, new LcmAdvisorUserLookupCall());
    assertTrue(Arrays.toString(rows), Arrays.stream(rows).anyMatch(r -> "Administrator".equals(r.getText())));
  }

  /**
   * The customer category job gives the active companies advised by key account and field sales that have no category
   * the key account category, and sends it to the company's Samba customer; also a company stored through the company
   * process before (its unset category stays NULL).
   */
  @Test
  public void customerCategoryJobSetsTheCategory() throws Exception {
    CompanyKey company = seedCompany(43, "Beispiel GmbH");
    int customerNo = seedSambaCustomer(43, "Beispiel GmbH");
    storeCompany(loadCompany(company));
    JobKey job = JobKey.create(LcmUpdateCustomerCategorieJob.JOB_ID);
    List<String> log = s_server.runJob(job.unwrap(), () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(job));
    assertTrue(log.toString(), log.toString().contains("Finished Update Customer Category Job"));
    assertEquals("995201", s_server.string("SELECT X_CUSTOMER_CATEGORY_UID FROM BSI_COMPANY WHERE COMPANY_NR = 43"));
    assertEquals("KEY", sambaField(customerNo, "CustomerCategoryCode", "KEY"));
  }

  /**
   * A person's new postal address, added on the person form, is stored with the person; the person is found by its
   * e-mail address.
   */
  @Test
  public void personStoreWritesTheNewAddress() throws Exception {
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, X_ADVISORY_STATUS_UID) VALUES (501, 2000, 'Anna', 'Muster', 'Muster Anna', 246, 1, 117400)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (50101, 2000, 318596, 501, 113641, 'anna@example.org', 1)");
    PersonFormParam param = new PersonFormParam();
    param.setPersonKey(PersonKey.create(501L));
    LcmPersonFormData form = (LcmPersonFormData) s_server.call(ILcmPersonProcessService.class, "load", new Class<?>[]{PersonFormParam.class}, param);
    assertEquals(Boolean.FALSE, form.getIsNoPerson().getValue());
    LcmPhysicalAddressBean address = new LcmPhysicalAddressBean();
    address.setChannelUid(AddressChannelCodeType.AddressCode.UID);
    address.setTypeUid(AddressTypeCodeType.PrivateAddressCode.UID);
    address.setCityKey(CityKey.create(77L));
    address.setStreetName("Marktgasse");
    address.setStreetHouseNo("5");
    address.setStreet("Marktgasse 5");
    address.setDefaultAddress(true);
    addRow(form.getAddressesBox().getAddressTable(), address);
    s_server.call(ILcmPersonProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
    assertEquals(PersonKey.create(501L), s_server.call(ILcmPersonProcessService.class, "getPersonKeyByChannelValue", new Class<?>[]{String.class, Uid.class}, "Anna@Example.org", AddressChannelCodeType.EmailCode.UID));
    assertEquals("Marktgasse 5", s_server.string("SELECT POSTAL_DISPLAY_STREET FROM BSI_ADDRESS WHERE ITEM_TYPE_ID = 318596 AND ITEM_KEY0_NR = 501 AND CITY_NR = 77"));
  }

  /**
   * A person's correspondence by e-mail to the address of a company: the address is copied to the person (with a new
   * address number) and is the one the correspondence goes to.
   */
  @Test
  public void correspondenceToTheAddressOfAnotherItem() throws Exception {
    seedCompany(46, "Brief AG");
    s_server.sql("INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (4601, 2000, 318594, 46, 113641, 'post@brief.example', 1)",
        "INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, X_ADVISORY_STATUS_UID) VALUES (502, 2000, 'Beat', 'Brief', 'Brief Beat', 246, 1, 117400)",
        // the person is a customer of the directories' customer system, where its correspondence addresses are kept
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (108236, 5502, 'D502', 108205, 246, 'Brief Beat', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (108236, 5502, 502, 'D502', 1, 0)");
    LcmCorrespondenceFormParam param = new LcmCorrespondenceFormParam();
    param.setLegalEntityKey(CompanyKey.create(46L));
    ElectronicAddressBean companyMail = ((LcmCorrespondenceFormData) s_server.call(ILcmCorrespondenceProcessService.class, "load", new Class<?>[]{LcmCorrespondenceFormParam.class}, param))
        .getElectronicAddressBeans().get(0);
    param.setLegalEntityKey(PersonKey.create(502L));
    LcmCorrespondenceFormData form = (LcmCorrespondenceFormData) s_server.call(ILcmCorrespondenceProcessService.class, "load", new Class<?>[]{LcmCorrespondenceFormParam.class}, param);
    form.getCorrespondenceBox().getLetterChannel().setValue(LcmLetterChannelCodeType.EmailCode.UID);
    form.getCorrespondenceBox().getLetterChannelEmail().setValue(companyMail);
    s_server.call(ILcmCorrespondenceProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
    assertEquals("post@brief.example", s_server.string("SELECT a.CHANNEL_VALUE FROM BSI_X_CORRESPONDENCE c JOIN BSI_ADDRESS a ON a.ADDRESS_NR = c.EMAIL_ADDRESS_NR"
        + " WHERE c.CUSTOMER_KEY0_NR = 502 AND a.ITEM_TYPE_ID = 318596 AND a.ITEM_KEY0_NR = 502"));
    // the new address is the one its mapping for the person's customer names, with a new address number
    String addressNo = s_server.string("SELECT m.ADDRESS_NO FROM BSI_X_CORRESPONDENCE c JOIN BSI_X_ADDRESS_MAPPING m ON m.ADDRESS_NR = c.EMAIL_ADDRESS_NR"
        + " WHERE c.CUSTOMER_KEY0_NR = 502 AND m.JOIN_NR = 502 AND m.JOIN_TYPE_UID = 318596 AND m.EXT_JOIN_NR = 5502");
    assertTrue(String.valueOf(addressNo), String.valueOf(addressNo).matches("[1-9][0-9]*"));
    // another person's correspondence to the same address: its new mapping gets another number
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE, X_ADVISORY_STATUS_UID) VALUES (503, 2000, 'Carla', 'Brief', 'Brief Carla', 246, 1, 117400)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (108236, 5503, 'D503', 108205, 246, 'Brief Carla', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, JOIN_NO, IS_MASTER, OLD_JOIN_NR) VALUES (108236, 5503, 503, 'D503', 1, 0)");
    param.setLegalEntityKey(PersonKey.create(503L));
    form = (LcmCorrespondenceFormData) s_server.call(ILcmCorrespondenceProcessService.class, "load", new Class<?>[]{LcmCorrespondenceFormParam.class}, param);
    form.getCorrespondenceBox().getLetterChannel().setValue(LcmLetterChannelCodeType.EmailCode.UID);
    form.getCorrespondenceBox().getLetterChannelEmail().setValue(companyMail);
    s_server.call(ILcmCorrespondenceProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
    String otherNo = s_server.string("SELECT ADDRESS_NO FROM BSI_X_ADDRESS_MAPPING WHERE JOIN_NR = 503 AND JOIN_TYPE_UID = 318596 AND EXT_JOIN_NR = 5503");
    assertTrue(addressNo + " " + otherNo, otherNo != null && !otherNo.equals(addressNo));
  }

  /**
   * An appointment made for a lead's customer is a communication from the appointment's date to its end after the
   * duration.
   */
  @Test
  public void appointmentKeepsItsEndDate() throws Exception {
    seedCompany(44, "Termin AG");
    LcmCustomerLeadFormData form = new LcmCustomerLeadFormData();
    form.setCompanyKey(CompanyKey.create(44L));
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    form.getAppointmentDate().setValue(f.parse("2026-03-02 10:00"));
    form.getAppointmentDuration().setValue(45);
    s_server.call(ILcmCustomerLeadProcessService.class, "storeAppointment", new Class<?>[]{AbstractFormData.class}, form);
    assertEquals("2026-03-02 10:45:00", s_server.string("SELECT TO_CHAR(EVT_END, 'YYYY-MM-DD HH24:MI:SS') FROM BSI_COMMUNICATION WHERE COMPANY_NR = 44"));
  }

  /** The mobile lead update moves the company's unqualified lead to qualified, not its lead under contract. */
  @Test
  public void leadUpdateQualifiesTheUnqualifiedLeads() throws Exception {
    s_server.sql("INSERT INTO BSI_X_LEAD (LEAD_NR, DTYPE, CUSTOMER_COMPANY_NR, STATUS_UID) VALUES (4601, 2000, 46, " + LcmLeadStatusCodeType.UnqualifiedLeadCode.ID + "), "
        + "(4602, 2000, 46, " + LcmLeadStatusCodeType.ContractCode.ID + ")");
    s_server.call(ILcmCustomerLeadProcessService.class, "updateLeads", new Class<?>[]{ILegalEntityKey.class, Uid.class}, CompanyKey.create(46L), LcmLeadStatusCodeType.QualifiedLeadCode.UID);
    assertEquals(LcmLeadStatusCodeType.QualifiedLeadCode.ID + "," + LcmLeadStatusCodeType.ContractCode.ID,
        s_server.string("SELECT LISTAGG(STATUS_UID, ',') WITHIN GROUP (ORDER BY LEAD_NR) FROM BSI_X_LEAD WHERE CUSTOMER_COMPANY_NR = 46"));
  }

  /** The mobile lead form of a customer without an open lead loads, with no lead overview. */
  @Test
  public void customerLeadFormOfACustomerWithoutLeadsLoads() throws Exception {
    seedCompany(48, "Neukunde AG");
    LcmCustomerLeadDisplayFormParam param = new LcmCustomerLeadDisplayFormParam();
    param.setCompanyKey(CompanyKey.create(48L));
    LcmCustomerLeadFormData form = (LcmCustomerLeadFormData) s_server.call(ILcmCustomerLeadProcessService.class, "load", new Class<?>[]{LcmCustomerLeadDisplayFormParam.class}, param);
    assertNull(form.getLeadDescription().getValue());
  }

  /**
   * A template e-mail to an address the company doesn't have yet is sent to it; the address is added to the company.
   */
  @Test
  public void templateMailToANewAddressIsSent() throws Exception {
    seedCompany(45, "Post AG");
    s_server.sql("INSERT INTO BSI_UC_TEMPLATE (TEMPLATE_UID, DTYPE, SENDER_RECIPIENT_REQUIRED, X_EMAIL_ADDRESS, X_TEMPLATE_NAME) VALUES (9901, 2000, 0, 'service@example.org', 'welcome')",
        "INSERT INTO BSI_UC_TEMPLATE_LANGUAGE (TEMPLATE_LANGUAGE_NR, DTYPE, TEMPLATE_UID, LANGUAGE_UID, SUBJECT) VALUES (1, 0, 9901, 246, 'Willkommen')");
    writeTemplate(new File(s_files, "templates/9901_246.zip"), "<html><body><p>Hallo [emailvar:name]</p></body></html>");
    Object ext = s_server.call(ILcmCommunicationService.class, "loadTemplateAndSendCommunication",
        new Class<?>[]{CompanyKey.class, String.class, Uid.class, String.class, String.class, Map.class},
        CompanyKey.create(45L), "welcome", null, null, "info@post.example", Collections.singletonMap("name", "Post AG"));
    assertNotNull(ext);
    List<SmtpServer.Mail> mails = OutsideServers.getSmtpServer().getMails();
    assertTrue(mails.stream().anyMatch(m -> m.to.contains("info@post.example") && m.data.contains("Hallo Post AG")));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_ADDRESS WHERE ITEM_TYPE_ID = 318594 AND ITEM_KEY0_NR = 45 AND CHANNEL_VALUE = 'info@post.example'"));
  }

  /**
   * A company's relation to its group is stored again with a new type; a second group relation of the company is
   * refused.
   */
  @Test
  public void companyRelationIsStoredAgain() throws Exception {
    seedCompany(49, "Gruppe AG");
    seedCompany(50, "Tochter AG");
    CompanyCompanyRelationFormData form = new CompanyCompanyRelationFormData();
    form.getCompany().setValue(CompanyKey.create(50L));
    form.getGroup().setValue(CompanyKey.create(49L));
    form.getType().setValue(CompanyCompanyRelationCodeType.EnterpriseCode.UID);
    Class<?>[] types = new Class<?>[]{CompanyCompanyRelationFormData.class};
    form = (CompanyCompanyRelationFormData) s_server.call(ICompanyCompanyRelationProcessService.class, "store", types, form);
    form.getType().setValue(LcmCompanyCompanyRelationCodeType.CorporationCode.UID);
    s_server.call(ICompanyCompanyRelationProcessService.class, "store", types, form);
    assertEquals(String.valueOf(LcmCompanyCompanyRelationCodeType.CorporationCode.ID), s_server.string("SELECT RELATION_UID FROM BSI_COMPANY_COMPANY WHERE COMPANY_NR = 50"));
    form.setCompanyCompanyKey(null);
    ServiceTunnelResponse res = TunnelClient.call(new URL(s_server.base + "/process"), "admin", "admin",
        new ServiceTunnelRequest(ICompanyCompanyRelationProcessService.class.getName(), "store", types, new Object[]{form}));
    assertTrue(String.valueOf(res.getException()), res.getException() instanceof VetoException);
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_COMPANY_COMPANY WHERE COMPANY_NR = 50"));
  }

  /** The address as a new row of the form's addresses box. */
  private static void addRow(AbstractAddressTableData table, AbstractAddressBean address) {
    AbstractAddressTableData.AbstractAddressTableRowData row = table.addRow();
    row.setAddressBean(address);
    row.setRowState(AbstractTableRowData.STATUS_INSERTED);
  }

  private static void writeTemplate(File zip, String html) throws Exception {
    zip.getParentFile().mkdirs();
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("document.html"));
      out.write(html.getBytes(StandardCharsets.UTF_8));
      out.closeEntry();
    }
  }
}
