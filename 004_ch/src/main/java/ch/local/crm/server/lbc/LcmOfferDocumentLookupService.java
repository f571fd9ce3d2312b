/*
 * Resolves offer documents for lookup calls and shows each one as its file name followed by its
 * formatted creation date and time in parentheses. By key, it reads at most one document row. By
 * text, it lists documents, optionally limited to offers whose customer is the legal entity given
 * as master and to file names matching the search text. Both paths bind values through a fresh
 * LcmBinds and turn each row into a LookupRow via getDisplayText.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXOfferDocument_aliased;
import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.shared.lbc.ILcmOfferDocumentLookupService;
import ch.local.crm.shared.lbc.LcmOfferDocumentKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmOfferDocumentLookupService extends AbstractCoreLookupService implements ILcmOfferDocumentLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or any other key type yields no rows, so the cast to LcmOfferDocumentKey below
    // cannot fail.
    if (call == null || !(call.getKey() instanceof LcmOfferDocumentKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmBinds binds = new LcmBinds();
    // The key is registered on binds and applied to the query, and setMaxResults(1) keeps the
    // result at zero or one rows.
    List<Object[]> result =
        binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
            QL.select("key", "fileName", "evtCreate").from("BsiXOfferDocument").where(
                QL.eq("key", binds.setLcmOfferDocumentKey((LcmOfferDocumentKey) call.getKey()))))).setMaxResults(1).list();

    // When no document matches, the result is an empty array rather than a row with a null key.
    if (result.size() > 0) {
      LcmOfferDocumentKey key = TypeCastUtility.castValue(result.get(0)[0], LcmOfferDocumentKey.class);
      String fileName = TypeCastUtility.castValue(result.get(0)[1], String.class);
      Date evtCreate = TypeCastUtility.castValue(result.get(0)[2], Date.class);
      return new LookupRow[]{new LookupRow(key, getDisplayText(fileName, evtCreate))};
    }

    return LookupRow.EMPTY_ARRAY;
  }

  private String getDisplayText(String fileName, Date evtCreate) {
    // For example, file name "offer.pdf" gives "offer.pdf (", then the formatted date and time,
    // then ")".
    return StringUtility.concatenateTokens(fileName, " (", DateUtility.formatDateTime(evtCreate), ")");
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    // binds collects the master and text values set while the statement is built, and
    // applyQueryParameters applies them to the created query.
    LcmBinds binds = new LcmBinds();
    BsiXOfferDocument_aliased od = new BsiXOfferDocument_aliased("od");
    // The offer table is joined on the document's offerKey because the master filter reads
    // customerKey_key0 from the offer. The text filter upper-cases both sides so that LIKE ignores
    // case, after replaceWildcardCharacter has rewritten the search text.
    BsiXOffer_aliased o = new BsiXOffer_aliased("o");

    // Returns the matching documents up to the row limit; with no master and no text these are
    // the documents with a non-null key.
    List<Object[]> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(od.key, od.fileName, od.evtCreate).from(od.TABLE)
            .join(o.TABLE, QL.eq(o.key, od.offerKey))
            .where(
                QL.ne(od.key, QL.NULL_KEY),
                call.getMaster() instanceof ILegalEntityKey ? QL.eq(o.customerKey_key0, binds.setObject(call.getMaster(),
                    ILegalEntityKey.class)) : null,
                StringUtility.hasText(call.getText()) ? QL.like(QL.upper(od.fileName), QL.upper(binds.setString(replaceWildcardCharacter(call.getText())))) : null))).
        setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // One lookup row per result row, in the order the query returned them.
    LookupRow[] rows = new LookupRow[result.size()];
    for (int i = 0; i < rows.length; i++) {
      LcmOfferDocumentKey key = TypeCastUtility.castValue(result.get(i)[0], LcmOfferDocumentKey.class);
      String fileName = TypeCastUtility.castValue(result.get(i)[1], String.class);
      Date evtCreate = TypeCastUtility.castValue(result.get(i)[2], Date.class);
      rows[i] = new LookupRow(key, getDisplayText(fileName, evtCreate));
    }

    return rows;
  }
}
