/*
 * Adds the person number to the texts of person lookup rows. Both lookup variants take the
 * inherited rows, query the person numbers for every row whose key is a PersonKey, and then append
 * " (number)" to the matching row text in place.
 */
package ch.local.crm.server.person;

import ch.local.crm.shared.person.ILcmPersonLookupService;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.PersonLookupService;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

@Priority(2000.00f)
public class LcmPersonLookupService extends PersonLookupService implements ILcmPersonLookupService {

    public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
        // The inherited rows are changed in place and returned as the same array.
        LookupRow[] data = super.getDataByKey(call);
        List<Object[]> lcmData = getAdditionalLcmData(data);
        setLcmSpecificValues(data, lcmData);
        return data;
    }

    public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
        LookupRow[] data = super.getDataByText(call);
        List<Object[]> lcmData = getAdditionalLcmData(data);
        setLcmSpecificValues(data, lcmData);
        return data;
    }

    /**
     * For each queried person, every lookup row with an equal key gets the suffix. For example,
     * "Muster Hans" with number "1234" becomes "Muster Hans (1234)".
     */
    private void setLcmSpecificValues(LookupRow[] data, List<Object[]> lcmData) {
        for (Object[] row : lcmData) {
            PersonKey personKey = (PersonKey) row[0];
            String personNo = (String) row[1];

            for (LookupRow lookupRow : data) {
                if (lookupRow.getKey().equals(personKey)) {
                    // The suffix is appended, not set, so a row whose key appears in two result
                    // rows would get two suffixes.
                    lookupRow.setText(lookupRow.getText() + " (" + personNo + ")");
                }
            }
        }
    }

    /**
     * Returns pairs of person key and person number, one for each person found among the lookup
     * row keys.
     */
    private List<Object[]> getAdditionalLcmData(LookupRow[] data) {
        ArrayList<PersonKey> personKeys = new ArrayList<PersonKey>();
        for (LookupRow lookupRow : data) {
            // Rows with keys of other types are left out of the query, so their text stays
            // unchanged.
            if (lookupRow.getKey() instanceof PersonKey) {
                personKeys.add((PersonKey) lookupRow.getKey());
            }
        }
        // Returns early so no query with an empty IN list is built.
        if (personKeys.size() == 0) {
            return new ArrayList<Object[]>();
        }
        CoreBinds binds = new CoreBinds();
        return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
                QL.select("key", "personNo")
                        .from("BsiPerson")
                        .where(QL.in("key", binds.setList(personKeys))))).list();
    }
}
