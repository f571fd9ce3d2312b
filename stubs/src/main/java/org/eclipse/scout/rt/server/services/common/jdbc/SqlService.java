// Stand-in for the framework's SQL service: runs SQL with named binds on the JDBC connection of the current transaction's Hibernate session.
package org.eclipse.scout.rt.server.services.common.jdbc;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.Session;
import org.hibernate.jdbc.ReturningWork;

/**
 * Oracle's own syntax is rewritten first ({@link OracleSyntax}). Binds ":name" are looked up in the bind bases in order,
 * then in the server session: an NVPair of that name, a Map
 * key, a CoreBinds bind, or a bean property (getName()/isName()); a holder (e.g. form field data) gives its value. Keys and uids
 * are bound as their number, booleans as 1/0. An array or collection bound after "=" or "&lt;&gt;"
 * becomes IN / NOT IN (...). In selectInto (and a select that has one), "INTO :a, :b" names the targets of the selected columns:
 * holders (an array holder takes all rows, another holder the first), bean properties, or a column
 * (row bean property) of table field data given as bind base, which gets one row per result row.
 */
public class SqlService extends AbstractService implements ISqlService {
  private static final Pattern INTO = Pattern.compile("\\bINTO\\s+(:\\w+(\\s*,\\s*:\\w+)*)", Pattern.CASE_INSENSITIVE);
  /**
   * A hierarchical query (CONNECT BY) without START WITH starts at every row, so selected DISTINCT
   * (with no LEVEL or path column) its rows are those of the query without CONNECT BY, which the
   * database lacks.
   */
  private static final Pattern CONNECT_BY_EVERY_ROW = Pattern.compile(
      "(?is)^(\\s*SELECT\\s+DISTINCT\\b(?:(?!\\bLEVEL\\b|\\bCONNECT_BY_|\\bSYS_CONNECT_BY_PATH\\b).)*?)\\bCONNECT\\s+BY\\b(?:(?!\\bSTART\\s+WITH\\b).)*$");

  @Override
  public Object[][] select(String s, Object... bindBases) throws ProcessingException {
    return INTO.matcher(s).find() ? into(s, bindBases) : selectLimited(s, 0, bindBases);
  }

  @Override
  public Object[][] selectLimited(final String s, final int maxRowCount, final Object... bindBases) throws ProcessingException {
    return work(new ReturningWork<Object[][]>() {
      @Override
      public Object[][] execute(Connection con) throws SQLException {
        return query(con, s, maxRowCount, bindBases);
      }
    });
  }

  @Override
  public void selectInto(String s, Object... bindBases) throws ProcessingException {
    if (!INTO.matcher(s).find()) {
      throw new ProcessingException("no INTO :binds in " + s);
    }
    into(s, bindBases);
  }

  /**
   * Runs the select without its INTO clause, writes the columns into the INTO targets and returns the rows.
   */
  private Object[][] into(String s, Object... bindBases) throws ProcessingException {
    Matcher m = INTO.matcher(s);
    m.find();
    List<String> targets = new ArrayList<String>();
    for (String t : m.group(1).split(",")) {
      targets.add(t.trim().substring(1));
    }
    Object[][] rows = selectLimited(s.substring(0, m.start()) + " " + s.substring(m.end()), 0, bindBases);
    for (int c = 0; c < targets.size(); c++) {
      List<Object> column = new ArrayList<Object>();
      for (Object[] row : rows) {
        column.add(c < row.length ? row[c] : null);
      }
      writeTarget(targets.get(c), column, bindBases);
    }
    return rows;
  }

  @Override
  public int insert(String s, Object... bindBases) throws ProcessingException {
    return execute(s, bindBases);
  }

  @Override
  public int update(String s, Object... bindBases) throws ProcessingException {
    return execute(s, bindBases);
  }

  @Override
  public int delete(String s, Object... bindBases) throws ProcessingException {
    return execute(s, bindBases);
  }

  @Override
  public void callStoredProcedure(String s, Object... bindBases) throws ProcessingException {
    execute(s, bindBases);
  }

  @Override
  public Long getSequenceNextval(String sequenceName) throws ProcessingException {
    return JPA.generateSequenceNextValue(sequenceName);
  }

  @Override
  public void commit() throws ProcessingException {
    JPA.commitTransaction();
  }

  /**
   * Undoes the work of the transaction so far (it goes on with the next statement).
   */
  @Override
  public void rollback() throws ProcessingException {
    JPA.getSession().clear();
    work(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection con) throws SQLException {
        con.rollback();
        return null;
      }
    });
  }

  private int execute(final String s, final Object... bindBases) throws ProcessingException {
    return work(new ReturningWork<Integer>() {
      @Override
      public Integer execute(Connection con) throws SQLException {
        List<Object> values = new ArrayList<Object>();
        try (PreparedStatement ps = con.prepareStatement(bind(OracleSyntax.translate(con, s), bindBases, values))) {
          setValues(ps, values);
          ps.execute();
          return Math.max(ps.getUpdateCount(), 0);
        }
      }
    });
  }

  private static <T> T work(ReturningWork<T> work) throws ProcessingException {
    try {
      Session session = JPA.getSession();
      session.flush();
      return session.doReturningWork(work);
    }
    catch (RuntimeException e) {
      throw new ProcessingException("SQL failed: " + e.getMessage(), e);
    }
  }

  private static Object[][] query(Connection con, String s, int maxRowCount, Object[] bindBases) throws SQLException {
    List<Object> values = new ArrayList<Object>();
    Matcher everyRow = CONNECT_BY_EVERY_ROW.matcher(s);
    try (PreparedStatement ps = con.prepareStatement(bind(everyRow.matches() ? everyRow.group(1) : OracleSyntax.translate(con, s), bindBases, values))) {
      setValues(ps, values);
      if (maxRowCount > 0) {
        ps.setMaxRows(maxRowCount);
      }
      List<Object[]> rows = new ArrayList<Object[]>();
      try (ResultSet rs = ps.executeQuery()) {
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
          Object[] row = new Object[n];
          for (int i = 0; i < n; i++) {
            row[i] = readValue(rs.getObject(i + 1));
          }
          rows.add(row);
        }
      }
      return rows.toArray(new Object[rows.size()][]);
    }
  }

  /**
   * Numbers come back as BigDecimal (as the NUMBER columns of Oracle), CLOBs as String, BLOBs as byte[].
   */
  private static Object readValue(Object o) throws SQLException {
    if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte || o instanceof BigInteger) {
      return new BigDecimal(o.toString());
    }
    if (o instanceof Clob) {
      return ((Clob) o).getSubString(1, (int) ((Clob) o).length());
    }
    if (o instanceof Blob) {
      return ((Blob) o).getBytes(1, (int) ((Blob) o).length());
    }
    return o;
  }

  private static void setValues(PreparedStatement ps, List<Object> values) throws SQLException {
    for (int i = 0; i < values.size(); i++) {
      ps.setObject(i + 1, values.get(i));
    }
  }

  /**
   * Replaces the binds (outside of string literals) by '?' and collects their values.
   */
  private static String bind(String s, Object[] bindBases, List<Object> values) {
    StringBuilder out = new StringBuilder();
    boolean inString = false;
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch == '\'') {
        inString = !inString;
      }
      // A colon that is not followed by a Java identifier, as in ':{name}', is copied here as
      // written and never becomes a bind, while Scout's SQL service also reads ':{name}' as a
      // bind.
      if (inString || ch != ':' || i + 1 >= s.length() || !Character.isJavaIdentifierStart(s.charAt(i + 1)) || (i > 0 && s.charAt(i - 1) == ':')) {
        out.append(ch);
        continue;
      }
      int end = i + 1;
      while (end < s.length() && Character.isJavaIdentifierPart(s.charAt(end))) {
        end++;
      }
      String name = s.substring(i + 1, end);
      Object value = readBind(name, bindBases);
      if (value instanceof Collection) {
        value = ((Collection<?>) value).toArray();
      }
      if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
        appendIn(out, value);
        for (int k = 0; k < Array.getLength(value); k++) {
          values.add(jdbcValue(Array.get(value, k)));
        }
      }
      else {
        out.append('?');
        values.add(jdbcValue(value));
      }
      i = end - 1;
    }
    return out.toString();
  }

  /**
   * "x = :array" becomes "x IN (?, ?)", "x &lt;&gt; :array" "x NOT IN (?, ?)"; an empty array matches
   * no (or every) row.
   */
  private static void appendIn(StringBuilder out, Object array) {
    String before = out.toString().replaceAll("\\s+$", "");
    boolean not = before.endsWith("<>") || before.endsWith("!=");
    if (not || before.endsWith("=")) {
      out.setLength(before.length() - (not ? 2 : 1));
      out.append(not ? " NOT IN " : " IN ");
    }
    int n = Array.getLength(array);
    if (n == 0) {
      out.append("(SELECT NULL FROM DUAL WHERE 1 = 0)");
      return;
    }
    out.append('(');
    for (int k = 0; k < n; k++) {
      out.append(k > 0 ? ", ?" : "?");
    }
    out.append(')');
  }

  private static Object jdbcValue(Object v) {
    if (v instanceof IHolder) {
      v = ((IHolder<?>) v).getValue();
    }
    if (v instanceof Boolean) {
      return ((Boolean) v) ? 1 : 0;
    }
    if (v instanceof java.util.Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
      return new Timestamp(((java.util.Date) v).getTime());
    }
    if (v instanceof Enum || v == null || v instanceof Number || v instanceof String || v instanceof java.util.Date || v instanceof byte[]) {
      return v;
    }
    Method unwrap = method(v.getClass(), "unwrap");
    if (unwrap != null) {
      try {
        return unwrap.invoke(v);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("cannot bind " + v, e);
      }
    }
    return v;
  }

  private static Object readBind(String name, Object[] bindBases) {
    List<Object> bases = flatten(bindBases);
    bases.add(ThreadContext.getServerSession());
    for (Object base : bases) {
      if (base instanceof NVPair) {
        if (((NVPair) base).getName().equals(name)) {
          return ((NVPair) base).getValue();
        }
      }
      else if (base instanceof Map) {
        if (((Map<?, ?>) base).containsKey(name)) {
          return ((Map<?, ?>) base).get(name);
        }
      }
      else if (base instanceof CoreBinds) {
        if (((CoreBinds) base).getBinds().containsKey(name)) {
          return ((CoreBinds) base).getBinds().get(name).getValue();
        }
      }
      else if (base != null) {
        Method getter = method(base.getClass(), "get" + capitalize(name));
        if (getter == null) {
          getter = method(base.getClass(), "is" + capitalize(name));
        }
        if (getter != null) {
          try {
            return getter.invoke(base);
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read bind " + name, e);
          }
        }
      }
    }
    throw new IllegalArgumentException("no bind value for :" + name);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void writeTarget(String name, List<Object> column, Object[] bindBases) throws ProcessingException {
    try {
      for (Object base : flatten(bindBases)) {
        Object target = null;
        if (base instanceof NVPair && ((NVPair) base).getName().equals(name)) {
          target = ((NVPair) base).getValue();
        }
        else if (base instanceof AbstractTableFieldBeanData) {
          AbstractTableFieldBeanData table = (AbstractTableFieldBeanData) base;
          Method setter = setter(table.getRowType(), name);
          if (setter != null) {
            while (table.getRowCount() < column.size()) {
              table.addRow();
            }
            for (int r = 0; r < column.size(); r++) {
              setter.invoke(table.rowAt(r), TypeCastUtility.castValue(column.get(r), setter.getParameterTypes()[0]));
            }
            return;
          }
          continue;
        }
        else if (base != null && !(base instanceof NVPair) && !(base instanceof Map) && !(base instanceof CoreBinds)) {
          Method getter = method(base.getClass(), "get" + capitalize(name));
          if (getter != null && IHolder.class.isAssignableFrom(getter.getReturnType())) {
            target = getter.invoke(base);
          }
          else {
            Method setter = setter(base.getClass(), name);
            if (setter != null) {
              if (!column.isEmpty()) {
                setter.invoke(base, TypeCastUtility.castValue(column.get(0), setter.getParameterTypes()[0]));
              }
              return;
            }
          }
        }
        if (target instanceof IHolder) {
          IHolder holder = (IHolder) target;
          Class<?> type = holder.getHolderType() != null ? holder.getHolderType() : Object.class;
          if (type.isArray()) {
            holder.setValue(TypeCastUtility.castValue(column.toArray(), type));
          }
          else if (!column.isEmpty()) {
            holder.setValue(TypeCastUtility.castValue(column.get(0), type));
          }
          return;
        }
      }
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot write INTO :" + name, e);
    }
    throw new ProcessingException("no INTO target for :" + name);
  }

  private static List<Object> flatten(Object[] bindBases) {
    List<Object> list = new ArrayList<Object>();
    if (bindBases != null) {
      for (Object b : bindBases) {
        if (b instanceof Object[]) {
          list.addAll(flatten((Object[]) b));
        }
        else {
          list.add(b);
        }
      }
    }
    return list;
  }

  private static Method method(Class<?> c, String name) {
    try {
      return c.getMethod(name);
    }
    catch (NoSuchMethodException e) {
      return null;
    }
  }

  private static Method setter(Class<?> c, String property) {
    for (Method m : c.getMethods()) {
      if (m.getName().equals("set" + capitalize(property)) && m.getParameterTypes().length == 1) {
        return m;
      }
    }
    return null;
  }

  private static String capitalize(String s) {
    return Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}
