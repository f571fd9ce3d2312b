/*
 * Supplies invoice lookup rows, each keyed by the invoice key, with a display text built from the
 * invoice number, formatted amount, status text and date. Lookup by key reads a single invoice.
 * Lookup by text lists either the invoices linked to a company through the ext join link table or,
 * without a company master, all invoices, capped by the call's maximum row count. Both paths
 * select the same five columns in the same order, so getLookupRow can read them by position.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.shared.invoice.ILcmInvoiceLookupService;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.LcmInvoiceLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmInvoiceLookupService extends AbstractCoreLookupService implements ILcmInvoiceLookupService {

  /**
   * Shared query aliases used by every lookup query of this service.
   */
  private static final BsiXExtInvoice_aliased INVOICE = new BsiXExtInvoice_aliased("i");
  private static final BsiXExtJoinJoin_aliased EXTJOINJOIN = new BsiXExtJoinJoin_aliased("ejj");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key of another type, yields no rows instead of running a query.
    if (call == null || !(call.getKey() instanceof LcmInvoiceKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmBinds lcmBinds = new LcmBinds();
    // Unlike the text path, this query runs through createSuperUserSQL92Query and expects at most
    // one row for the key.
    Object[] data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select(
        INVOICE.key,
        INVOICE.invoiceNo,
        INVOICE.amountInclVat,
        INVOICE.statusUid,
        INVOICE.evtDate)
          .from(INVOICE.TABLE)
          .where(QL.eq(INVOICE.key, lcmBinds.setLcmInvoiceKey((LcmInvoiceKey) call.getKey()))))).uniqueResult();
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{getLookupRow(data)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmInvoiceLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmInvoiceLookupCall c = (LcmInvoiceLookupCall) call;

    List<Object[]> data;
    LcmBinds lcmBinds = new LcmBinds();
    // A CompanyKey master restricts the list to invoices whose customer join is linked to that
    // company; any other master, or none, falls through to the unrestricted query.
    if (c.getMaster() instanceof CompanyKey) {
      data = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          INVOICE.key,
          INVOICE.invoiceNo,
          INVOICE.amountInclVat,
          INVOICE.statusUid,
          INVOICE.evtDate)
            .from(INVOICE.TABLE)
            .join(EXTJOINJOIN.TABLE, QL.eq(EXTJOINJOIN.extJoinKey, INVOICE.customerJoinKey))
            .where(QL.eq(EXTJOINJOIN.joinNr, lcmBinds.setDomainKey(c.getMaster())),
                // restrict to links of the given ext join entity type
                QL.eq(EXTJOINJOIN.extJoinKey_typeId, lcmBinds.setInteger(108224)))))
                .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    }
    else {
      // Rows with the null key are excluded, and the result is still capped by getQueryMaxResults.
      data = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          INVOICE.key,
          INVOICE.invoiceNo,
          INVOICE.amountInclVat,
          INVOICE.statusUid,
          INVOICE.evtDate)
            .from(INVOICE.TABLE)
            .where(QL.ne(INVOICE.key, QL.NULL_KEY)))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    }

    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (int i = 0; i < data.size(); i++) {
      rows.add(getLookupRow(data.get(i)));
    }
    // Rows are sorted after formatting, so the database order does not matter.
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);

  }

  /**
   * Expects five columns in this order: key, invoice number, amount, status UID and date. The
   * amount always shows two fraction digits in the thread's locale; for example, 1234.5 becomes
   * 1,234.50 in an English locale. The status UID is replaced by its code text.
   */
  protected LookupRow getLookupRow(Object[] row) {
    int i = 0;
    LcmInvoiceKey lcmInvoiceKey = (LcmInvoiceKey) row[i++];
    String invoiceNo = (String) row[i++];
    BigDecimal amount = (BigDecimal) row[i++];
    NumberFormat dfo = DecimalFormat.getNumberInstance(LocaleThreadLocal.get());
    dfo.setMinimumFractionDigits(2);
    dfo.setMaximumFractionDigits(2);
    String amountText = amount == null ? "" : dfo.format(amount);
    Uid statusUid = (Uid) row[i++];
    String statusText = CoreUtility.getCodeText(statusUid);
    // A null amount or null date in a row is shown as an empty part.
    Date date = (Date) row[i++];
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get());
    return new LookupRow(lcmInvoiceKey, invoiceNo + ", " + amountText + ", " + statusText + ", " + (date == null ? "" : df.format(date)));
  }

}
