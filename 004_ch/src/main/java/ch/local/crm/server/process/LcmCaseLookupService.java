/*
 * Answers text lookups for cases. It runs one SQL92 query over cases joined to their person and to
 * that person's company links. Results can be narrowed by a company master and by a case-number
 * prefix. The rows are sorted by display name and turned into LookupRows. Their text comes from
 * the process domain's default case display format.
 */
package ch.local.crm.server.process;

import static com.drasavo.crm.shared.core.domain.DomainRegistry.getDomain;
import static org.eclipse.scout.commons.StringUtility.hasText;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.CaseLookupService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessDomain;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * overload to add joins on X-Tables.
 */
@Priority(2000)
public class LcmCaseLookupService extends CaseLookupService {

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // b collects bind values while the conditions are built. It only applies them in
    // applyQueryParameters, so every set call must happen before that.
    CoreBinds b = new CoreBinds();
    BsiXCase_aliased singleCase = new BsiXCase_aliased("c");
    // The query switches off the row-level constraint for alias p. Person visibility therefore
    // does not remove cases from the result.
    BsiXPerson_aliased xPerson = new BsiXPerson_aliased("p");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");

    // "1"="1" is an always-true placeholder, so the and(...) below still has a term when no
    // company master is given. The text term works the same way. Blank text adds null. Otherwise
    // the case number is matched case-insensitively as a prefix: text "12" becomes pattern "12%"
    // after wildcard replacement.
    ICondition andCompCondition = eq("1", "1");
    // With a CompanyKey master, a case matches if either the case itself or its person's company
    // link belongs to that company. Each side binds the key separately.
    if ((call.getMaster() instanceof CompanyKey)) {
      andCompCondition = or(eq(singleCase.companyKey, b.setCompanyKey((CompanyKey) call.getMaster())), eq(companyPerson.companyKey, b.setCompanyKey((CompanyKey) call.getMaster())));
    }

    // caseNo, displayName, evtStart, processUid, key
    List<Object[]> rows = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(singleCase.caseNo,
            coalesce(singleCase.displayName, xPerson.displayName),
            singleCase.evtStart,
            singleCase.processUid,
            singleCase.key)
                .from(singleCase.TABLE)
                .joinImplicit(singleCase.joinPerson, xPerson.ALIAS)
                .joinImplicit(xPerson.joinCompanyPersons, companyPerson.ALIAS)
                .where(and(andCompCondition,
                    hasText(call.getText())
                        ? ilike(singleCase.caseNo, b.setString(replaceWildcardCharacter(call.getText()) + "%"))
                        : null)))
                            .enableRowLevelConstraintForTableAlias(xPerson.ALIAS, false))
                                .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // Column 1 holds the case display name, or the person's name when the case has none. The row
    // cap is applied in the query, so this sort orders only the rows returned.
    sortData(rows, 1); // sort by displayName
    LookupRow[] result = new LookupRow[rows.size()];
    for (int i = 0; i < rows.size(); i++) {
      // Columns 0 to 3 are cast in select order: case number, display name, start date and process
      // uid. Reordering the select breaks these casts.
      String caseDisplayText = getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText((String) rows.get(i)[0], (String) rows.get(i)[1], (Date) rows.get(i)[2],
          (Uid) rows.get(i)[3]);
      // Column 4, the case key, becomes the row key. The same computed text is passed twice,
      // alongside "case".
      result[i] = new LookupRow(rows.get(i)[4], caseDisplayText, "case", caseDisplayText);
    }
    return result;
  }
}
