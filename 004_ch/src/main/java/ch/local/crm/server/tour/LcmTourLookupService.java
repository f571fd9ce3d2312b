/*
 * Resolves tour keys to names, and search text plus optional filters to tour lookup rows.
 * getDataByKey reads the single tour name with a super-user SQL query. getDataByText builds a
 * filtered query over the tour table and caps the row count. It then sorts the rows by name before
 * converting them to lookup rows.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.tour.ILcmTourLookupService;
import ch.local.crm.shared.tour.LcmTourKey;
import ch.local.crm.shared.tour.LcmTourLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;

import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmTourLookupService extends AbstractCoreLookupService implements ILcmTourLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Keys that are not LcmTourKey, and a null call, produce an empty result instead of a query.
    if (call == null || !(call.getKey() instanceof LcmTourKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    else {
      LcmBinds binds = new LcmBinds();
      // Reads the name column by key through a super-user query and expects at most one row, via
      // uniqueResult.
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select("name")
          .from("BsiXTour")
          .where(
              QL.eq("key", binds.setLcmTourKey((LcmTourKey) call.getKey()))))
          ).uniqueResult();

      // Returns one row pairing the requested key with the name that was read.
      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall lookupCall) throws ProcessingException {
    // Only LcmTourLookupCall carries the filter fields read below; any other call yields no rows.
    if (lookupCall == null || !(lookupCall instanceof LcmTourLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    else {
      LcmTourLookupCall call = (LcmTourLookupCall) lookupCall;
      LcmBinds binds = new LcmBinds();

      // Fixed aliases "t" and "tm" are used because this query stands alone and is not built
      // through a query builder.
      BsiXTour_aliased tour = new BsiXTour_aliased("t");
      BsiXTourMapping_aliased tourMapping = new BsiXTourMapping_aliased("tm");
      // Each filter yields a null condition when its input is absent. The text filter applies
      // replaceWildcardCharacter to the search text and matches it with ilike. The active-only
      // filter keeps tours whose evtEnd is on or after today's truncated date, so a tour ending
      // today is still returned. The assigned-only filter requires at least one mapping row for
      // the tour.
      List<Object[]> data = binds.applyQueryParameters(
          JPA.createSQL92Query(Object[].class,
              QL.select(
                  tour.key,
                  tour.name)
              .from(tour.TABLE)
              .where(
                  StringUtility.hasText(call.getText()) ? QL.ilike(tour.name, binds.setString(replaceWildcardCharacter(call.getText()))) : null,
                  call.getStructureSalesUid() != null ? QL.eq(tour.structureSalesUid, binds.setUid(call.getStructureSalesUid())) : null,
                  call.isActiveOnly() ? QL.le(binds.setDate(DateUtility.truncDate(CoreUtility.now())), tour.evtEnd) : null,
                  call.isOnlyAssignedTours() ? QL.exists(
                      QL.select("1")
                      .from(tourMapping.TABLE)
                      .where(QL.eq(tourMapping.tourKey, tour.key))) : null)))
          .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
          .list();
      // sort by name
      sortData(data, new int[]{1});

      // Builds the lookup rows from the sorted [key, name] arrays.
      return createLookupRowArray(data, call);
    }
  }

}
