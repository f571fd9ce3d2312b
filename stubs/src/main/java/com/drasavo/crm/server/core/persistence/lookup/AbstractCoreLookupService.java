// Stand-in for the platform's lookup service base: lookup services answer the call kinds they override (by all: the rows of their by-text query without a text restriction), and share row limit and sorting helpers.
package com.drasavo.crm.server.core.persistence.lookup;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public abstract class AbstractCoreLookupService extends AbstractService implements ILookupService {

  /**
   * Rows a lookup query may return when the call sets no limit.
   */
  public static final int DEFAULT_MAX_ROWS = 1000;

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * All rows the lookup's query selects: those of getDataByText without a text restriction.
   */
  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    String text = call.getText();
    call.setText(null);
    try {
      return getDataByText(call);
    }
    finally {
      call.setText(text);
    }
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * The row limit for the query of a call: the call's max row count, or DEFAULT_MAX_ROWS if it sets
   * none.
   */
  protected int getQueryMaxResults(int maxRowCount) {
    return maxRowCount > 0 ? maxRowCount : DEFAULT_MAX_ROWS;
  }

  /**
   * Sorts the rows by text (locale collation, rows without text last).
   */
  protected void sortLookupRows(List<LookupRow> rows) {
    final Collator collator = Collator.getInstance();
    Collections.sort(rows, new Comparator<LookupRow>() {
      @Override
      public int compare(LookupRow a, LookupRow b) {
        if (a.getText() == null || b.getText() == null) {
          return a.getText() == null ? (b.getText() == null ? 0 : 1) : -1;
        }
        return collator.compare(a.getText(), b.getText());
      }
    });
  }

  /**
   * The keys as comma separated SQL literals (numbers of keys and uids, quoted texts), for use
   * inside QL.in(column, ...), which adds the parentheses.
   */
  protected String getInList(Object[] keys) {
    StringBuilder sb = new StringBuilder();
    for (Object k : keys) {
      if (k == null) {
        continue;
      }
      Object v = k;
      if (k instanceof IDomainRootKey) {
        v = ((IDomainRootKey) k).unwrap();
      }
      else if (k instanceof Uid) {
        v = ((Uid) k).unwrap();
      }
      sb.append(sb.length() > 0 ? ", " : "").append(v instanceof Number ? v.toString() : "'" + String.valueOf(v).replace("'", "''") + "'");
    }
    return sb.length() > 0 ? sb.toString() : "NULL";
  }

  /**
   * A search text as LIKE pattern: '*' becomes '%', and '%' is appended unless it ends with one.
   */
  protected String replaceWildcardCharacter(String text) {
    if (text == null) {
      return "%";
    }
    String s = text.replace('*', '%');
    return s.endsWith("%") ? s : s + "%";
  }

  /**
   * Sorts rows by the given columns (0-based), each compared as text by the locale collation,
   * numbers and dates by value; nulls last.
   */
  protected void sortData(List<Object[]> data, final int... sortColumns) {
    final Collator collator = Collator.getInstance();
    Collections.sort(data, new Comparator<Object[]>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public int compare(Object[] a, Object[] b) {
        for (int c : sortColumns) {
          Object x = c < a.length ? a[c] : null;
          Object y = c < b.length ? b[c] : null;
          int r;
          if (x == null || y == null) {
            r = x == null ? (y == null ? 0 : 1) : -1;
          }
          else if (x instanceof String || y instanceof String) {
            r = collator.compare(String.valueOf(x), String.valueOf(y));
          }
          else if (x instanceof Comparable && x.getClass() == y.getClass()) {
            r = ((Comparable) x).compareTo(y);
          }
          else {
            r = collator.compare(String.valueOf(x), String.valueOf(y));
          }
          if (r != 0) {
            return r;
          }
        }
        return 0;
      }
    });
  }

  /**
   * One lookup row per data row: the cells are key, text and optionally icon id, tooltip, ...
   * (as LookupRow(Object[]) reads them).
   */
  protected LookupRow[] createLookupRowArray(List<Object[]> data, LookupCall call) {
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    LookupRow[] rows = new LookupRow[data.size()];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = new LookupRow(data.get(i));
    }
    return rows;
  }
}
