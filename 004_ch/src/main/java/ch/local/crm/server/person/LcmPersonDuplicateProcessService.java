/*
 * Turns the core duplicate search into rows for a suggestion table. loadSuggestionTable runs the
 * inherited load, then converts each duplicate row into a row holding the person key, the advisory
 * status read from the local person entity, and an HTML cell summarising name, company and
 * address. Every text value is HTML-escaped before it is placed in the cell.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.shared.person.ILcmPersonDuplicateProcessService;
import ch.local.crm.shared.person.LcmExistingPersonSuggestTableFieldData;
import ch.local.crm.shared.person.LcmExistingPersonSuggestTableFieldData.LcmExistingPersonSuggestTableRowData;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.PersonDuplicateProcessService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData.PersonDuplicateTable.PersonDuplicateTableRowData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000.00f)
public class LcmPersonDuplicateProcessService extends PersonDuplicateProcessService implements ILcmPersonDuplicateProcessService {

	public LcmExistingPersonSuggestTableFieldData loadSuggestionTable(PersonDuplicateFormParam param) throws ProcessingException {
		// Reuses the inherited duplicate search, whose result is expected to be
		// PersonDuplicateFormData.
		PersonDuplicateFormData formData = (PersonDuplicateFormData) load(param);
		return personDuplicateFormDataToSuggestTableFieldData(formData);
	}

	private LcmExistingPersonSuggestTableFieldData personDuplicateFormDataToSuggestTableFieldData(PersonDuplicateFormData formData) throws ProcessingException {
		LcmExistingPersonSuggestTableFieldData fieldData = new LcmExistingPersonSuggestTableFieldData();
		List<LcmExistingPersonSuggestTableRowData> fieldDataRows = new ArrayList<LcmExistingPersonSuggestTableRowData>();

		for (PersonDuplicateTableRowData row : formData.getPersonDuplicateTable().getRows()) {
			fieldDataRows.add(formDataRowToFieldDataRow(row));
		}

		// Rows keep the order of the duplicate table; an empty table gives an empty array.
		fieldData.setRows(fieldDataRows.toArray(new LcmExistingPersonSuggestTableRowData[0]));
		return fieldData;
	}

	private LcmExistingPersonSuggestTableRowData formDataRowToFieldDataRow(PersonDuplicateTableRowData row) throws ProcessingException {
		LcmExistingPersonSuggestTableRowData rowData = new LcmExistingPersonSuggestTableRowData();
		rowData.setLcmPersonKey(row.getPersonKey());
		// Each row costs one entity fetch to read the advisory status.
		rowData.setLcmAdvisoryStatusUid(JPA.get(BsiXPerson.class, row.getPersonKey()).getAdvisoryStatusUid());
		// Each part is added only when its value is non-null. Name, company, street and the
		// postcode/city line are separated by line breaks.
		String cell = "<html><body  style=\"padding-bottom: 5px;\">";
		cell += ((row.getFirstName() != null) ? htmlEncode(row.getFirstName()) + " " : "");
		cell += ((row.getLastName() != null) ? htmlEncode(row.getLastName()) : "");
		cell += ((row.getCompany() != null) ? "<br />" + htmlEncode(row.getCompany()) : "");
		cell += ((row.getStreet() != null) ? "<br />" + htmlEncode(row.getStreet()) : "");
		// The postcode/city line gets its own break whenever a street or postcode exists. For
		// example, with no street, postcode "8000" and city "Bern", the cell ends "<br />8000
		// Bern".
		cell += ((row.getZipCode() != null) || (row.getStreet() != null) ? "<br />" : "");
		cell += ((row.getZipCode() != null) ? htmlEncode(row.getZipCode()) : "");
		cell += ((row.getCity() != null) ? " " + htmlEncode(row.getCity()) : "");
		cell += "<body></html>";
		rowData.setLcmPersonSuggestion(cell);

		return rowData;
	}

	/**
	 * Replaces &, <, >, double quote and single quote with their HTML entities and copies every
	 * other character unchanged. For example, "A&B" becomes "A&amp;B".
	 */
	private static String htmlEncode(Object value) {
		// Callers pass only non-null values here, so the text "null" is never produced.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
}
