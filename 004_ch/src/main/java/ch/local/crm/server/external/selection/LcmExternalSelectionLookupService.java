/*
 * Serves lookup rows for selections whose active flag is "1". It can return a single row by
 * selection key or a list filtered by name text. Both lookups start from the same base query on
 * key and code name, add their own condition, bind parameters through a fresh LcmBinds and run the
 * result as an SQL92 query. A call of the wrong type, or with the wrong key type, gets an empty
 * array rather than an error.
 */
package ch.local.crm.server.external.selection;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXSelection_aliased;
import ch.local.crm.shared.external.selection.ILcmExternalSelectionLookupService;
import ch.local.crm.shared.external.selection.LcmExternalSelectionLookupCall;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Lookup service for active external selections.
 */
public class LcmExternalSelectionLookupService extends AbstractCoreLookupService implements ILcmExternalSelectionLookupService {

  /**
   * The alias "s" is shared by every query built here, so each column reference such as
   * SELECTION.key resolves against the same aliased table.
   */
  private static final BsiXSelection_aliased SELECTION = new BsiXSelection_aliased("s");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // These checks guard the casts below: a plain LookupCall, a null call or a key of another type
    // returns no rows.
    if (call == null || !(call.getKey() instanceof LcmSelectionKey) || !(call instanceof LcmExternalSelectionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmBinds binds = new LcmBinds();
    IContribution contrib = getBasicContribution(binds);
    contrib.where(QL.eq(SELECTION.key, binds.setLcmSelectionKey((LcmSelectionKey) call.getKey())));
    Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString())).uniqueResult();

    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    // Index 1 is the code name, the second column selected by the base query; a null name is shown
    // as the translated "Unknown" text.
    return new LookupRow[]{new LookupRow(call.getKey(), StringUtility.nvl(data[1], TEXTS.get("Unknown")))};

  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmExternalSelectionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    final LcmExternalSelectionLookupCall extCall = (LcmExternalSelectionLookupCall) call;

    LcmBinds binds = new LcmBinds();
    IContribution contrib = getBasicContribution(binds);
    // With empty text no name condition is added, so every active selection is listed, up to the
    // row limit derived from the call's max row count.
    if (!StringUtility.isNullOrEmpty(extCall.getText())) {
      // Both sides are uppercased so the match ignores case, and the user text passes through
      // replaceWildcardCharacter before it is bound.
      contrib.where(QL.like(QL.upper(SELECTION.codeName), QL.upper(binds.setString(replaceWildcardCharacter(extCall.getText())))));
    }
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString()))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();

    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    sortData(data, new int[]{2});

    return createLookupRowArray(data, extCall);
  }

  /**
   * Base query for both lookups: key first, then code name, limited to active rows; callers add
   * their own conditions to the returned contribution.
   */
  private IContribution getBasicContribution(LcmBinds binds) {
    return QL
        .select(
            QL.col(SELECTION.key),
            QL.col(SELECTION.codeName))
        .from(SELECTION.TABLE)
        .where(
            QL.eq(SELECTION.active, "1"))
        .toContribution();
  }
}
