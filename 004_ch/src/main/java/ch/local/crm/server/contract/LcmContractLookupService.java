/*
 * Serves contract lookups. A key lookup fetches one contract by its ContractKey, and a text lookup
 * lists contracts, optionally limited to a company given as the call's master and filtered by a
 * contract number pattern. All three queries select the same four columns in the same order, so
 * getLookupRow can turn any result row into a lookup row. Each call registers its parameters on a
 * fresh LcmBinds and applies them to the built query before it runs.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.contract.ILcmContractLookupService;
import ch.local.crm.shared.contract.LcmContractLookupCall;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmContractLookupService extends AbstractCoreLookupService implements ILcmContractLookupService
{
  /**
   * The shared table aliases used by every query. The columns selected through them must stay in
   * the order getLookupRow reads.
   */
  private static final BsiXExtContract_aliased CONTRACT = new BsiXExtContract_aliased("c");
  private static final BsiXExtJoin_aliased EJ = new BsiXExtJoin_aliased("ej");
  private static final BsiXExtJoinJoin_aliased EJJ = new BsiXExtJoinJoin_aliased("ejj");

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException
  {
    // A missing call, or any key that is not a ContractKey (including null), yields no rows
    // instead of an error.
    if (call == null || !(call.getKey() instanceof ContractKey))
    {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmBinds lcmBinds = new LcmBinds();

    // This runs as super user, unlike the text lookups, and uniqueResult expects at most one
    // contract for the key. The left outer join keeps contracts without a matching customer join,
    // which leaves the customer name null.
    Object[] data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select(CONTRACT.key, CONTRACT.contractNo, CONTRACT.evtRelease, EJ.name)
        .from(CONTRACT.TABLE)
        .leftOuterJoin(EJ.TABLE, QL.eq(EJ.key_key0, CONTRACT.customerJoinKey_key0), QL.eq(EJ.key_typeId, CONTRACT.customerJoinKey_typeId))
        .where(QL.eq(CONTRACT.key,  lcmBinds.setContractKey((ContractKey) call.getKey())))))
        .uniqueResult();

    // If no contract has this key, the result is an empty array rather than a row.
    if (data == null)
    {
      return LookupRow.EMPTY_ARRAY;
    }

    return new LookupRow[]
    {
        getLookupRow(data)
    };
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException
  {
    // The instanceof check also rejects a null call.
    if (!(call instanceof LcmContractLookupCall))
    {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmContractLookupCall c = (LcmContractLookupCall) call;
    LcmBinds lcmBinds = new LcmBinds();

    List<Object[]> data;
    // With a company master, the inner join to EJJ keeps only contracts whose customer join is
    // linked to that company's join number.
    if (c.getMaster() instanceof CompanyKey)
    {
      // Rows with the null key and rows from the excluded origin uid are dropped. The contract
      // number condition is built only when the text has content; the text goes through
      // replaceWildcardCharacter and is upper-cased on both sides for a case-insensitive like.
      data =
          lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(CONTRACT.key, CONTRACT.contractNo, CONTRACT.evtRelease, EJ.name)
              .from(CONTRACT.TABLE)
              .join(EJJ.TABLE, QL.eq(EJJ.extJoinKey_key0, CONTRACT.customerJoinKey_key0), QL.eq(EJJ.extJoinKey_typeId, CONTRACT.customerJoinKey_typeId))
              .leftOuterJoin(EJ.TABLE, QL.eq(EJ.key_key0, CONTRACT.customerJoinKey_key0), QL.eq(EJ.key_typeId, CONTRACT.customerJoinKey_typeId))
              .where(QL.ne(CONTRACT.key, QL.NULL_KEY),
                  QL.eq(EJJ.joinNr, lcmBinds.setCompanyKey((CompanyKey) c.getMaster())),
                  QL.ne(CONTRACT.originUid, lcmBinds.setUid(Uid.create(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.ID, LcmInterfaceCodeType.class))),
                  StringUtility.hasText(c.getText()) ? QL.like(QL.upper(CONTRACT.contractNo), QL.upper(lcmBinds.setString(replaceWildcardCharacter(c.getText())))) : null)))
              .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    }
    else
    {
      // This is the same query without the EJJ join, so contracts of all companies are searched.
      data = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(CONTRACT.key, CONTRACT.contractNo, CONTRACT.evtRelease, EJ.name)
          .from(CONTRACT.TABLE)
          .leftOuterJoin(EJ.TABLE, QL.eq(EJ.key_key0, CONTRACT.customerJoinKey_key0), QL.eq(EJ.key_typeId, CONTRACT.customerJoinKey_typeId))
          .where(QL.ne(CONTRACT.key, QL.NULL_KEY),
                  QL.ne(CONTRACT.originUid, lcmBinds.setUid(Uid.create(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.ID, LcmInterfaceCodeType.class))),
                  StringUtility.hasText(c.getText()) ? QL.like(QL.upper(CONTRACT.contractNo), QL.upper(lcmBinds.setString(replaceWildcardCharacter(c.getText())))) : null)))
          .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    }

    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (int i = 0; i < data.size(); i++)
    {
      rows.add(getLookupRow(data.get(i)));
    }

    // Sorting happens after mapping, because the queries have no order clause.
    sortLookupRows(rows);

    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * The row must hold the key, contract number, release date and customer name at indexes 0 to 3.
   */
  protected LookupRow getLookupRow(Object[] row)
  {
    int i = 0;
    ContractKey lcmContractKey = (ContractKey)row[i++];
    String subject = (String)row[i++];
    Date releaseDate = (Date)row[i++];
    String customer = (String)row[i++];

    // The release date is formatted in the medium style of the current thread's locale, and a
    // missing date stays null.
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get());
    String format = releaseDate != null ? df.format(releaseDate) : null;

    // The display text joins the contract number, date and customer with a comma and two spaces.
    return new LookupRow(lcmContractKey, StringUtility.join(",  ", subject, format, customer));
  }
}
