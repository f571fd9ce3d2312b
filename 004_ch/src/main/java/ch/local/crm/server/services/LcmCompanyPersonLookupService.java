/*
 * Looks up companies and persons as one combined list. getBasicQL builds a union of the company
 * and person tables as a derived table. Both lookup methods select ten columns from it in
 * lookup-row order: key, name, icon, placeholder nulls, then the active flag. getDataByKey reads a
 * single row for a person or company key. getDataByText narrows each half of the union with a
 * token search and filters on the active state. getCompanyKeys stands apart and lists the company
 * keys linked to one person.
 */
package ch.local.crm.server.services;

import static org.eclipse.scout.ql.QL.*;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.services.ILcmCompanyPersonLookupService;
import ch.local.crm.shared.services.LcmCompanyPersonLookupCall;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class LcmCompanyPersonLookupService extends AbstractCoreLookupService implements ILcmCompanyPersonLookupService {

  /**
   * The shared aliased tables are the c and p aliases that every union query built by getBasicQL
   * refers to.
   */
  private static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("c");
  private static final BsiPerson_aliased PERSON = new BsiPerson_aliased("p");

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key that is not a person, company or company-person key, returns an empty
    // array without running a query.
    if (call == null || (!(call.getKey() instanceof PersonKey) && !(call.getKey() instanceof CompanyKey) && !(call.getKey() instanceof CompanyPersonKey))) {
      return LookupRow.EMPTY_ARRAY;
    }

    IQueryBuilder queryBuilder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds b = queryBuilder.getBinds();

    Object[] result = null;

    // The alias of the derived union table. The outer select and the where clauses refer to it
    // through alias.column.
    String varietyAlias = queryBuilder.newAlias("variety");

    // These column names are given to the inner union selects as aliases and read again by the
    // outer select, so both sides must use the same strings.
    String KEY_ACTIVE = "active";
    String KEY_CUSTOMER_NR = "customer_nr";
    String KEY_NAME = "name";

    if (call.getKey() instanceof PersonKey) {
      PersonKey personKey = (PersonKey) call.getKey();

      // Binds the person key against the customer_nr column of the union and reads one row. The
      // result is null when no row matches.
      result = b.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          getBasicQL(b, varietyAlias, KEY_CUSTOMER_NR, KEY_NAME, KEY_ACTIVE, null, null)
              .where(eq(varietyAlias + "." + KEY_CUSTOMER_NR, b.setPersonKey(personKey))))).uniqueResult();
    }
    else if (call.getKey() instanceof CompanyKey || call.getKey() instanceof CompanyPersonKey) {
      CompanyKey companyKey = (CompanyKey) call.getKey();

      result = b.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          getBasicQL(b, varietyAlias, KEY_CUSTOMER_NR, KEY_NAME, KEY_ACTIVE, null, null)
              .where(eq(varietyAlias + "." + KEY_CUSTOMER_NR, b.setCompanyKey(companyKey))))).uniqueResult();
    }

    // When no row matches, no rows are returned.
    if (result == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    // The ten result columns are passed to the LookupRow array constructor in the cell order built
    // by getBasicQL, with the key first and the active flag last.
    LookupRow r = new LookupRow(result);
    return new LookupRow[]{r};
  }

  /**
   * Any call that is not an LcmCompanyPersonLookupCall returns an empty array.
   */
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmCompanyPersonLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    IQueryBuilder queryBuilder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds b = queryBuilder.getBinds();

    CharSequence tokenPerson = null;
    CharSequence tokenCompany = null;
    // Without text both token queries stay null. The union is then limited only by key greater
    // than "0" and by the active filter.
    if (StringUtility.hasText(call.getText())) {
      tokenPerson = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(b, call.getText());
      tokenCompany = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(b, null, call.getText());
    }

    String varietyAlias = queryBuilder.newAlias("variety");

    String KEY_ACTIVE = "active";
    String KEY_CUSTOMER_NR = "customer_nr";
    String KEY_NAME = "name";

    // Each token query becomes an IN condition on its own table's key, so companies are filtered
    // by the company token search and persons by the person search. An active state of TRUE keeps
    // rows whose flag is "1", FALSE keeps "0", and any other state passes null for both
    // conditions. The row count is capped by getQueryMaxResults of the call's maximum row count.
    @SuppressWarnings("unchecked")
    List<Object[]> l = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        getBasicQL(b, varietyAlias, KEY_CUSTOMER_NR, KEY_NAME, KEY_ACTIVE, tokenCompany == null ? null : in(COMPANY.key, tokenCompany), tokenPerson == null ? null : in(
            PERSON.key, tokenPerson))
            .where(
                TriState.TRUE.equals(call.getActive()) ? eq(varietyAlias + "." + KEY_ACTIVE, "1") : null,
                TriState.FALSE.equals(call.getActive()) ? eq(varietyAlias + "." + KEY_ACTIVE, "0") : null)))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // Column index 1 is the name column of the outer select.
    sortData(l, new int[]{1});

    return createLookupRowArray(l, call);
  }

  /**
   * Union of companies and persons, each row with key, display name, icon and active flag.
   */
  private ISelectStatementAfterFrom getBasicQL(CoreBinds binds, String varietyAlias, String keyCustomerNr, String keyName, String keyActive, ICondition conditionCompany, ICondition conditionPerson) {
    String KEY_ICON = "icon";

    // Columns four through nine are typed null constants that fill the LookupRow positions this
    // lookup does not supply. Each inner select binds its own icon name as a string parameter and
    // keeps only keys greater than "0". Callers pass null for a company or person condition they
    // do not need.
    return select(
        varietyAlias + "." + keyCustomerNr,
        varietyAlias + "." + keyName,
        varietyAlias + "." + KEY_ICON,
        NULL_STRING,
        NULL_STRING,
        NULL_STRING,
        NULL_STRING,
        NULL_LONG,
        NULL_KEY,
        varietyAlias + "." + keyActive)

        .from(as(
            select(
                as(COMPANY.key, keyCustomerNr),
                as(COMPANY.displayName, keyName),
                as(binds.setString("company"), KEY_ICON),
                as(COMPANY.active, keyActive))
                    .from(COMPANY.TABLE)
                    .where(
                        gt(COMPANY.key, "0"),
                        conditionCompany)

                    .unionSelect(
                        as(PERSON.key, keyCustomerNr),
                        as(PERSON.displayName, keyName),
                        as(binds.setString("person"), KEY_ICON),
                        as(PERSON.active, keyActive))
                    .from(PERSON.TABLE)
                    .where(
                        gt(PERSON.key, "0"),
                        conditionPerson),

            varietyAlias));
  }

  /**
   * Lists the company keys linked to the given person in the company-person table. A null
   * personkey throws a NullPointerException at unwrap().
   */
  public ArrayList<CompanyKey> getCompanyKeys(PersonKey personkey) {
    BsiCompanyPerson_aliased compPer_al = new BsiCompanyPerson_aliased("cp");
    LcmBinds b = new LcmBinds();
    @SuppressWarnings("unchecked")
    ArrayList<CompanyKey> result = (ArrayList<CompanyKey>) b.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        select(compPer_al.companyKey).from(compPer_al.TABLE).where(eq(compPer_al.personKey, personkey.unwrap())))).list();
    return result;
  }
}
