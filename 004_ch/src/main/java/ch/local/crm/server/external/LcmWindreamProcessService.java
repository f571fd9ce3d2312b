/*
 * Builds URLs that open a document search in the archive for contracts, invoices, customers,
 * products and free argument maps. Each public link method picks an object type id and assembles a
 * search string with the private helpers value, eq, expr, orExpr and and. Those helpers join
 * tokens with the configurable separator. getWindreamLink then adds the search, the object type
 * and display flags derived from directOpen to the configured base URL. Index names, object type
 * ids and option names are mutable fields changed through setters, and two private lookups read
 * runtime parameters on every call.
 */
package ch.local.crm.server.external;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.shared.document.windream.WindreamContractObjectTypeMappingParameter;
import ch.local.crm.shared.document.windream.WindreamNotPreferHTMLPreviewParameter;
import ch.local.crm.shared.external.ILcmWindreamProcessService;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class LcmWindreamProcessService extends AbstractService implements ILcmWindreamProcessService {
  private static final String DATE_FORMAT = "dd.MM.yyyy";

  private static final String IDX_CUSTOMER_NO_KEY = "join_no";
  private static final String IDX_FILE_NAME_KEY = "file_name";
  private static final String OBJECT_TYPE_KEY = "object_type";
  private static final String INVOICE_OT = "invoice";
  private static final String WRITE_OFF_OT = "write_off";
  private static final String COLLECTION_OT = "collection";
  private static final String CUSTOMER_CASE_OT = "customer_case";
  private static final String INSTALLMENT_OT = "installment";

  /**
   * Token delimiter used by every expression helper below; its setter ignores null, unlike the
   * other setters.
   */
  private String m_windreamSeparator = "$*";
  private String m_windreamUrl = "";
  private String m_windreamOptions = "";
  /**
   * Default object type id. The contract, invoice, annulation-cost and debtor-credit links use it
   * when directOpen is false, the product and customer links always use it, and the argument-map
   * link uses it when no known object_type is given.
   */
  private String m_allObjectType = "0";
  private String m_annulationCostObjectType = "2";
  private String m_invoiceObjectType = "14";
  private String m_contractObjectType = "15";
  private String m_writeOffObjectType = "43";
  private String m_collectionObjectType = "44";
  private String m_customerCaseObjectType = "45";
  private String m_installmentObjectType = "46";
  private String m_abacusInvoiceObjectType = "49";
  /**
   * Names of the archive index fields that eq() compares against; each can be replaced through its
   * setter where one exists.
   */
  private String m_idxCustomerNo = "idx_dwInteger00";
  private String m_idxContractNo = "idx_dwInteger02";
  private String m_idxManuscriptNo = "idx_dwInteger05";
  private String m_idxInvoiceNo = "idx_dwInteger01";
  private String m_idxConclusionDate = "idx_dwDate02";
  private String m_idxFilename = "idx_szLongName";
  private String m_idxAbacusInvoiceNo = "idx_szText19";
  private String m_idxApplicationId = "idx_szText26";
  private String m_idxCreated = "idx_decCreationTime";

  /**
   * Names of the URL options written by getWindreamLink; the values they receive are computed
   * there from directOpen.
   */
  private String m_redirectToGUI = "Redirect2GUI";
  private String m_searchOnly = "SearchOnly";
  private String m_preferHTMLPreview = "PreferHTMLPreview";
  private String m_showGUIOnly = "ShowGUIOnly";
  private String m_setObjectType = "SetObjectType";
  private String m_searchCmd = "wdSearchCmd";
  /**
   * Fixed value compared with the application-id index in debtor-credit searches; it goes into the
   * URL exactly as written, '+' included.
   */
  private String m_debtorCredit = "Korrigierte+Rechnung";

  public String getWindreamSeparator() {
    return m_windreamSeparator;
  }

  public void setWindreamSeparator(String windreamSeparator) {
    if (windreamSeparator != null) {
      m_windreamSeparator = windreamSeparator;
    }
  }

  public String getWindreamUrl() {
    return m_windreamUrl;
  }

  public void setWindreamUrl(String windreamUrl) {
    m_windreamUrl = windreamUrl;
  }

  public String getWindreamOptions() {
    return m_windreamOptions;
  }

  public void setWindreamOptions(String windreamOptions) {
    m_windreamOptions = windreamOptions;
  }

  public String getAllObjectType() {
    return m_allObjectType;
  }

  public void setAllObjectType(String allObjectType) {
    m_allObjectType = allObjectType;
  }

  public String getInvoiceObjectType() {
    return m_invoiceObjectType;
  }

  public void setInvoiceObjectType(String invoiceObjectType) {
    m_invoiceObjectType = invoiceObjectType;
  }

  public String getContractObjectType() {
    return m_contractObjectType;
  }

  public void setContractObjectType(String contractObjectType) {
    m_contractObjectType = contractObjectType;
  }

  public String getWriteOffObjectType() {
    return m_writeOffObjectType;
  }

  public void setWriteOffObjectType(String writeOffObjectType) {
    m_writeOffObjectType = writeOffObjectType;
  }

  public String getCollectionObjectType() {
    return m_collectionObjectType;
  }

  public void setCollectionObjectType(String collectionObjectType) {
    m_collectionObjectType = collectionObjectType;
  }

  public String getCustomerCaseObjectType() {
    return m_customerCaseObjectType;
  }

  public void setCustomerCaseObjectType(String customerCaseObjectType) {
    m_customerCaseObjectType = customerCaseObjectType;
  }

  public String getInstallmentObjectType() {
    return m_installmentObjectType;
  }

  public void setInstallmentObjectType(String installmentObjectType) {
    m_installmentObjectType = installmentObjectType;
  }

  public String getIdxCustomerNo() {
    return m_idxCustomerNo;
  }

  public void setIdxCustomerNo(String idxCustomerNo) {
    m_idxCustomerNo = idxCustomerNo;
  }

  public String getIdxContractNo() {
    return m_idxContractNo;
  }

  public void setIdxContractNo(String idxContractNo) {
    m_idxContractNo = idxContractNo;
  }

  public String getIdxManuscriptNo() {
    return m_idxManuscriptNo;
  }

  public void setIdxManuscriptNo(String idxManuscriptNo) {
    m_idxManuscriptNo = idxManuscriptNo;
  }

  public String getIdxInvoiceNo() {
    return m_idxInvoiceNo;
  }

  public void setIdxInvoiceNo(String idxInvoiceNo) {
    m_idxInvoiceNo = idxInvoiceNo;
  }

  public String getIdxConclusionDate() {
    return m_idxConclusionDate;
  }

  public void setIdxConclusionDate(String idxConclusionDate) {
    m_idxConclusionDate = idxConclusionDate;
  }

  public String getIdxFilename() {
    return m_idxFilename;
  }

  public void setIdxFilename(String idxFilename) {
    m_idxFilename = idxFilename;
  }

  public String getRedirectToGUI() {
    return m_redirectToGUI;
  }

  public void setRedirectToGUI(String redirectToGUI) {
    m_redirectToGUI = redirectToGUI;
  }

  public String getSearchOnly() {
    return m_searchOnly;
  }

  public void setSearchOnly(String searchOnly) {
    m_searchOnly = searchOnly;
  }

  public String getPreferHTMLPreview() {
    return m_preferHTMLPreview;
  }

  public void setPreferHTMLPreview(String preferHTMLPreview) {
    m_preferHTMLPreview = preferHTMLPreview;
  }

  public String getShowGUIOnly() {
    return m_showGUIOnly;
  }

  public void setShowGUIOnly(String showGUIOnly) {
    m_showGUIOnly = showGUIOnly;
  }

  public String getSetObjectType() {
    return m_setObjectType;
  }

  public void setSetObjectType(String setObjectType) {
    m_setObjectType = setObjectType;
  }

  public String getSearchCmd() {
    return m_searchCmd;
  }

  public void setSearchCmd(String searchCmd) {
    m_searchCmd = searchCmd;
  }

  /**
   * Reads the contract mapping parameter as ';'-separated 'objectType:regex' entries and returns
   * the type of the first entry whose regex matches the whole contract number, as String.matches
   * requires. If nothing matches, it returns the configured contract type. Example: with
   * 'A:7\d+;B:.*', contract 7001 gives A and 8001 gives B, and with an empty parameter both give
   * m_contractObjectType. Entries with an empty type or regex are skipped.
   */
  private String resolveContractObjectType(String contractNo) {
    String paramValue = PARAMETERS.getValue(WindreamContractObjectTypeMappingParameter.class);
    if (!StringUtility.isNullOrEmpty(paramValue)) {
      String[] objectTypeRegexStrings = StringUtility.split(paramValue, ";");
      for (String objectTypeRegEx : objectTypeRegexStrings) {
        String[] objectTypeRegExParts = StringUtility.split(objectTypeRegEx, ":");
        String objectType = objectTypeRegExParts[0];
        String regEx = objectTypeRegExParts[1];
        if (!StringUtility.isNullOrEmpty(objectType) && !StringUtility.isNullOrEmpty(regEx) && contractNo.matches(regEx)) {
          return objectType;
        }
      }
    }
    return m_contractObjectType;
  }

  /**
   * Splits the no-HTML-preview parameter on ';', trims each part and drops blanks; an unset
   * parameter yields an empty set. It is re-read on every getWindreamLink call, so parameter
   * changes apply at once.
   */
  private Set<String> getNotPreferHTMLPreviewObjectTypes() {
    Set<String> objectTypes = new HashSet<>();
    String param = PARAMETERS.getValue(WindreamNotPreferHTMLPreviewParameter.class);
    if (!StringUtility.isNullOrEmpty(param)) {
      for (String singleParam : param.split(";")) {
        singleParam = singleParam.trim();
        if (!StringUtility.isNullOrEmpty(singleParam)) {
          objectTypes.add(singleParam);
        }
      }
      return objectTypes;
    }
    return objectTypes;
  }

  @Override
  public String getWindreamLinkForContract(String customerNo, String billToJoinNo, String contractNo, boolean directOpen) throws ProcessingException {
    // Only a direct open resolves the contract number to a specific type. The search accepts
    // either the contract customer or the bill-to number on the customer index, combined with the
    // contract number.
    String objects = directOpen ? resolveContractObjectType(contractNo) : m_allObjectType;
    return getWindreamLink(and(orExpr(eq(m_idxCustomerNo, value(customerNo)), eq(m_idxCustomerNo, value(billToJoinNo))), expr(eq(m_idxContractNo,
        value(contractNo)))), objects, directOpen);
  }

  @Override
  public String getWindreamLinkForInvoice(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException {
    String objects = directOpen ? m_invoiceObjectType : m_allObjectType;
    return getWindreamLink(and(expr(eq(m_idxCustomerNo, value(customerNo))), expr(eq(m_idxInvoiceNo, value(invoiceNo)))), objects, directOpen);
  }

  @Override
  public String getWindreamLinkForAnnulationCost(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException {
    // Same search as the invoice link; only the object type used on direct open differs.
    String objects = directOpen ? m_annulationCostObjectType : m_allObjectType;
    return getWindreamLink(and(expr(eq(m_idxCustomerNo, value(customerNo))), expr(eq(m_idxInvoiceNo, value(invoiceNo)))), objects, directOpen);
  }

  @Override
  public String getWindreamLinkForDebtorCredit(String customerNo, String originalInvoiceNo, Date evtCreate, boolean directOpen) throws ProcessingException {
    String objects = directOpen ? m_invoiceObjectType : m_allObjectType;
    // The creation date is moved forward one day and formatted as dd.MM.yyyy before it is matched
    // against the created index. It is combined with the original invoice number and the
    // debtor-credit application value.
    Date winDreamDate = DateUtility.addDays(evtCreate, 1.0);
    String evtCreateString = DateUtility.format(winDreamDate, DATE_FORMAT);
    return getWindreamLink(and(expr(eq(m_idxCustomerNo, value(customerNo))), expr(eq(m_idxInvoiceNo, value(originalInvoiceNo))), expr(eq(
        m_idxApplicationId, value(m_debtorCredit))), expr(eq(m_idxCreated, value(evtCreateString)))), objects, directOpen);
  }

  /**
   * Searches only the separate invoice-number index, with one condition and no customer, and
   * always opens directly with its own object type.
   */
  public String getWindreamLinkForAbacusInvoice(String invoiceNo) throws ProcessingException {
    return getWindreamLink(and(expr(eq(m_idxAbacusInvoiceNo, value(invoiceNo)))), m_abacusInvoiceObjectType, true);
  }

  @Override
  public String getWindreamLinkForSearchInvoice(String customerNo, String invoiceNo, boolean directOpen) throws ProcessingException {
    // The invoice object type is used whether or not directOpen is set.
    String objects = m_invoiceObjectType;
    // Only the last eight characters are searched, so 1234567890 becomes 34567890; numbers of
    // eight or fewer characters stay as given.
    if (invoiceNo != null && invoiceNo.length() > 8) {
      invoiceNo = invoiceNo.substring(invoiceNo.length() - 8);
    }
    return getWindreamLink(and(expr(eq(m_idxInvoiceNo, value(invoiceNo))), expr(eq(m_idxCustomerNo, value(customerNo)))), objects, directOpen);
  }

  @Override
  public String getWindreamLinkForProduct(String contractCustomerNo, String billToCustomerNo, String contractNo, String manuscriptNo) throws ProcessingException {
    // Either customer number may match, while the contract and manuscript numbers must both match;
    // this link is never opened directly.
    return getWindreamLink(
        and(orExpr(eq(m_idxCustomerNo, value(contractCustomerNo)), eq(m_idxCustomerNo, value(billToCustomerNo))),
            expr(eq(m_idxContractNo, value(contractNo))),
            expr(eq(m_idxManuscriptNo, value(manuscriptNo)))),
        m_allObjectType,
        false);
  }

  @Override
  public String getWindreamLinkForCustomer(String customerNo) throws ProcessingException {
    // A single wrapped condition needs no and(); this link is never opened directly.
    return getWindreamLink(expr(eq(m_idxCustomerNo, value(customerNo))), m_allObjectType, false);
  }

  @Override
  public String getWindreamLinkForInvoiceKey(LcmInvoiceKey invoiceKey) throws ProcessingException {
    if (invoiceKey == null) {
      return null;
    }

    // Joins the invoice row to the customer's external join record on both key parts, fetching the
    // customer number together with the invoice number and origin. uniqueResult gives null when no
    // invoice has this key.
    LcmBinds binds = new LcmBinds();
    BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
    BsiXExtJoinJoin_aliased customerExtJoinJoin = new BsiXExtJoinJoin_aliased("cejj");

    // read invoice data to create the windream link
    Object[] invoiceData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        invoice.invoiceNo,
        invoice.originUid,
        customerExtJoinJoin.joinNo)
        .from(invoice.TABLE)
        .join(customerExtJoinJoin.TABLE,
            QL.eq(customerExtJoinJoin.extJoinKey_key0, invoice.customerJoinKey_key0),
            QL.eq(customerExtJoinJoin.extJoinKey_typeId, invoice.customerJoinKey_typeId))
        .where(
            QL.eq(invoice.key, binds.setLcmInvoiceKey(invoiceKey))))).uniqueResult();

    if (invoiceData != null) {
      String invoiceNo = TypeCastUtility.castValue(invoiceData[0], String.class);
      Uid originUid = TypeCastUtility.castValue(invoiceData[1], Uid.class);
      String customerNo = TypeCastUtility.castValue(invoiceData[2], String.class);

      // Only invoices from these two origins get a link, both opened directly. Any other origin,
      // or a missing row, falls through to null.
      if (LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID.equals(originUid)) {
        return getWindreamLinkForInvoice(customerNo, invoiceNo, true);
      }
      else if (LcmInterfaceCodeType.SearchChCode.UID.equals(originUid)) {
        return getWindreamLinkForSearchInvoice(customerNo, invoiceNo, true);
      }
    }

    return null;
  }

  @Override
  public String getWindreamLinkForArguments(Map<String, String> arguments, boolean isDirectOpen) throws ProcessingException {
    if (arguments == null || arguments.isEmpty()) {
      return null;
    }

    // Loop order does not matter here. object_type only sets the type, join_no and file_name each
    // add one condition, and other keys and empty values are skipped. An unrecognised object_type
    // value keeps the default type.
    String objectTypeId = m_allObjectType;
    List<String> expr = new ArrayList<>();

    for (Entry<String, String> arg : arguments.entrySet()) {
      if (StringUtility.isNullOrEmpty(arg.getValue())) {
        continue;
      }

      if (OBJECT_TYPE_KEY.equals(arg.getKey())) {
        if (INVOICE_OT.equals(arg.getValue())) {
          objectTypeId = m_invoiceObjectType;
        }
        else if (WRITE_OFF_OT.equals(arg.getValue())) {
          objectTypeId = m_writeOffObjectType;
        }
        else if (COLLECTION_OT.equals(arg.getValue())) {
          objectTypeId = m_collectionObjectType;
        }
        else if (CUSTOMER_CASE_OT.equals(arg.getValue())) {
          objectTypeId = m_customerCaseObjectType;
        }
        else if (INSTALLMENT_OT.equals(arg.getValue())) {
          objectTypeId = m_installmentObjectType;
        }
      }
      else if (IDX_CUSTOMER_NO_KEY.equals(arg.getKey())) {
        expr.add(eq(m_idxCustomerNo, value(arg.getValue())));
      }
      else if (IDX_FILE_NAME_KEY.equals(arg.getKey())) {
        expr.add(eq(m_idxFilename, value(arg.getValue())));
      }
    }

    // Without any search condition no link is built, even when an object type was given.
    if (expr.isEmpty()) {
      return null;
    }
    else {
      return getWindreamLink(
          and(expr.toArray(new String[expr.size()])), objectTypeId, isDirectOpen);
    }
  }

  /**
   * Joins the search, the object type and four display flags with '&' and appends them to the base
   * URL as is, without adding '?' or any other delimiter. With directOpen true, redirect and
   * search-only get 0, show-GUI-only gets 1, and HTML preview gets 1 unless the type is in the
   * excluded set. With false, the values are 1, 1, 0 and 0. Any configured extra options come
   * last.
   */
  private String getWindreamLink(String searchString, String objectTypeId, boolean isDirectOpen) {
    List<String> optionsList = new ArrayList<>();
    optionsList.add(getSearchCmd() + "=" + searchString);
    optionsList.add(getSetObjectType() + "=" + objectTypeId);
    optionsList.add(getRedirectToGUI() + "=" + (isDirectOpen ? "0" : "1"));
    optionsList.add(getSearchOnly() + "=" + (isDirectOpen ? "0" : "1"));
    optionsList.add(getShowGUIOnly() + "=" + (isDirectOpen ? "1" : "0"));
    optionsList.add(getPreferHTMLPreview() + "=" + (isDirectOpen && !getNotPreferHTMLPreviewObjectTypes().contains(objectTypeId) ? "1" : "0"));
    if (!StringUtility.isNullOrEmpty(getWindreamOptions())) {
      optionsList.add(getWindreamOptions());
    }
    return getWindreamUrl() + StringUtility.join("&", optionsList.toArray(new String[optionsList.size()]));
  }

  /**
   * Prefixes a literal with val_ and leaves the value otherwise unchanged.
   */
  private String value(String val) {
    return "val_" + val;
  }

  /**
   * With the default separator, eq(m_idxCustomerNo, value("123")) yields
   * idx_dwInteger00$*op_1$*val_123.
   */
  private String eq(String idx, String value) {
    return StringUtility.join(getWindreamSeparator(), idx, "op_1", value);
  }

  /**
   * Wraps one condition between lb_0 and rb_0 tokens so it can be an operand of and().
   */
  private String expr(String text) {
    return StringUtility.join(getWindreamSeparator(), "lb_0", text, "rb_0");
  }

  /**
   * Emits its own lb_1, rb_0, rel_2, lb_0 and rb_1 tokens around the two conditions, so callers
   * pass the result to and() directly instead of through expr().
   */
  private String orExpr(String left, String right) {
    return StringUtility.join(getWindreamSeparator(), "lb_1", left, "rb_0", "rel_2", "lb_0", right, "rb_1");
  }

  /**
   * Joins operands with separator, rel_1, separator; a single operand comes back unchanged, as in
   * the one-condition invoice-number link.
   */
  private String and(String... expr) {
    return StringUtility.join(getWindreamSeparator() + "rel_1" + getWindreamSeparator(), expr);
  }

  /**
   * Object type used only by the annulation-cost link when directOpen is true.
   */
  public synchronized String getAnnulationCostObjectType() {
    return m_annulationCostObjectType;
  }

  public synchronized void setAnnulationCostObjectType(String annulationCostObjectType) {
    m_annulationCostObjectType = annulationCostObjectType;
  }

  /**
   * Index compared with the debtor-credit application value in getWindreamLinkForDebtorCredit.
   */
  public synchronized String getIdxApplicationId() {
    return m_idxApplicationId;
  }

  public synchronized void setIdxApplicationId(String idxApplicationId) {
    m_idxApplicationId = idxApplicationId;
  }
}
