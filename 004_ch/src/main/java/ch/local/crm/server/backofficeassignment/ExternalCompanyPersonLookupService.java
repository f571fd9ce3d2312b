/*
 * Looks up external companies or persons by their join number and builds display texts from name,
 * city and number. getDataByKey resolves one number to its text. The all, rec and text searches
 * share getLookupRows, which turns the typed text into either a number prefix search or a name and
 * city search and caps the rows at the call's maximum.
 */
package ch.local.crm.server.backofficeassignment;

import ch.local.crm.shared.backofficeassignment.ExternalCompanyPersonLookupCall;
import ch.local.crm.shared.backofficeassignment.IExternalCompanyPersonLookupService;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.server.services.lookup.AbstractSqlLookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ExternalCompanyPersonLookupService extends AbstractSqlLookupService implements IExternalCompanyPersonLookupService {

  /**
   * Shows name, city and number, leaving out the comma when the trimmed city is null: name N, city
   * C and number 123 give N, C (123).
   */
  private static final String DISPLAY_TEXT = "ej.name " + "|| DECODE(TRIM(ea.city), NULL, '', ', ') " + "|| ea.city || ' (' || ej.join_no || ')'";

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call.getKey() instanceof String) {
      String key = (String) call.getKey();

      StringHolder displayText = new StringHolder();
      // Matches the number case-insensitively and joins only addresses of the two listed type
      // uids.
      SQL.selectInto("SELECT "
          + " " + DISPLAY_TEXT
          + " FROM "
          + "  bsi_x_ext_join ej "
          + " JOIN "
          + "  bsi_x_ext_address ea ON ea.join_nr = ej.ext_join_nr "
          + "        AND ea.type_uid IN (2315, 2470) "
          + "WHERE "
          + " UPPER(ej.join_no) = UPPER(:key) "
          + " INTO "
          + "   :displayText ", new NVPair("key", key), new NVPair("displayText", displayText));

      return new LookupRow[]{new LookupRow(key, displayText.getValue())};
    }
    // Keys that are not Strings give null rather than an empty array.
    return null;
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return getLookupRows(call);
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    return getLookupRows(call);
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    return getLookupRows(call);
  }

  private LookupRow[] getLookupRows(LookupCall call) throws ProcessingException {
    if (!(call instanceof ExternalCompanyPersonLookupCall)) {
      return new LookupRow[0];
    }

    ExternalCompanyPersonLookupCall c = (ExternalCompanyPersonLookupCall) call;
    // FIRST_ROWS(10) is an Oracle optimizer hint that asks for the first rows quickly.
    String sql = "SELECT  /*+ FIRST_ROWS(10) */" + " ej.join_no, ej.name || DECODE(TRIM(ea.city), NULL, '', ', ') " + "|| ea.city || ' (' || ej.join_no || ')'" + " FROM "
        + "  bsi_x_ext_join ej"
        + " JOIN "
        + "  bsi_x_ext_address ea ON ea.join_nr = ej.ext_join_nr "
        + "       AND ea.type_uid IN (2315, 2470)";

    String joinNo = "";
    String name = "";
    String city = "";
    if (!StringUtility.isNullOrEmpty(c.getText())) {
      String text = c.getText();
      // Asterisks are dropped because the LIKE patterns below add their own wildcards.
      text = text.trim().replace("*", "");
      // Text that parses as an int gives a prefix search on the number, so 12 matches 123 and
      // 1200. Otherwise the part before the first comma must occur in the name and the part after
      // it in the city, so abc, xyz searches both. An empty text adds no WHERE at all.
      if (isNumber(text)) {
        joinNo = text;
        sql += " WHERE UPPER(ej.join_no) LIKE UPPER(:joinNo || '%' ) ";
      }
      else {
        sql += " WHERE 1=1 ";

        String[] splitText = StringUtility.split(text, ",");
        if (splitText.length > 0) {
          name = splitText[0];
          sql += " AND UPPER(ej.name) LIKE UPPER('%' || TRIM(:name) || '%') ";
        }
        if (splitText.length > 1) {
          city = splitText[1];
          sql += " AND UPPER(ea.city) LIKE UPPER('%' || TRIM(:city) || '%' ) ";
        }
      }
    }
    // All three binds are always passed, left empty where the built SQL does not use them.
    Object[][] data = SQL.selectLimited(sql, c.getMaxRowCount(),
        new Object[]{new NVPair("joinNo", joinNo), new NVPair("name", name), new NVPair("city", city)});
    LookupRow[] rows = new LookupRow[data.length];
    for (int i = 0; i < data.length; i++) {
      rows[i] = new LookupRow(data[i][0], TypeCastUtility.castValue(data[i][1], String.class));
    }
    return rows;
  }

  private boolean isNumber(String str) {
    try {
      // Digit strings beyond the int range fail here and are searched as names.
      Integer.parseInt(str);
      return true;
    }
    catch (NumberFormatException ex) {
      return false;
    }
  }

}
