/*
 * Serves lookups of external join records by key or by text, producing one lookup row per record.
 * Both entry points build the same base query in getBasicContribution. That query joins external
 * join rows to their join-link rows and optionally to addresses, selecting the key, a display name
 * and a label. Each entry point then adds its own filters and runs the query as a superuser SQL92
 * query. Parameters are collected in an LcmBinds instance while the query text is built and
 * applied afterwards, so the query text and its binds must come from the same instance.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.join.ILcmExtJoinLookupService;
import ch.local.crm.shared.external.join.LcmExtJoinLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmExtJoinLookupService extends AbstractCoreLookupService implements ILcmExtJoinLookupService {

  /**
   * Shared aliases "ej", "ejj" and "ea" appear in the generated SQL; all helper methods refer to
   * columns through these constants.
   */
  private static final BsiXExtJoin_aliased EXT_JOIN = new BsiXExtJoin_aliased("ej");
  private static final BsiXExtJoinJoin_aliased EXT_JOIN_JOIN = new BsiXExtJoinJoin_aliased("ejj");
  private static final BsiXExtAddress_aliased EXT_ADDRESS = new BsiXExtAddress_aliased("ea");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Returns no rows unless the call is the dedicated lookup call type and its key is an external
    // join key.
    if (call == null || !(call.getKey() instanceof ILcmExtJoinKey) || !(call instanceof LcmExtJoinLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmExtJoinLookupCall extCall = (LcmExtJoinLookupCall) call;
    LcmBinds lcmBinds = new LcmBinds();
    IContribution contrib = getBasicContribution(lcmBinds, extCall.getAddressType(), extCall.getExcludeFromSourceSystem());
    // Restricts the base query to the requested key; the key is registered as a bind, not inlined
    // into the SQL text.
    contrib.where(QL.eq(EXT_JOIN.key, lcmBinds.setLcmExtJoinKey((ILcmExtJoinKey) call.getKey())));
    // uniqueResult expects at most one matching row; null means the key was not found.
    Object[] data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, contrib.toString())).uniqueResult();
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    // data[1] is the display-name column; a type id that matches no CASE branch yields SQL NULL
    // there, so the row shows the localized "Unknown" text.
    return new LookupRow[]{
        new LookupRow(call.getKey(), StringUtility.nvl(data[1], TEXTS.get("Unknown")))
    };
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmExtJoinLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmExtJoinLookupCall extCall = (LcmExtJoinLookupCall) call;
    LcmBinds lcmBinds = new LcmBinds();
    IContribution contrib = getBasicContribution(lcmBinds, extCall.getAddressType(), extCall.getExcludeFromSourceSystem());
    // The join-number filter is added only when join keys are given; with none, the query is not
    // restricted by join number.
    if (extCall.getJoinKeys() != null && extCall.getJoinKeys().length > 0) {
      String joinKeys = getInList(extCall.getJoinKeys());
      contrib.where(QL.in(EXT_JOIN_JOIN.joinNr, joinKeys));
    }
    if (!StringUtility.isNullOrEmpty(extCall.getText())) {
      // The text filter applies only for address type 2470 (company display name) or 2315 (person
      // display name); for other types the text is ignored. Both sides are upper-cased, so
      // matching ignores case.
      if (extCall.getAddressType() == 2470) {
        contrib.where(QL.like(QL.upper(getCompanyDisplayName(lcmBinds)), QL.upper(lcmBinds.setString(replaceWildcardCharacter(extCall.getText())))));
      }
      else if (extCall.getAddressType() == 2315) {
        contrib.where(QL.like(QL.upper(getPersonDisplayName(lcmBinds)), QL.upper(lcmBinds.setString(replaceWildcardCharacter(extCall.getText())))));
      }
    }

    // The row count is capped by getQueryMaxResults, based on the call's requested maximum.
    List<Object[]> data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, contrib.toString())).setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    // Sorting happens in memory after the query, passing index 2 of the selected columns.
    sortData(data, 2);
    return createLookupRowArray(data, extCall);
  }

  /**
   * The first CASE picks the company or person display name by type id 108224 or 108236. The
   * nested CASE picks a label: for 108224 with master "1" it is "company_external_master", and any
   * other type gets "company_external". The address join is a left outer join, so records without
   * an address still appear. When addressTypeId is 0 or less, null is passed instead of a type
   * condition.
   */
  private IContribution getBasicContribution(LcmBinds lcmBinds, int addressTypeId, Uid[] excludedFromSourceSystem) {
    IContribution contrib = QL.select(
        QL.col(EXT_JOIN.key),
        QL.col(QL.caseWhen()
            .when(QL.eq(EXT_JOIN_JOIN.extJoinKey_typeId, 108224L), getCompanyDisplayName(lcmBinds))
            .when(QL.eq(EXT_JOIN_JOIN.extJoinKey_typeId, 108236L), getPersonDisplayName(lcmBinds))
            ),
        QL.col(QL.caseWhen()
            .when(QL.eq(EXT_JOIN_JOIN.extJoinKey_typeId, 108224L),
                QL.caseWhen().when(QL.eq(EXT_JOIN_JOIN.master, "1"), lcmBinds.setString("company_external_master"))
                    .otherwise(lcmBinds.setString("company_external"))
            )
            .when(QL.eq(EXT_JOIN_JOIN.extJoinKey_typeId, 108236L),
                QL.caseWhen().when(QL.eq(EXT_JOIN_JOIN.master, "1"), lcmBinds.setString("person_external_master"))
                    .otherwise(lcmBinds.setString("person_external"))
            ).otherwise(lcmBinds.setString("company_external"))
        )).from(EXT_JOIN_JOIN.TABLE)
        .join(EXT_JOIN.TABLE, QL.eq(EXT_JOIN.key, EXT_JOIN_JOIN.extJoinKey))
        .leftOuterJoin(EXT_ADDRESS.TABLE, QL.eq(EXT_ADDRESS.lcmExtJoinKey_key0, EXT_JOIN.key_key0),
            addressTypeId > 0 ? QL.eq(EXT_ADDRESS.typeUid, addressTypeId) : null)
        .toContribution();
    // The NOT IN filter is added only for a non-empty array, because an empty IN list is not valid
    // SQL.
    if (excludedFromSourceSystem != null && excludedFromSourceSystem.length > 0) {
      contrib.where(QL.not(QL.in(EXT_JOIN.interfaceUid, lcmBinds.setList(excludedFromSourceSystem))));
    }
    return contrib;
  }

  /**
   * Concatenates name, ", city" and " (joinNo)", with the last two wrapped in unlessEmptyString;
   * for example, name N, city C and number 42 give "N, C (42)".
   */
  private String getCompanyDisplayName(LcmBinds lcmBinds) {
    return lcmBinds.printf("%s%s%s",
        EXT_JOIN.name,
        QL.unlessEmptyString(EXT_ADDRESS.city, lcmBinds.printf(", %s", EXT_ADDRESS.city)),
        QL.unlessEmptyString(EXT_JOIN.joinNo, lcmBinds.printf(" (%s)", EXT_JOIN.joinNo)));
  }

  /**
   * Builds the same pattern from last name, ", first name" and " (joinNo)"; for example, last name
   * L, first name F and number 7 give "L, F (7)".
   */
  private String getPersonDisplayName(LcmBinds lcmBinds) {
    return lcmBinds.printf("%s%s%s", EXT_JOIN.lastName,
        QL.unlessEmptyString(EXT_JOIN.firstName, lcmBinds.printf(", %s", EXT_JOIN.firstName)),
        QL.unlessEmptyString(EXT_JOIN.joinNo, lcmBinds.printf(" (%s)", EXT_JOIN.joinNo)));
  }
}
