// Stand-in for the framework's CodeLookupCall: a lookup over the codes of one code type, answered locally from CODES.
package org.eclipse.scout.rt.shared.services.lookup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Unlike the framework's code lookup, which returns the child codes of the call's rec for
 * getDataByRec, this stub always gives an empty array there; key, text and all lookups are
 * answered from CODES by a depth-first walk over the codes and their child codes.
 */
public class CodeLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  private final Class<?> m_codeTypeClass;

  public CodeLookupCall(Class<?> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Class<?> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  @SuppressWarnings("unchecked")
  private List<LookupRow> rows(boolean byKey, Pattern text) {
    ICodeType<?> type = CODES.getCodeType((Class<? extends ICodeType<?>>) m_codeTypeClass);
    List<LookupRow> rows = new ArrayList<LookupRow>();
    addRows(type.getCodes(), byKey, text, rows);
    return rows;
  }

  /**
   * The rows of the codes and of their child codes (each child row with its parent's key).
   */
  private void addRows(ICode<?>[] codes, boolean byKey, Pattern text, List<LookupRow> rows) {
    for (ICode<?> c : codes) {
      if (getMaxRowCount() > 0 && rows.size() >= getMaxRowCount()) {
        return;
      }
      boolean match = !(byKey && !CompareUtility.equals(c.getId(), getKey()))
          && !(text != null && (c.getText() == null || !text.matcher(c.getText()).matches()))
          && !((getActive() == TriState.TRUE && !c.isActive()) || (getActive() == TriState.FALSE && c.isActive()));
      if (match) {
        LookupRow r = new LookupRow(c.getId(), c.getText());
        r.setActive(c.isActive());
        r.setParentKey(c.getParentCode() != null ? c.getParentCode().getId() : null);
        rows.add(r);
      }
      addRows(c.getChildCodes(), byKey, text, rows);
    }
  }

  @Override
  public LookupRow[] getDataByKey() {
    return getKey() == null ? LookupRow.EMPTY_ARRAY : rows(true, null).toArray(LookupRow.EMPTY_ARRAY);
  }

  /**
   * Codes whose text matches the call's text, * standing for any characters (case-insensitive).
   */
  @Override
  public LookupRow[] getDataByText() {
    String t = getText() == null ? "*" : getText();
    StringBuilder regex = new StringBuilder();
    for (String part : t.split("\\*", -1)) {
      if (regex.length() > 0 || t.startsWith("*")) {
        regex.append(".*");
      }
      regex.append(Pattern.quote(part));
    }
    regex.append(".*");
    return rows(false, Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL)).toArray(LookupRow.EMPTY_ARRAY);
  }

  @Override
  public LookupRow[] getDataByAll() {
    return rows(false, null).toArray(LookupRow.EMPTY_ARRAY);
  }

  /**
   * The codes are flat: no code has children.
   */
  @Override
  public LookupRow[] getDataByRec() {
    return LookupRow.EMPTY_ARRAY;
  }
}
