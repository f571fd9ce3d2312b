/*
 * Serves invoice data on the server side. load fills an invoice form from the invoice entity, its
 * customer and bill-to ext joins and its action history. getInvoicesForCompany runs one SQL query
 * and maps each row into an LcmInvoice through a private result transformer. Copy orders are
 * handled in two steps: storeInvoiceCopyOrders persists one order per invoice key in the created
 * status, and a later caller reads those orders with loadCreatedInvoiceCopyOrders and marks them
 * transmitted with updateStatusInvoiceCopyOrders, so the next load no longer returns them. The
 * only instance state is the open-bills cutoff date set in the constructor.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceCopyOrder;
import ch.local.crm.server.persistence.orm.BsiXNovisInvoiceActionHistory_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceCopyOrderStatusCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceFormData;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.LcmInvoiceStatusCodeType;
import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKey;
import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.ResultTransformer;

public class LcmInvoiceBaseService extends AbstractService implements ILcmInvoiceBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmInvoiceBaseService.class);

  /**
   * Lower bound on evtDate for the open-bills branch of getInvoicesForCompany. It is set once by
   * the constructor and stays null if parsing fails, because the exception is only printed.
   */
  private Date SELECT_OPEN_BILLS_BACK_TO;

  public LcmInvoiceBaseService() {
    try {
      SELECT_OPEN_BILLS_BACK_TO = new SimpleDateFormat("dd.MM.yyyy").parse("01.01.2010");
    }
    catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LcmInvoiceFormData load(LcmInvoiceFormData formData) throws ProcessingException {
    // The steps run in this order on the same entity: scalar fields first, then customer and
    // bill-to data, then one history row per action history record.
    BsiXExtInvoice i = JPA.get(BsiXExtInvoice.class, formData.getLcmInvoiceKey());
    fromEntityBeanToFormData(i, formData);
    loadCustomerInformation(i, formData);
    loadHistory(i, formData);
    return formData;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<LcmInvoice> getInvoicesForCompany(CompanyKey companyKey, int sambaBackInHistory, int dsmpBackInHistory) {
    // All bind values of the filter and of the main query are collected in this one LcmBinds and
    // are applied to the finished query at the end by applyQueryParameters.
    LcmBinds binds = new LcmBinds();
    BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");

    // Two aliases of the same ext join table: ej1 resolves the invoice's customer and ej2 its
    // bill-to customer.
    BsiXExtJoin_aliased customer = new BsiXExtJoin_aliased("ej1");
    // The condition built next matches an invoice if any of three branches holds: either origin,
    // not paid or bill-candidate-ok, and dated after the cutoff; or the samba origin within
    // sambaBackInHistory days of sysdate, whatever its status; or the dsmp origin within
    // dsmpBackInHistory days. Example: with sambaBackInHistory = 30, a paid samba invoice dated 10
    // days ago fails the first branch but passes the second, while one dated 60 days ago fails
    // both and is left out.
    BsiXExtJoin_aliased billto = new BsiXExtJoin_aliased("ej2");
    //Only bills, which are not paid

    /*
     * get open bills
     */
    QL.ICondition invoiceCondition = QL
        .or(
            QL.and(
                QL.in("originUid", binds.setList(Arrays.asList(
                    LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.UID,
                    LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID))),
                QL.not(QL.in("statusUid", binds.setList(
                    LcmInvoiceStatusCodeType.InvoicePaidCode.UID, LcmInvoiceStatusCodeType.BillcandidateOkCode.UID))),
                QL.gt("evtDate", binds.setDate(SELECT_OPEN_BILLS_BACK_TO))),
            /*
             * OR only samba bills with gt sambaBackInHistory days in history. Sambas can be unbilled too and must be displayed
             */
            QL.and(
                QL.eq("originUid", binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID)),
                QL.gt("evtDate", "sysdate - " + sambaBackInHistory + "d")),
            /*
             * OR only dsmp bills with gt dsmpBackInHistory days in history. Dsmps can be unbilled too and must be displayed
             */
            QL.and(
                QL.eq("originUid", binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.UID)),
                QL.gt("evtDate", "sysdate - " + dsmpBackInHistory + "d"))
            );

    // A subquery first narrows the invoices. It unions the keys that match the filter and whose
    // customer join is linked to the company with the keys that match it through their bill-to
    // join; UNION drops keys found both ways, and the outer IN returns each invoice once. The two
    // left outer joins then add customer and bill-to number and name, but only when the join key's
    // key0 is not 0. An invoice whose customerJoinKey key0 is 0 therefore keeps its row, with null
    // customer fields. LcmInvoiceResultTransformer reads the 14 selected columns by position.
    return binds.applyQueryParameters(JPA.createSQL92Query(LcmInvoice.class, QL.select(
        invoice.key, invoice.invoiceNo, invoice.originUid,
        customer.joinNo, customer.name, // Customer no, name
        billto.joinNo, billto.name, // BillToCustomer no , name
        invoice.amountInclVat, invoice.statusUid, invoice.evtStatus,
        invoice.evtDate, invoice.evtDunning1, invoice.evtDunning2,
        invoice.paidAmount)
          .from(invoice.TABLE)
          .leftOuterJoin(customer.TABLE,
              QL.eq(invoice.customerJoinKey_key0, customer.key_key0),
              QL.ne(invoice.customerJoinKey_key0, binds.setInteger(0)))
            .leftOuterJoin(billto.TABLE,
                QL.eq(invoice.billtoJoinKey_key0, billto.key_key0),
                QL.ne(invoice.billtoJoinKey_key0, binds.setInteger(0)))
            .where(
                /*
                 * relevant invoices for company
                 */
                QL.in(invoice.key,
                    QL.select("key")
                      .from("BsiXExtInvoice")
                      .where(
                          // get invoices by open bills/gt samba backinhistory/gt dsmp backinhistory for given parameters
                          invoiceCondition,
                          // get invoices by directly linked ext entities to a company
                          QL.in("customerJoinKey.key0",
                              QL.select("extJoinKey.key0")
                                .from("BsiXExtJoinJoin")
                                .where(QL.eq("joinNr", binds.setCompanyKey(companyKey)))))
                            /*
                             * UNION
                             */
                            .unionSelect("key")
                            .from("BsiXExtInvoice")
                            .where(
                                // get invoices by open bills/gt samba backinhistory/gt dsmp backinhistory for given parameters
                                invoiceCondition,
                                // get invoices by directly linked ext entities to a company
                                QL.in("billtoJoinKey.key0",
                                    QL.select("extJoinKey.key0")
                                      .from("BsiXExtJoinJoin")
                                      .where(QL.eq("joinNr", binds.setCompanyKey(companyKey)))))
                            ))))
                            // Hibernate needs a transformer!!!
                            .setResultTransformer(new LcmInvoiceResultTransformer())
                            .list();
  }

  /**
   * Copies the four scalar invoice fields into the form; the entity's evtDate becomes the form's
   * invoice event date.
   */
  private void fromEntityBeanToFormData(BsiXExtInvoice i, LcmInvoiceFormData formData) {
    formData.getInvoiceNo().setValue(i.getInvoiceNo());
    formData.getAmountInclVat().setValue(i.getAmountInclVat());
    formData.getEvtInvoice().setValue(i.getEvtDate());
    formData.getStatus().setValue(i.getStatusUid());
  }

  /**
   * The customer field holds the legal entity key that ILcmExtJoinBaseService resolves from the
   * customer ext join. For the bill-to side only the ext join's name is shown, and it is left
   * unset when no bill-to ext join is found.
   */
  private void loadCustomerInformation(BsiXExtInvoice i, LcmInvoiceFormData formData) throws ProcessingException {
    formData.getCustomer().setValue(
        SERVICES.getService(ILcmExtJoinBaseService.class).getLegalEntityKeyForExtJoinKey(i.getCustomerJoinKey()));

    BsiXExtJoin extJoin = JPA.get(BsiXExtJoin.class, i.getBilltoJoinKey());
    if (extJoin != null) {
      formData.getBillToName().setValue(extJoin.getName());
    }
  }

  /**
   * Column positions follow the select order in getHistoryForInvoice: 0 key, 1 action key, 2
   * overdue block reason, 3 action value, 4 user, 5 action date, 6 expiration date.
   */
  private void loadHistory(BsiXExtInvoice invoice, LcmInvoiceFormData formData) {
    List<Object[]> historyForInvoice = getHistoryForInvoice(invoice.getKey());
    for (Object[] object : historyForInvoice) {
      AbstractLcmNovisActionHistoryGroupBoxData.HistoryTable.HistoryTableRowData row = formData.getHistoryBox().getHistoryTable().addRow();
      row.setHistoryKey((LcmNovisInvoiceActionHistoryKey) object[0]);
      row.setActionType((IDomainRootKey) object[1]);
      // For overdue block actions the row value is the block reason UID; for every other action
      // type it is the plain action value. For example, a row whose action key is an
      // LcmNovisOverdueBlockActionKey shows column 2 and ignores column 3.
      if (object[1] instanceof LcmNovisOverdueBlockActionKey) {
        row.setValue(object[2]);
      }
      else {
        row.setValue(object[3]);
      }
      row.setUser((UserKey) object[4]);
      row.setActionDate((Date) object[5]);
      row.setExpirationDate((Date) object[6]);
    }

  }

  /**
   * Returns the raw history rows for one invoice as object arrays, with no ordering applied.
   * Changing the column order here requires matching index changes in loadHistory.
   */
  private List<Object[]> getHistoryForInvoice(LcmInvoiceKey invoiceKey) {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXNovisInvoiceActionHistory_aliased h = new BsiXNovisInvoiceActionHistory_aliased("h");
    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        QL.col(h.key, "historyKey"),
        QL.col(h.actionKey, "actionType"), // HistoryActionCodeType and LcmNovisOverdueBlockActionCodeType can have same keyvalues, so we put the actionCode into one column
        QL.col(h.overdueBlockReasonUid),
        QL.col(h.actionValue),
        QL.col(h.userKey, "user"),
        QL.col(h.evtAction, "actionDate"),
        QL.col(h.evtExpiration, "expirationDate"))
        .from(h.TABLE)
          .where(QL.eq(h.invoiceKey, lcmBinds.setLcmInvoiceKey(invoiceKey))))).list();
  }

  /**
   * result transformer for reading an invoice
   */
  private static class LcmInvoiceResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    public LcmInvoiceResultTransformer() {
    }

    /**
     * Rows are already shaped by transformTuple, so the list is passed through unchanged.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List transformList(List list) {
      return list;
    }

    /**
     * Reads the 14 columns by position, in the exact select order of getInvoicesForCompany, and
     * converts each with TypeCastUtility. The origin UID lands in sourceSystem and evtDate lands
     * in evtCreation. Adding or moving a column in the query shifts every later index.
     */
    @Override
    public Object transformTuple(Object[] o, String[] alias) {
      LcmInvoice invoice = new LcmInvoice();
      int i = 0;
      invoice.setInvoiceKey(TypeCastUtility.castValue(o[i++], LcmInvoiceKey.class));
      invoice.setInvoiceNo(TypeCastUtility.castValue(o[i++], String.class));
      invoice.setSourceSystem(TypeCastUtility.castValue(o[i++], Uid.class));
      invoice.setCustomerNo(TypeCastUtility.castValue(o[i++], String.class));
      invoice.setCustomerName(TypeCastUtility.castValue(o[i++], String.class));
      invoice.setBilltoCustomerNo(TypeCastUtility.castValue(o[i++], String.class));
      invoice.setBilltoCustomerName(TypeCastUtility.castValue(o[i++], String.class));
      invoice.setAmountInclVat(TypeCastUtility.castValue(o[i++], BigDecimal.class));
      invoice.setStatus(TypeCastUtility.castValue(o[i++], Uid.class));
      invoice.setEvtStatus(TypeCastUtility.castValue(o[i++], Date.class));
      invoice.setEvtCreation(TypeCastUtility.castValue(o[i++], Date.class));
      invoice.setEvtDunning1(TypeCastUtility.castValue(o[i++], Date.class));
      invoice.setEvtDunning2(TypeCastUtility.castValue(o[i++], Date.class));
      invoice.setAmountPaid(TypeCastUtility.castValue(o[i++], BigDecimal.class));
      return invoice;
    }
  }

  /**
   * Each key yields one order in the created status, holding the customer's join number, the
   * invoice number, the creator, the creation time and the current user's email. Keys are
   * processed in list order. The first invoice or customer ext join that is not found raises a
   * ProcessingException, by which point the orders for earlier keys have already been passed to
   * JPA.persist.
   */
  @Override
  public void storeInvoiceCopyOrders(List<LcmInvoiceKey> invoiceKeyList) throws ProcessingException {
    for (LcmInvoiceKey invoiceKey : invoiceKeyList) {
      /*
       * Load invoice to have invoiceNo
       */
      BsiXExtInvoice invoice = JPA.get(BsiXExtInvoice.class, invoiceKey);
      if (invoice == null) {
        String errorMessage = StringUtility.join(" ", "Could not find invoice with key:", invoiceKey);
        LOG.error(errorMessage);
        throw new ProcessingException(errorMessage);
      }
      /*
       * Create copy order
       */
      BsiXInvoiceCopyOrder order = ServerDomainRegistry.newJPAEntity(BsiXInvoiceCopyOrder.class);
      /*
       * Load ext customer to get JoinNo
       */
      BsiXExtJoin extJoin = JPA.get(BsiXExtJoin.class, invoice.getCustomerJoinKey());
      // The new order entity is created before this check, so when the customer is missing it is
      // simply not persisted by this method.
      if (extJoin == null) {
        String errorMessage = StringUtility.join(" ", "Could not find ext customer with key:", invoice.getCustomerJoinKey());
        LOG.error(errorMessage);
        throw new ProcessingException(errorMessage);
      }
      order.setJoinNo(extJoin.getJoinNo());
      order.setEvtCreate(CoreUtility.now());
      order.setCreatorUserKey(AbstractCoreServerSession.get().getUserKey());

      // getEmailAddress is called once per order and returns null when no default email exists, in
      // which case the order is stored with a null email.
      order.setEmail(getEmailAddress());
      order.setInvoiceNo(invoice.getInvoiceNo());
      order.setStatusUid(LcmInvoiceCopyOrderStatusCodeType.InvoiceCopyOrderCreatedCode.UID);
      JPA.persist(order);
    }
  }

  /**
   * Fetches email address of current logged on user
   *
   * @return email address
   * @throws ProcessingException
   */
  private String getEmailAddress() throws ProcessingException {
    // Looks up the default email channel of the person behind the current session's user. When
    // none exists, it logs an error and returns null.
    String eMail = null;
    IAddressBaseService addressSvc = SERVICES.getService(IAddressBaseService.class);
    UserKey userKey = AbstractCoreServerSession.get().getUserKey();
    ElectronicAddressBean defaultElectronicAddressBean = addressSvc.loadDefaultElectronicAddressBean(userKey.toPersonKey(), AddressChannelCodeType.EmailCode.UID);
    if (defaultElectronicAddressBean == null) {
      LOG.error("Could not find email address for user with key: " + userKey);
    }
    else {
      eMail = defaultElectronicAddressBean.getChannelValue();
    }
    return eMail;
  }

  /**
   * Returns every copy order still in the created status. Together with
   * updateStatusInvoiceCopyOrders, it hands new orders over to whatever transmits them.
   */
  @Override
  public List<BsiXInvoiceCopyOrder> loadCreatedInvoiceCopyOrders() throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXInvoiceCopyOrder.class, QL.select("*")
        .from("BsiXInvoiceCopyOrder")
        .where(
            QL.eq("statusUid", binds.setUid(LcmInvoiceCopyOrderStatusCodeType.InvoiceCopyOrderCreatedCode.UID)))))
            .list();
  }

  /**
   * Marks each given order transmitted and writes it with persistOrOverwrite, so a following
   * loadCreatedInvoiceCopyOrders no longer returns it. An empty list changes nothing.
   */
  @Override
  public void updateStatusInvoiceCopyOrders(List<BsiXInvoiceCopyOrder> orderList) throws ProcessingException {
    for (BsiXInvoiceCopyOrder order : orderList) {
      order.setStatusUid(LcmInvoiceCopyOrderStatusCodeType.InvoiceCopyOrderTransmittedCode.UID);
      JPA.persistOrOverwrite(order);
    }
  }
}
