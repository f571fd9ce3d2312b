/*
 * Resolves invoice detail rows to lookup rows of key and invoice line text, either for one given
 * key or for lines whose text matches a search. Both paths select the same two columns from a
 * shared aliased table and turn each result row into a LookupRow through getLookupRow, so the
 * select's column order must match the order it reads.
 */
package ch.local.crm.server.invoice.detail;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.shared.invoice.detail.ILcmInvoiceDetailLookupService;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmInvoiceDetailLookupService extends AbstractCoreLookupService implements ILcmInvoiceDetailLookupService {

  private static final BsiXInvoiceDetail_aliased INVOICE_DETAIL = new BsiXInvoiceDetail_aliased("id");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A call without an LcmInvoiceDetailKey yields no rows instead of failing the cast below.
    if (call == null || !(call.getKey() instanceof LcmInvoiceDetailKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmBinds binds = new LcmBinds();
    // Runs as super user and reads a single result for the bound key.
    Object[] value = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(INVOICE_DETAIL.key, INVOICE_DETAIL.invoiceLine)
            .from(INVOICE_DETAIL.TABLE)
            .where(QL.eq(
                INVOICE_DETAIL.key,
                binds.setLcmInvoiceDetailKey((LcmInvoiceDetailKey) call.getKey()))))).
        uniqueResult();
    // No row for the key gives an empty array rather than a row with a null text.
    if (value == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{getLookupRow(value)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Other call types get no rows, since the search needs the typed call's text and max row
    // count.
    if (!(call instanceof LcmInvoiceDetailLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmInvoiceDetailLookupCall lookupCall = (LcmInvoiceDetailLookupCall) call;
    LcmBinds binds = new LcmBinds();
    // Unlike the key lookup, this uses the normal query: the lines matching the search text are
    // returned, capped by the call's max row count.
    List<Object[]> values = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(INVOICE_DETAIL.key, INVOICE_DETAIL.invoiceLine)
                .from(INVOICE_DETAIL.TABLE)
                .where(QL.ne(INVOICE_DETAIL.key, QL.NULL_KEY),
                    StringUtility.hasText(lookupCall.getText()) ? QL.like(QL.upper(INVOICE_DETAIL.invoiceLine), QL.upper(binds.setString(replaceWildcardCharacter(lookupCall.getText())))) : null)))
        .setMaxResults(getQueryMaxResults(lookupCall.getMaxRowCount()))
        .list();

    // The upper-cased LIKE above makes the text match case-insensitive, and a blank text passes
    // null in place of that condition; rows are sorted afterwards by sortLookupRows.
    List<LookupRow> rows = new ArrayList<>();
    for (int i = 0; i < values.size(); i++) {
      rows.add(getLookupRow(values.get(i)));
    }
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * Reads the key from index 0 and the invoice line from index 1, the order of both selects; a
   * different column type there fails the cast with a ClassCastException.
   */
  protected LookupRow getLookupRow(Object[] value) {
    int p = 0;
    LcmInvoiceDetailKey key = (LcmInvoiceDetailKey) value[p++];
    String text = (String) value[p++];
    return new LookupRow(key, text);
  }

}
