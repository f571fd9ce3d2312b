/*
 * Serves complaint lookups, resolving either a single row by complaint key or a list of rows
 * optionally narrowed by a company or person master. Both queries select the same five columns in
 * the same order (key, complaint number, issue date, subject, status uid) from the shared aliased
 * table. getLookupRow turns each such array into a lookup row whose text is built from those
 * values. Key lookups run through a super-user query and return at most one row, while text
 * lookups are capped by the call's row limit and sorted before they are returned.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXComplaint_aliased;
import ch.local.crm.shared.complaint.ILcmComplaintLookupService;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service implementation for LcmComplaint lookup calls
 */
public class LcmComplaintLookupService extends AbstractCoreLookupService implements ILcmComplaintLookupService {

    /**
     * One aliased table handle is shared by both queries, so each of them refers to the table
     * under the alias "c".
     */
    private static final BsiXComplaint_aliased COMPLAINT = new BsiXComplaint_aliased("c");

    @Override
    public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
        // Only keys of type LcmComplaintKey are resolved; a null call or any other key type yields
        // an empty array rather than an error.
        if (call != null
                && call.getKey() instanceof LcmComplaintKey) {
            LcmBinds lcmBinds = new LcmBinds();
            // The key is registered on the binds object, and the value it returns is used as the
            // right side of the equality; applyQueryParameters then hands the bound values to the
            // query before uniqueResult reads the single matching row.
            Object[] data = lcmBinds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select(
                    COMPLAINT.key,
                    COMPLAINT.complaintNo,
                    COMPLAINT.issuedDateStart,
                    COMPLAINT.subject,
                    COMPLAINT.statusUid)
                    .from(COMPLAINT.TABLE)
                    .where(
                            QL.eq(
                                    COMPLAINT.key,
                                    lcmBinds.setLcmComplaintKey((LcmComplaintKey) call.getKey())))))
                    .uniqueResult();
            // When no complaint has this key, the result is an empty array rather than a row
            // filled with nulls.
            if (data == null) {
                return LookupRow.EMPTY_ARRAY;
            }
            return new LookupRow[]{getLookupRow(data)};
        }
        return LookupRow.EMPTY_ARRAY;
    }

    @Override
    public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
        // Only the complaint-specific call type is served; any other call type returns no rows.
        if (!(call instanceof LcmComplaintLookupCall)) {
            return LookupRow.EMPTY_ARRAY;
        }
        LcmComplaintLookupCall complaintCall = (LcmComplaintLookupCall) call;

        LcmBinds lcmBinds = new LcmBinds();
        QL.ICondition condition = null;
        // A CompanyKey master restricts rows to that company and a PersonKey master restricts them
        // to that person. Any other master, including null, falls back to the literal always-true
        // condition, so the AND below always has two real operands.
        if (complaintCall.getMaster() instanceof CompanyKey) {
            condition = QL.eq(COMPLAINT.company, lcmBinds.setCompanyKey((CompanyKey) complaintCall.getMaster()));
        }
        else if (complaintCall.getMaster() instanceof PersonKey) {
            condition = QL.eq(COMPLAINT.person, lcmBinds.setPersonKey((PersonKey) complaintCall.getMaster()));
        }
        else {
            condition = QL.condition("1 = 1");
        }

        // Rows whose key equals QL.NULL_KEY are excluded, and the call's max row count is passed
        // through getQueryMaxResults to limit the list. The call's search text is not part of the
        // where clause.
        List<Object[]> data = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
                COMPLAINT.key,
                COMPLAINT.complaintNo,
                COMPLAINT.issuedDateStart,
                COMPLAINT.subject,
                COMPLAINT.statusUid)
                .from(COMPLAINT.TABLE)
                .where(
                        QL.and(
                                QL.ne(
                                        COMPLAINT.key,
                                        QL.NULL_KEY),
                                condition
                                ))))
                .setMaxResults(getQueryMaxResults(complaintCall.getMaxRowCount()))
                .list();
        List<LookupRow> rows = new ArrayList<LookupRow>();
        for (int i = 0; i < data.size(); i++) {
            rows.add(getLookupRow(data.get(i)));
        }
        // Sorting happens after conversion, so it works on the finished lookup rows rather than on
        // the raw query arrays.
        sortLookupRows(rows);
        return rows.toArray(new LookupRow[rows.size()]);
    }

    /**
     * Reads the array in the exact select order, advancing i after each column; reordering the
     * select list in either query would make these casts fail.
     */
    protected LookupRow getLookupRow(Object[] row) {
        int i = 0;
        LcmComplaintKey lcmComplaintKey = (LcmComplaintKey) row[i++];

        String complaintNo = (String) row[i++];
        Date date = (Date) row[i++];
        String subject = (String) row[i++];

        Uid statusUid = (Uid) row[i++];
        String status = CoreUtility.getCodeText(statusUid);

        // A new DateFormat is created for every row in the current thread's locale. For number
        // "K-42", subject "Late delivery" and status text "Open", the text reads "K-42, <medium
        // date>, Late delivery (Open)".
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get());
        return new LookupRow(
                lcmComplaintKey,
                complaintNo +
                    ", " +
                    df.format(date) +
                    ", " +
                    subject +
                    " (" + status
                        + ")");
    }

}
