// Stand-in for the framework's query object behind HQuery: collects binds and settings, translates and runs the SQL on execution.
package org.eclipse.scout.rt.persistence.sql92;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;
import org.eclipse.scout.rt.server.services.common.jdbc.OracleSyntax;
import com.drasavo.crm.server.core.persistence.htypes.IColumnValuesUserType;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;
import org.hibernate.SQLQuery;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.type.CompositeCustomType;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

/**
 * Nothing runs before list, uniqueResult, arrayResult, scroll, iterate or executeUpdate: then the
 * text is translated (SQL-92) or taken as is (native), the binds are set and the results are
 * converted to the result type.
 */
public final class Sql92Query implements InvocationHandler {
  private static final Pattern BIND = Pattern.compile("'(?:[^']|'')*'|(?<![:\\w]):([A-Za-z_][A-Za-z0-9_]*(?:\\.[A-Za-z_][A-Za-z0-9_]*)*)");

  private final Session m_session;
  private final Class<?> m_resultType;
  private String m_sql;
  private final boolean m_sql92;
  private boolean m_rowLevel;
  private final Set<String> m_rowLevelOff = new java.util.HashSet<String>();
  private final Map<String, Object[]> m_binds = new LinkedHashMap<String, Object[]>();
  private final List<ResultTransformer> m_transformers = new ArrayList<ResultTransformer>();
  private Integer m_maxResults;
  private Integer m_firstResult;
  private Integer m_fetchSize;
  private Integer m_timeout;
  private Boolean m_readOnly;
  private Object m_proxy;

  private Sql92Query(Session session, Class<?> resultType, String sql, boolean sql92, boolean rowLevel) {
    m_session = session;
    m_resultType = resultType;
    m_sql = sql;
    m_sql92 = sql92;
    m_rowLevel = rowLevel;
  }

  @SuppressWarnings("unchecked")
  public static <T> HQuery<T> create(Session session, Class<T> resultType, String sql92, boolean rowLevelConstraints) {
    Sql92Query q = new Sql92Query(session, resultType, sql92, true, rowLevelConstraints);
    q.m_proxy = Proxy.newProxyInstance(HQuery.class.getClassLoader(), new Class<?>[]{HQuery.class}, q);
    return (HQuery<T>) q.m_proxy;
  }

  @SuppressWarnings("unchecked")
  public static <T> HQuery<T> createNative(Session session, Class<T> resultType, String sql) {
    Sql92Query q = new Sql92Query(session, resultType, sql, false, false);
    q.m_proxy = Proxy.newProxyInstance(HQuery.class.getClassLoader(), new Class<?>[]{HQuery.class}, q);
    return (HQuery<T>) q.m_proxy;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    int argc = args != null ? args.length : 0;
    switch (name) {
      case "list":
        return list();
      case "uniqueResult":
        return uniqueResult();
      case "arrayResult":
        List<?> l = list();
        return l.toArray((Object[]) Array.newInstance(m_resultType.isPrimitive() ? Object.class : m_resultType, l.size()));
      case "executeUpdate":
        return build().executeUpdate();
      // This stub reads every row through list() before iterating, unlike Hibernate's
      // Query.iterate, which first returns identifiers and loads each entity only as the iterator
      // reaches it.
      case "iterate":
        return list().iterator();
      case "scroll":
        return scroll(argc == 1 ? (ScrollMode) args[0] : ScrollMode.FORWARD_ONLY);
      case "getNamedParameters":
        return namedParameters();
      case "getQueryString":
      case "toString":
        return m_sql;
      case "toNativeSQL":
        return toNativeSQL((Boolean) args[0]);
      case "hashCode":
        return System.identityHashCode(proxy);
      case "equals":
        return proxy == args[0];
      case "setBind":
        m_binds.put((String) args[0], new Object[]{args[1], args[2]});
        return proxy;
      case "setParameter":
      case "setParameterList":
        if (argc >= 2 && args[0] instanceof String) {
          Object v = args[1] instanceof Object[] ? java.util.Arrays.asList((Object[]) args[1]) : args[1];
          m_binds.put((String) args[0], new Object[]{v, argc == 3 && args[2] instanceof Type ? ((Type) args[2]).getReturnedClass() : null});
          return proxy;
        }
        // A positional parameter (an index as first argument) lands here and throws
        // UnsupportedOperationException below in this stub, whereas Hibernate's Query binds it.
        break;
      case "orderBy":
        StringBuilder ob = new StringBuilder();
        for (Object o : (Object[]) args[0]) {
          if (o != null) {
            ob.append(ob.length() > 0 ? ", " : "").append(o);
          }
        }
        if (ob.length() > 0) {
          m_sql = m_sql + " ORDER BY " + ob;
        }
        return proxy;
      case "enableRowLevelConstraints":
        m_rowLevel = (Boolean) args[0];
        return proxy;
      case "enableRowLevelConstraintForTableAlias":
        if ((Boolean) args[1]) {
          m_rowLevelOff.remove(args[0]);
        }
        else {
          m_rowLevelOff.add((String) args[0]);
        }
        return proxy;
      // Each transformer given is kept and applied in turn by list() in this stub, whereas
      // Hibernate's Query.setResultTransformer keeps only the last one set.
      case "setResultTransformer":
      case "addResultDecorator":
        if (args[0] != null) {
          m_transformers.add((ResultTransformer) args[0]);
        }
        return proxy;
      case "setMaxResults":
        m_maxResults = (Integer) args[0];
        return proxy;
      case "getMaxResults":
        return m_maxResults;
      case "setFirstResult":
        m_firstResult = (Integer) args[0];
        return proxy;
      case "setFetchSize":
        m_fetchSize = (Integer) args[0];
        return proxy;
      case "setTimeout":
        m_timeout = (Integer) args[0];
        return proxy;
      case "setReadOnly":
        m_readOnly = (Boolean) args[0];
        return proxy;
      // These options are accepted and dropped in this stub, so the query runs with the session's
      // own cache, flush and lock settings; Hibernate's Query applies each of them to its
      // execution.
      case "setCacheable":
      case "setCacheRegion":
      case "setComment":
      case "setFlushMode":
      case "setCacheMode":
      case "setLockMode":
      case "setLockOptions":
        return proxy;
      default:
        break;
    }
    throw new UnsupportedOperationException("HQuery." + name);
  }

  private String[] namedParameters() {
    Set<String> names = new LinkedHashSet<String>();
    Matcher m = BIND.matcher(m_sql);
    while (m.find()) {
      if (m.group(1) != null) {
        names.add(m.group(1));
      }
    }
    return names.toArray(new String[names.size()]);
  }

  /** the column list of a MERGE's INSERT */
  private static final Pattern MERGE_INSERT = Pattern.compile("(\\bWHEN\\s+NOT\\s+MATCHED\\s+THEN\\s+INSERT\\s*\\()([^)]*)", Pattern.CASE_INSENSITIVE);

  /** a MERGE's "WHEN MATCHED THEN UPDATE SET ... DELETE WHERE ..." up to the next WHEN or the end */
  private static final Pattern MERGE_UPDATE_DELETE = Pattern.compile("(?is)\\bWHEN\\s+MATCHED\\s+THEN\\s+UPDATE\\s+SET\\b(.*?)\\bDELETE\\s+WHERE\\b(.*?)(?=\\bWHEN\\b|$)");

  private Sql92Translation translation() {
    if (!m_sql92) {
      Sql92Translation tr = new Sql92Translation();
      // the database takes the column list of a MERGE's INSERT without the table alias Oracle allows there
      Matcher m = MERGE_INSERT.matcher(m_sql);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + m.group(2).replaceAll("\\b\\w+\\.", "")));
      }
      // nor Oracle's DELETE WHERE after a MERGE's UPDATE: the rows matched and meeting its condition are deleted (the
      // condition is read before the update, the same where it names no column the update sets)
      tr.m_sql = MERGE_UPDATE_DELETE.matcher(m.appendTail(sb).toString()).replaceAll("WHEN MATCHED AND ($2) THEN DELETE WHEN MATCHED THEN UPDATE SET$1 ");
      return tr;
    }
    return ((Sql92SessionFactory) DatabaseManager.getCurrent().getSql92SessionFactory()).translate(m_sql, m_rowLevel, m_rowLevelOff);
  }

  private Sql92Translation m_translation;

  private SQLQuery build() {
    Sql92Translation tr = translation();
    m_translation = tr;
    String sql = tr.getSql();
    for (Map.Entry<String, CompositeType> e : tr.getExpandedLists().entrySet()) {
      // (:list) of keys over several columns: ((:list_0_0, :list_0_1), (:list_1_0, :list_1_1), ...)
      StringBuilder rows = new StringBuilder();
      int count = m_binds.containsKey(e.getKey()) ? elements(m_binds.get(e.getKey())[0]).size() : 0;
      for (int i = 0; i < Math.max(count, 1); i++) {
        rows.append(i > 0 ? ", " : "").append('(');
        for (int c = 0; c < e.getValue().getSubtypes().length; c++) {
          rows.append(c > 0 ? ", " : "").append(count == 0 ? "NULL" : ":" + e.getKey() + "_" + i + "_" + c);
        }
        rows.append(')');
      }
      sql = sql.replaceAll("(?<![:\\w]):" + Pattern.quote(e.getKey()) + "(?![\\w.])", Matcher.quoteReplacement(rows.toString()));
    }
    if (OracleSyntax.applies(sql)) {
      final String oracle = sql;
      sql = m_session.doReturningWork(con -> OracleSyntax.translate(con, oracle));
    }
    SQLQuery q = m_session.createSQLQuery(typeBinds(sql, tr.getTypedBinds()));
    // changes of the session to the tables the statement reads or writes are flushed before it runs
    for (String table : tr.getTables()) {
      q.addSynchronizedQuerySpace(table);
    }
    Sql92Translation.Item single = tr.singleEntity();
    if (single != null) {
      q.addEntity(single.m_aliases[0], single.m_entityName);
    }
    else {
      for (Sql92Translation.Item item : tr.getItems()) {
        if (item.m_entityName != null) {
          q.addEntity(item.m_aliases[0], item.m_entityName);
          continue;
        }
        for (int c = 0; c < item.m_aliases.length; c++) {
          Type t = item.m_partTypes != null ? item.m_partTypes[c] : item.m_aliases.length > 1 && item.m_type instanceof CompositeType ? ((CompositeType) item.m_type).getSubtypes()[c] : item.m_type;
          if (t != null) {
            q.addScalar(item.m_aliases[c], t);
          }
          else {
            q.addScalar(item.m_aliases[c]);
          }
        }
      }
    }
    Set<String> used = new LinkedHashSet<String>(java.util.Arrays.asList(q.getNamedParameters()));
    for (Map.Entry<String, Object[]> e : m_binds.entrySet()) {
      String name = e.getKey();
      Object value = e.getValue()[0];
      CompositeType ct = tr.getExpandedBinds().get(name);
      CompositeType lt = tr.getExpandedLists().get(name);
      if (lt != null) {
        int i = 0;
        for (Object key : elements(value)) {
          for (int c = 0; c < lt.getSubtypes().length; c++) {
            Object v = key != null ? lt.getPropertyValue(key, c, (org.hibernate.engine.spi.SessionImplementor) m_session) : null;
            q.setParameter(name + "_" + i + "_" + c, Sql92Values.convert(Sql92Values.toJdbc(v), lt.getSubtypes()[c].getReturnedClass()), lt.getSubtypes()[c]);
          }
          i++;
        }
      }
      else if (ct != null) {
        for (int c = 0; c < ct.getSubtypes().length; c++) {
          // a part is bound as the class of its column's type (a key type can give its parts in another number class)
          Object v = value != null ? ct.getPropertyValue(value, c, (org.hibernate.engine.spi.SessionImplementor) m_session) : null;
          q.setParameter(name + "_" + c, Sql92Values.convert(Sql92Values.toJdbc(v), ct.getSubtypes()[c].getReturnedClass()), ct.getSubtypes()[c]);
        }
      }
      else if (used.contains(name)) {
        boolean zero = value == null && tr.getNoneAsZeroBinds().contains(name);
        if (value instanceof Collection && tr.getNoneAsZeroBinds().contains(name)) {
          List<Object> list = new ArrayList<Object>((Collection<?>) value);
          java.util.Collections.replaceAll(list, null, Long.valueOf(0));
          value = list;
        }
        Sql92Values.apply(q, name, zero ? Long.valueOf(0) : value, zero ? Long.class : (Class<?>) e.getValue()[1]);
      }
    }
    if (m_maxResults != null) {
      q.setMaxResults(m_maxResults);
    }
    if (m_firstResult != null) {
      q.setFirstResult(m_firstResult);
    }
    if (m_fetchSize != null) {
      q.setFetchSize(m_fetchSize);
    }
    if (m_timeout != null) {
      q.setTimeout(m_timeout);
    }
    if (m_readOnly != null) {
      q.setReadOnly(m_readOnly);
    }
    return q;
  }

  private static List<?> elements(Object value) {
    return value instanceof Collection ? new ArrayList<Object>((Collection<?>) value)
        : value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : java.util.Collections.singletonList(value);
  }

  /**
   * A bind whose place doesn't tell the database its type gets the SQL type of its value, as Oracle takes it from the
   * value: those the translation names (select items, CASE results, function arguments) and one selected as a column
   * (:name AS ...; a null one as text), where the database can't type it (a derived table, a union). So does a text
   * bind that is the whole select list of a (sub-)select.
   */
  private String typeBinds(String sql, Set<String> typed) {
    for (Map.Entry<String, Object[]> e : m_binds.entrySet()) {
      Object value = e.getValue()[0];
      Class<?> c = e.getValue()[1] != null ? (Class<?>) e.getValue()[1] : value != null ? value.getClass() : null;
      if (value instanceof Collection || (value instanceof Object[] && !(value instanceof byte[])) || (value instanceof IDomainKey && !(value instanceof IDomainRootKey))) {
        continue;
      }
      String type = c != null ? Sql92Values.sqlType(c) : "VARCHAR(4000)";
      String cast = Matcher.quoteReplacement("CAST(:" + e.getKey() + " AS " + type + ")");
      String bind = "(?<![:\\w]):" + Pattern.quote(e.getKey());
      if (typed.contains(e.getKey()) && c != null) {
        sql = sql.replaceAll(bind + "(?![\\w.])", cast);
        continue;
      }
      sql = sql.replaceAll(bind + "(?=\\s+AS\\s)", cast);
      if (c == String.class) {
        // the whole select list of a (sub-)select
        sql = sql.replaceAll("(?i)(\\bSELECT\\s+(?:DISTINCT\\s+)?)" + bind + "(?=\\s+FROM\\b)", "$1" + cast);
      }
    }
    return sql;
  }

  private List<Object> list() {
    SQLQuery q = build();
    List<?> raw = q.list();
    List<Object> result = new ArrayList<Object>(raw.size());
    for (Object row : raw) {
      result.add(convertRow(row));
    }
    String[] names = !m_translation.hasEntity() && !m_translation.getItems().isEmpty() ? m_translation.getItemNames() : null;
    for (ResultTransformer t : m_transformers) {
      List<Object> transformed = new ArrayList<Object>(result.size());
      for (Object row : result) {
        transformed.add(t.transformTuple(row instanceof Object[] ? (Object[]) row : new Object[]{row}, names));
      }
      result = new ArrayList<Object>(t.transformList(transformed));
    }
    return result;
  }

  private Object uniqueResult() {
    List<Object> l = list();
    // rows that all hold the same value answer that value
    for (Object row : l) {
      if (!java.util.Objects.deepEquals(row, l.get(0))) {
        throw new org.hibernate.NonUniqueResultException(l.size());
      }
    }
    return l.isEmpty() ? null : l.get(0);
  }

  /**
   * Puts the columns of multi-column keys together and converts to the result type.
   */
  private Object convertRow(Object row) {
    Sql92Translation tr = m_translation;
    Object[] cols = row instanceof Object[] ? (Object[]) row : new Object[]{row};
    for (int i = 0; i < cols.length; i++) {
      // a large text comes back as a string
      cols[i] = cols[i] instanceof java.sql.Clob ? Sql92Values.convert(cols[i], String.class) : cols[i];
    }
    row = row instanceof Object[] ? cols : cols[0];
    if (tr.singleEntity() != null || tr.getItems().isEmpty()) {
      return m_resultType == Object[].class && !(row instanceof Object[]) ? new Object[]{row} : Sql92Values.convert(row, m_resultType);
    }
    List<Object> values = new ArrayList<Object>();
    int c = 0;
    for (Sql92Translation.Item item : tr.getItems()) {
      int k = item.m_aliases.length;
      if (k == 1) {
        values.add(item.m_resultBinds.isEmpty() ? cols[c] : Sql92Values.convert(cols[c], resultClass(item)));
      }
      else if (item.m_partTypes != null) {
        // the value of the row's part (the others are null)
        Object v = null;
        for (int x = 0; x < k; x++) {
          v = v != null ? v : cols[c + x];
        }
        values.add(v);
      }
      else {
        Object[] part = new Object[k];
        System.arraycopy(cols, c, part, 0, k);
        values.add(assemble(item.m_type, part));
      }
      c += k;
    }
    // with a result transformer a row of several values stays whole: the transformer makes the result object
    if (m_resultType == Object[].class || (values.size() > 1 && (!m_transformers.isEmpty() || m_resultType == Object.class))) {
      return values.toArray();
    }
    return Sql92Values.convert(values.get(0), m_resultType);
  }

  /**
   * The class of an item's values that its CASE gives as binds, or that is a bind: that of the binds if they are all
   * uids or all keys of one class, else none (the value stays as read).
   */
  private Class<?> resultClass(Sql92Translation.Item item) {
    Class<?> c = null;
    for (String name : item.m_resultBinds) {
      Object v = m_binds.containsKey(name) ? m_binds.get(name)[0] : null;
      if (!(v instanceof IDomainRootKey) || (c != null && c != v.getClass())) {
        return null;
      }
      c = v.getClass();
    }
    return c;
  }

  static Object assemble(Type type, Object[] part) {
    if (type instanceof CompositeCustomType && ((CompositeCustomType) type).getUserType() instanceof IColumnValuesUserType) {
      return ((IColumnValuesUserType) ((CompositeCustomType) type).getUserType()).fromColumnValues(part);
    }
    return part;
  }

  private ScrollableResults scroll(ScrollMode mode) {
    final ScrollableResults sr = build().scroll(mode);
    return (ScrollableResults) Proxy.newProxyInstance(ScrollableResults.class.getClassLoader(), new Class<?>[]{ScrollableResults.class}, new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
          Object r = method.invoke(sr, args);
          if (method.getName().equals("get") && args == null) {
            Object row = convertRow(r);
            return row instanceof Object[] ? row : new Object[]{row};
          }
          return r;
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    });
  }

  private String toNativeSQL(boolean inlineBinds) {
    Sql92Translation tr = translation();
    String sql = tr.getSql();
    for (Sql92Translation.Item item : tr.getItems()) {
      if (item.m_entityName != null) {
        sql = sql.replace("{" + item.m_aliases[0] + ".*}", item.m_aliases[0] + ".*");
      }
    }
    // the native SQL names its columns col_0_, col_1_, ... as Hibernate's does, also those the query names with AS (its
    // callers read them so): a select around it gives the named ones these names
    boolean named = false;
    for (Sql92Translation.Item item : tr.getItems()) {
      named |= item.m_name != null;
    }
    if (named && !tr.hasEntity()) {
      StringBuilder cols = new StringBuilder();
      for (int i = 0; i < tr.getItems().size(); i++) {
        String[] aliases = tr.getItems().get(i).m_aliases;
        for (int c = 0; c < aliases.length; c++) {
          cols.append(cols.length() > 0 ? ", " : "").append("q.\"").append(aliases[c].toUpperCase(Locale.ROOT)).append("\" AS ").append(aliases.length == 1 ? "col_" + i + "_" : aliases[c]);
        }
      }
      sql = "SELECT " + cols + " FROM (" + sql + ") q";
    }
    if (!inlineBinds) {
      return sql;
    }
    StringBuffer sb = new StringBuffer();
    Matcher m = Pattern.compile("'(?:[^']|'')*'|(?<![:\\w]):([A-Za-z_][A-Za-z0-9_]*(?:\\.[A-Za-z_][A-Za-z0-9_]*)*)").matcher(sql);
    while (m.find()) {
      String name = m.group(1);
      String rep = m.group();
      if (name != null) {
        Object[] b = m_binds.get(name);
        int us = name.lastIndexOf('_');
        if (b == null && us > 0 && m_binds.containsKey(name.substring(0, us)) && tr.getExpandedBinds().containsKey(name.substring(0, us))) {
          Object v = m_binds.get(name.substring(0, us))[0];
          int c = Integer.parseInt(name.substring(us + 1));
          rep = literal(v != null ? tr.getExpandedBinds().get(name.substring(0, us)).getPropertyValue(v, c, (org.hibernate.engine.spi.SessionImplementor) m_session) : null);
        }
        else if (b != null) {
          rep = literal(b[0]);
        }
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  private static String literal(Object v) {
    if (v instanceof Collection) {
      StringBuilder sb = new StringBuilder();
      for (Object o : (Collection<?>) v) {
        sb.append(sb.length() > 0 ? ", " : "").append(literal(o));
      }
      return sb.length() > 0 ? sb.toString() : "NULL";
    }
    v = Sql92Values.toJdbc(v);
    if (v == null) {
      return "NULL";
    }
    if (v instanceof Number) {
      return v.toString();
    }
    if (v instanceof Boolean) {
      return ((Boolean) v) ? "1" : "0";
    }
    if (v instanceof java.util.Date) {
      return "TIMESTAMP '" + new java.sql.Timestamp(((java.util.Date) v).getTime()) + "'";
    }
    return "'" + v.toString().replace("'", "''") + "'";
  }
}
