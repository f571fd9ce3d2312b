/*
 * Runs one in-process TestServer for the whole class and drives server services the way a client
 * would. Most calls name a service interface, an operation and one declared parameter type. Tests
 * create a record, load it back, change it, store it and load it again. Some tests first insert
 * rows with s_server.sql and then check tables directly with count or string. The last test
 * instead works on a server service inside TestServer.inTransaction. The static server and its
 * database are shared by every test, so rows written by one test are still there for the tests
 * that run after it.
 */
package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.backofficeassignment.BackOfficeAssignmentFormData;
import ch.local.crm.shared.backofficeassignment.IBackOfficeAssignmentProcessService;
import ch.local.crm.shared.communication.LcmCommunicationFormData;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.complaint.ILcmComplaintCategoryCodeProcessService;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormData;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;
import ch.local.crm.shared.complaint.LcmComplaintFormData;
import ch.local.crm.shared.complaint.LcmComplaintFormParam;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.configuration.customtable.LcmCustomTableKeyDescriptorLookupCall;
import ch.local.crm.shared.core.company.ILcmCompanyProcessService;
import ch.local.crm.shared.itemsummary.LcmItemSummaryAdminFormData;
import ch.local.crm.shared.marketing.action.LcmActionReactionFormData;
import ch.local.crm.shared.productcondensed.ILcmProductProcessService;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableKeyDescriptorLookupService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryAdminService;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData.DataLoadAmount;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

/**
 * Starts the server in-process and writes records through the service tunnel as the desktop client did: prepare the
 * form, create, load it back, store a change.
 */
public class ProcessServicesTest {
  /**
   * Set once before the first test and stopped after the last, so every test writes into the same
   * database.
   */
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Named "processtest" and started with no extra settings.
    s_server = TestServer.start("processtest", Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Handles single-argument operations by wrapping the declared type into a one-element array. The
   * operation is matched by that declared type, not by the argument's runtime class. For example,
   * "create" is asked for with AbstractFormData while an LcmComplaintCategoryCodeFormData is
   * passed.
   */
  private static Object call(Class<?> service, String operation, Class<?> type, Object arg) throws Exception {
    return s_server.call(service, operation, new Class<?>[]{type}, arg);
  }

  /**
   * A complaint category code keeps the product types it applies to: created with two, loaded back with both; stored
   * with one, the other link is removed.
   */
  @Test
  public void complaintCategoryCodeKeepsItsProductTypes() throws Exception {
    Class<?> svc = ILcmComplaintCategoryCodeProcessService.class;
    Uid print = Uid.create(9101L), online = Uid.create(9102L);
    LcmComplaintCategoryCodeFormParam param = new LcmComplaintCategoryCodeFormParam();
    // prepareCreate needs the code type id, and the same param object is reused for the later
    // loads.
    param.setCodeTypeId(LcmComplaintCategoryCodeType.ID);
    LcmComplaintCategoryCodeFormData form = (LcmComplaintCategoryCodeFormData) call(svc, "prepareCreate", LcmComplaintCategoryCodeFormParam.class, param);
    form.getDescription().setValue("Wrong entry");
    form.getProductTypesSelectionBox().setValue(new Uid[]{print, online});
    // Only the code uid returned by create is kept; the form is reloaded from the server before
    // anything is asserted.
    Uid code = ((LcmComplaintCategoryCodeFormData) call(svc, "create", AbstractFormData.class, form)).getCodeUid();

    // Adding the key to the param that already holds the code type id turns it into the load
    // request.
    param.setKey(code);
    form = (LcmComplaintCategoryCodeFormData) call(svc, "load", LcmComplaintCategoryCodeFormParam.class, param);
    assertEquals("Wrong entry", form.getDescription().getValue());
    // Both sides are turned into sets, so the order in which load returns the product types does
    // not matter.
    assertEquals(new HashSet<Uid>(Arrays.asList(print, online)), new HashSet<Uid>(Arrays.asList(form.getProductTypesSelectionBox().getValue())));

    // Storing only one of the two types is what must remove the other link.
    form.getProductTypesSelectionBox().setValue(new Uid[]{online});
    call(svc, "store", AbstractFormData.class, form);
    form = (LcmComplaintCategoryCodeFormData) call(svc, "load", LcmComplaintCategoryCodeFormParam.class, param);
    // With a single type left, comparing lists is enough.
    assertEquals(Arrays.asList(online), Arrays.asList(form.getProductTypesSelectionBox().getValue()));
  }

  /**
   * A complaint attribute an administrator configured (code of type 120233 on the column AMOUNT) keeps its value: the
   * complaint created with it loads it back, and so after a store with another value.
   */
  @Test
  public void complaintKeepsItsConfiguredAttributeValue() throws Exception {
    // Seeds the administrator's configuration: a code row and the column it maps to. Its VALUE_UID
    // is the decimal field type id, which matches the DecimalCode.UID of the definition built
    // below.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_UID, IS_ACTIVE) VALUES (9401, 120233, 0, 'Goodwill', " + AttributeFieldTypeCodeType.DecimalCode.ID + ", 1)",
        "INSERT INTO BSI_UC_ATTRIBUTE (UC_UID, ATTRIBUTE_NAME_SQL) VALUES (9401, 'AMOUNT')");
    Class<?> svc = ILcmComplaintProcessService.class;
    LcmComplaintFormParam param = new LcmComplaintFormParam();
    LcmComplaintFormData form = (LcmComplaintFormData) call(svc, "prepareCreate", LcmComplaintFormParam.class, param);
    form.getSubject().setValue("Wrong entry");
    // Built by hand with the same uid 9401 and column "AMOUNT" as the seeded rows.
    AttributeDefinition goodwill = new AttributeDefinition(Uid.create(9401L), "AMOUNT", AttributeFieldTypeCodeType.DecimalCode.UID, null);
    form.setAttributeBeans(new AttributeBean[]{new AttributeBean(goodwill, new BigDecimal("50.00"))});
    param.setComplaintKey(((LcmComplaintFormData) call(svc, "create", AbstractFormData.class, form)).getComplaintKey());
    form = (LcmComplaintFormData) call(svc, "load", LcmComplaintFormParam.class, param);
    // BigDecimal.equals also compares scale, so the value must come back as 50.00; a loaded 50 or
    // 50.0 would fail this check.
    assertEquals(new BigDecimal("50.00"), form.getAttributeBeans()[0].getValueDecimal());

    // Reuses the definition the load returned instead of the hand-built one, so the store sees the
    // server's own definition.
    form.setAttributeBeans(new AttributeBean[]{new AttributeBean(form.getAttributeBeans()[0].getAttributeDefinition(), new BigDecimal("80.00"))});
    call(svc, "store", AbstractFormData.class, form);
    form = (LcmComplaintFormData) call(svc, "load", LcmComplaintFormParam.class, param);
    assertEquals(new BigDecimal("80.00"), form.getAttributeBeans()[0].getValueDecimal());
  }

  /** Complaints assigned to a case together are all kept with it. */
  @Test
  public void complaintsAssignedToACaseAreAllKept() throws Exception {
    // This operation takes two arguments, so it bypasses call and passes both parameter types. No
    // case or complaint rows are inserted first; only the link rows are checked.
    s_server.call(ILcmComplaintProcessService.class, "assignComplaintsToCase", new Class<?>[]{CaseKey.class, LcmComplaintKey[].class},
        CaseKey.create(5101L), new LcmComplaintKey[]{LcmComplaintKey.create(4101L), LcmComplaintKey.create(4102L)});
    // Counts link rows for case 5101 directly; both complaint keys must be there.
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_X_CASE_COMPLAINT WHERE CASE_NR = 5101"));
  }

  /**
   * A company is created with the company number its prepared form was given and loads back with its name.
   */
  @Test
  public void companyIsCreatedAndLoadedBack() throws Exception {
    Class<?> svc = ILcmCompanyProcessService.class;
    CompanyFormParam param = new CompanyFormParam();
    LcmCompanyFormData form = (LcmCompanyFormData) call(svc, "prepareCreate", CompanyFormParam.class, param);
    // Captures the number given out at prepareCreate, so the loaded company can be compared
    // against it.
    String companyNo = form.getCompanyNo().getValue();
    form.getName().getName1().setValue("Muster AG");
    param.setCompanyKey(((LcmCompanyFormData) call(svc, "create", AbstractFormData.class, form)).getCompanyKey());
    form = (LcmCompanyFormData) call(svc, "load", CompanyFormParam.class, param);
    assertEquals("Muster AG", form.getName().getName1().getValue());
    assertEquals(companyNo, form.getCompanyNo().getValue());
  }

  /**
   * A back-office assignment is created for a company and loads back with its company flag, customer and form content.
   */
  @Test
  public void backOfficeAssignmentIsCreatedAndLoadedBack() throws Exception {
    // No prepareCreate is used here: the form is filled by hand, and the load request at 173 is a
    // second form data carrying only the number.
    BackOfficeAssignmentFormData form = new BackOfficeAssignmentFormData();
    form.getCompanyPerson().setValue(CompanyKey.create(1L));
    form.setCompany(true);
    form.setActionKey(ActionKey.create(7L));
    form.setCommunicationNr(11L);
    form.setTaskNr(12L);
    form.setCaseNr(5L);
    form.setCaseStepNr(13L);
    // Encoded as UTF-8 so that decoding the loaded bytes with the same charset gives back "<x/>".
    form.setXmlFormData("<x/>".getBytes(StandardCharsets.UTF_8));
    BackOfficeAssignmentFormData created = (BackOfficeAssignmentFormData) call(IBackOfficeAssignmentProcessService.class, "create", BackOfficeAssignmentFormData.class, form);
    BackOfficeAssignmentFormData param = new BackOfficeAssignmentFormData();
    param.setBackOfficeAssignmentNr(created.getBackOfficeAssignmentNr());
    BackOfficeAssignmentFormData loaded = (BackOfficeAssignmentFormData) call(IBackOfficeAssignmentProcessService.class, "load", BackOfficeAssignmentFormData.class, param);
    assertTrue(loaded.isCompany());
    assertEquals(CompanyKey.create(1L), loaded.getCompanyPerson().getValue());
    assertEquals("<x/>", new String(loaded.getXmlFormData(), StandardCharsets.UTF_8));
  }

  /**
   * An item summary made for companies is found for a company and renders its HTML template with the user's language.
   */
  @Test
  public void itemSummaryOfACompanyRendersItsTemplate() throws Exception {
    ItemSummaryHtmlFieldDescriptor field = new ItemSummaryHtmlFieldDescriptor();
    // The ${User Language} placeholder is filled from the attribute of the same name added on the
    // next line.
    field.setHtml("<p>${User Language}</p>");
    field.getAttributeList().add(new ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor("User Language", null));
    ItemSummaryDescriptor desc = new ItemSummaryDescriptor();
    // The field is stored under the key "html", and the loaded data map is read back under that
    // same key.
    desc.getFieldDescriptors().put("html", field);
    LcmItemSummaryAdminFormData form = new LcmItemSummaryAdminFormData();
    form.setDesc(desc);
    form.setName("Company summary");
    form.setActive(true);
    form.setSortcode(1L);
    // Ties the summary to the company key type, which is how loadItemSummaryDescriptor finds it
    // for CompanyKey 5.
    form.setItemKeyDescriptor(CompanyKey.DESCRIPTOR.getKeyId());
    form.getItemSummarySchema().setValue(new Uid[]{Uid.create(77L)});
    call(IItemSummaryAdminService.class, "create", AbstractFormData.class, form);
    ItemSummaryDescriptor found = (ItemSummaryDescriptor) call(IItemSummaryService.class, "loadItemSummaryDescriptor", IDomainKey.class, CompanyKey.create(5L));
    // Three parameter types are needed, so this goes to s_server.call directly; DataLoadAmount.ALL
    // asks for all the data.
    Map<?, ?> data = (Map<?, ?>) s_server.call(IItemSummaryService.class, "loadItemSummaryData", new Class<?>[]{ItemSummaryDescriptor.class, IDomainKey.class, DataLoadAmount.class}, found, CompanyKey.create(5L), DataLoadAmount.ALL);
    // The placeholder must render as "de", the language of the test server's user.
    assertEquals("<p>de</p>", ((ItemSummaryFieldData) data.get("html")).getHtml());
  }

  /** The item types of custom tables, asked with key type Long by the company type's id, answer that id with its name. */
  @Test
  public void customTableItemTypeIsFoundByItsLongKey() throws Exception {
    LcmCustomTableKeyDescriptorLookupCall lookup = new LcmCustomTableKeyDescriptorLookupCall();
    // The key type is set to Long so that the Long key id below is looked up as such.
    lookup.setKeyType(Long.class);
    lookup.setKey(CompanyKey.DESCRIPTOR.getKeyId());
    LookupRow[] rows = (LookupRow[]) call(ICustomTableKeyDescriptorLookupService.class, "getDataByKey", LookupCall.class, lookup);
    assertEquals(1, rows.length);
    // Key and text are joined into one string, so a failure shows both values.
    assertEquals(CompanyKey.DESCRIPTOR.getKeyId() + " " + CompanyKey.DESCRIPTOR.getName(), rows[0].getKey() + " " + rows[0].getText());
  }

  /** Importing a reaction group prepares one reaction per reaction of the group (not of another group), with its mandatory flag. */
  @Test
  public void reactionGroupImportPreparesItsReactions() throws Exception {
    // Two reactions belong to group 9300, one mandatory and one not, and 9311 belongs to group
    // 9310. Importing 9300 must return exactly the first two, in that order.
    s_server.sql("INSERT INTO BSI_UC_REACTION (REACTION_UID, DTYPE, GROUP_UID, X_IS_MANDATORY) VALUES (9301, 2000, 9300, 1), (9302, 2000, 9300, 0), (9311, 2000, 9310, 1)");
    ActionReactionFormParam param = new ActionReactionFormParam();
    param.setActionKey(ActionKey.create(7L));
    AbstractFormData[] forms = (AbstractFormData[]) s_server.call(IActionReactionProcessService.class, "importReactionGroup", new Class<?>[]{Uid.class, ActionReactionFormParam.class},
        Uid.create(9300L), param);
    StringBuilder reactions = new StringBuilder();
    for (AbstractFormData f : forms) {
      LcmActionReactionFormData form = (LcmActionReactionFormData) f;
      // Builds "uid flag; " per form, so one string comparison checks count, membership, order and
      // the mandatory flags together.
      reactions.append(form.getPredefinedReaction().getValue().unwrap()).append(' ').append(form.getMandatory().getValue()).append("; ");
    }
    assertEquals("9301 true; 9302 false; ", reactions.toString());
  }

  /** VAT at the default tax rate is added to a product whose type has none: a list price of 100 gives 108.10. */
  @Test
  public void productWithoutItsOwnVatGetsTheDefaultTax() throws Exception {
    s_server.sql("INSERT INTO BSI_X_EXT_PRODUCT (PRODUCT_NR, DTYPE, TYPE_UID, PRICE_LIST, CONFIRMED_ONLINE, FREE, LINKED, REGULA_HEADING) VALUES (7501, 2000, 990712, 100, 0, 0, 0, 0)");
    // calculateVat takes no arguments, hence the empty parameter type array.
    s_server.call(ILcmProductProcessService.class, "calculateVat", new Class<?>[0]);
    // TO_CHAR with 'FM990.00' gives two decimals without leading blanks, so the price is compared
    // as the exact text "108.10".
    assertEquals("108.10", s_server.string("SELECT TO_CHAR(PRICE_WITH_VAT, 'FM990.00') FROM BSI_X_EXT_PRODUCT WHERE PRODUCT_NR = 7501"));
  }

  /**
   * A communication created with a complaint is linked to it; its complaint cleared on the form and stored, the link is
   * removed.
   */
  @Test
  public void clearedComplaintOfACommunicationIsUnlinked() throws Exception {
    LcmCommunicationFormData form = new LcmCommunicationFormData();
    form.getSubject().setValue("Reklamation");
    // The complaint link is made only through this form field; no link row is inserted.
    form.getComplaint().setValue(LcmComplaintKey.create(4201L));
    CommunicationKey key = ((LcmCommunicationFormData) call(ICommunicationProcessService.class, "create", AbstractFormData.class, form)).getCommunicationKey();
    // The query is kept so the same count can be taken before and after the store.
    String links = "SELECT COUNT(*) FROM BSI_X_COMPLAINT_COMMUNICATION WHERE COMMUNICATION_NR = " + key.unwrap();
    assertEquals(1, s_server.count(links));
    // The change goes through ICommunicationBaseService's loadFlat and storeFlat inside a server
    // transaction rather than through call.
    TestServer.inTransaction(() -> {
      ICommunicationBaseService service = SERVICES.getService(ICommunicationBaseService.class);
      CommunicationFormParam param = new CommunicationFormParam();
      param.setCommunicationKey(key);
      // loadFlat fills the fresh LcmCommunicationFormData passed to it.
      LcmCommunicationFormData loaded = (LcmCommunicationFormData) service.loadFlat(param, new LcmCommunicationFormData());
      // Clearing the field to null is the change that must make storeFlat delete the link row.
      loaded.getComplaint().setValue(null);
      return service.storeFlat(loaded);
    });
    // Zero links afterwards shows that the link was removed, not just left in place.
    assertEquals(0, s_server.count(links));
  }
}
