/*
 * Turns the base duplicate-check result into rows for an existing-company suggestion table.
 * loadSuggestionTable loads the base CompanyDuplicateFormData and converts each duplicate row.
 * Every converted row copies the company key and reads the advisory status and variety uids from
 * the company and company-variety entities by that key. It also builds an HTML cell holding the
 * name, then the street, then zip and city.
 */
package ch.local.crm.server.company;

import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety;
import ch.local.crm.shared.company.ILcmCompanyDuplicateProcessService;
import ch.local.crm.shared.company.LcmExistingCompanySuggestTableFieldData;

import com.drasavo.crm.server.core.company.CompanyDuplicateProcessService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000f)
public class LcmCompanyDuplicateProcessService extends CompanyDuplicateProcessService implements ILcmCompanyDuplicateProcessService {

  @Override
  public LcmExistingCompanySuggestTableFieldData loadSuggestionTable(CompanyDuplicateFormParam formData) throws ProcessingException {

    /*
     * Original CompanyDuplicateFormData from CompanyDuplicateProcessService gets loaded
     */
    CompanyDuplicateFormData duplicateFormData = (CompanyDuplicateFormData) load(formData);

    // An empty duplicate table yields a field data with a zero-length rows array.
    return companyDuplicateFormDataToSuggestTableFieldData(duplicateFormData);
  }

  private LcmExistingCompanySuggestTableFieldData companyDuplicateFormDataToSuggestTableFieldData(CompanyDuplicateFormData formData) throws ProcessingException {
    LcmExistingCompanySuggestTableFieldData fieldData = new LcmExistingCompanySuggestTableFieldData();

    List<LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData> fieldDataRows = new ArrayList<LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData>();
    for (CompanyDuplicateFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData row : formData.getCompanyDuplicateTable().getRows()) {
      fieldDataRows.add(formDataRowToFieldDataRow(row));
    }
    fieldData.setRows(fieldDataRows.toArray(new LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData[0]));

    return fieldData;
  }

  private LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData formDataRowToFieldDataRow(CompanyDuplicateFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData row) throws ProcessingException {
    LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData rowData = new LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData();
    rowData.setLcmCompanyKey(row.getId());
    // Each row costs two entity lookups, both keyed by the row id.
    rowData.setLcmAdvisoryStatusUid(JPA.get(BsiXCompany.class, row.getId()).getAdvisoryStatusUid());
    rowData.setLcmVarietyUid(JPA.get(BsiXCompanyVariety.class, row.getId()).getVarietyUid());

    // The cell is a small HTML document: the name on one line, then the street, then zip and city;
    // for example street "S", zip "1000", city "C" give "S<br />1000 C <br />".
    String cell = "<html><body  style=\"padding-bottom: 5px;\">";
    cell += optionalLines(row.getName());
    // optionalConcat never returns null, so the zip/city line always ends in "<br />", even when
    // both values are missing.
    cell += optionalLines(row.getStreet(), optionalConcat(row.getZipCode(), row.getCity()));
    cell += "</body></html>";
    rowData.setLcmCompanySuggestion(cell);

    return rowData;
  }

  /**
   * Null entries are dropped; every other entry, the empty string included, is HTML-encoded and
   * followed by "<br />".
   */
  private String optionalLines(String... strings) {
    String htmlText = "";
    for (String s : strings) {
      htmlText += (s == null ? "" : (StringUtility.htmlEncode(s) + "<br />"));
    }
    return htmlText;
  }

  /**
   * Entries that are null, empty or whitespace-only are skipped, and each other entry is followed
   * by one space, so "1000" and "C" give "1000 C " with a trailing space.
   */
  private String optionalConcat(String... strings) {
    String htmlText = "";
    for (String s : strings) {
      s = (s != null && s.replaceAll("\\s", "").isEmpty() ? "" : s);
      htmlText += (s != null && !s.equals("") ? s + " " : "");
    }
    return htmlText;
  }

}
