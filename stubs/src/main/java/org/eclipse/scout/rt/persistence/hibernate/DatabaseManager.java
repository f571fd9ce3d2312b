// Stand-in for the framework's DatabaseManager: builds the Hibernate session factory from the registered entities (key/uid types, schema, views, sequences).
package org.eclipse.scout.rt.persistence.hibernate;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.persistence.Table;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.eclipse.scout.rt.persistence.sql92.Sql92SessionFactory;
import org.hibernate.SessionFactory;
import org.hibernate.annotations.Type;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.service.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.tool.hbm2ddl.SchemaExport;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.htypes.CompositeKeyType;
import com.drasavo.crm.server.core.persistence.htypes.DomainKeyType;
import com.drasavo.crm.server.core.persistence.htypes.DynamicDomainRootKeyType;
import com.drasavo.crm.server.core.persistence.htypes.UidType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * {@link #build} registers the Hibernate types the entities name ("Uid_NNN", "DynamicDomainRootKey")
 * or use (a key class or Uid as property type), adds the entities, creates the schema (the columns of
 * single table subclasses nullable)
 * (hibernate.hbm2ddl.auto "create" unless configured otherwise; only on an empty database, a database of an earlier run
 * keeps its schema and rows) and then replaces the tables of
 * {@link DatabaseView} entities by their views. Views whose SQL the database cannot run are logged
 * and keep their (empty) table. Between schema and views the script sql/sequences.sql (class path)
 * is run: the sequences and functions the SQL calls.
 */
public class DatabaseManager {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DatabaseManager.class);
  /**
   * Sequences and database functions the SQL of the server calls; run after the schema, before the views.
   */
  public static final String SEQUENCES_SCRIPT = "sql/sequences.sql";
  private static volatile DatabaseManager s_current;

  private SessionFactory m_sessionFactory;
  private Sql92SessionFactory m_sql92SessionFactory;
  private final Set<String> m_knownSequences = new HashSet<String>();
  private boolean m_newDatabase;

  /**
   * The database manager built last.
   */
  public static DatabaseManager getCurrent() {
    DatabaseManager m = s_current;
    if (m == null) {
      throw new IllegalStateException("the database manager is not built yet");
    }
    return m;
  }

  public SessionFactory getSessionFactory() {
    return m_sessionFactory;
  }

  public ISql92SessionFactory getSql92SessionFactory() {
    return m_sql92SessionFactory;
  }

  public void build(Configuration cfg, Collection<Class<?>> entities) {
    registerTypes(cfg, entities);
    for (Class<?> c : entities) {
      cfg.addAnnotatedClass(c);
    }
    String ddl = cfg.getProperty("hibernate.hbm2ddl.auto");
    if (ddl == null || "create".equals(ddl)) {
      // the schema is made below: on an empty database without the drops of hbm2ddl
      cfg.getProperties().remove("hibernate.hbm2ddl.auto");
      ddl = "create";
    }
    cfg.buildMappings();
    useEntityPropertyAccessor(cfg);
    nullableSubclassColumns(cfg);
    notNullKeyColumns(cfg);
    joinsOnUnsetKeys(cfg);
    columnDefaults(cfg);
    m_sessionFactory = cfg.buildSessionFactory();
    m_newDatabase = isEmptyDatabase();
    if ("create".equals(ddl) && m_newDatabase) {
      new SchemaExport(((SessionFactoryImplementor) m_sessionFactory).getServiceRegistry(), cfg).execute(false, true, false, true);
    }
    m_sql92SessionFactory = new Sql92SessionFactory(cfg);
    s_current = this;
    if (!"validate".equals(ddl) && !"none".equals(ddl)) {
      runScript(SEQUENCES_SCRIPT);
      if (m_newDatabase) {
        createViews(entities);
      }
    }
  }

  /**
   * True if the database held no table when it was built: its schema was made here (and wants the seed). A database of
   * an earlier run (a file database) keeps its schema, views and rows.
   */
  public boolean isNewDatabase() {
    return m_newDatabase;
  }

  /**
   * Runs a SQL script from the class path, if there: statements end with ';' at the end of a line
   * (not inside a $$ ... $$ block), lines starting with "--" are skipped.
   */
  public void runScript(String resource) {
    java.io.InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
    if (in == null) {
      return;
    }
    List<String> statements = new ArrayList<String>();
    StringBuilder cur = new StringBuilder();
    boolean inBlock = false;
    try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8))) {
      for (String line = r.readLine(); line != null; line = r.readLine()) {
        if (!inBlock && line.trim().startsWith("--")) {
          continue;
        }
        cur.append(line).append('\n');
        int blocks = line.split("\\$\\$", -1).length - 1;
        inBlock ^= blocks % 2 == 1;
        if (!inBlock && line.trim().endsWith(";")) {
          String st = cur.toString().trim();
          statements.add(st.substring(0, st.length() - 1));
          cur.setLength(0);
        }
      }
    }
    catch (java.io.IOException e) {
      throw new IllegalStateException("cannot read " + resource, e);
    }
    if (cur.toString().trim().length() > 0) {
      statements.add(cur.toString().trim());
    }
    for (String st : statements) {
      try {
        executeDdl(st);
      }
      catch (SQLException e) {
        LOG.warn(resource + ": " + e.getMessage());
      }
    }
  }

  /**
   * Property access for all entity properties goes through {@link EntityPropertyAccessor}.
   */
  @SuppressWarnings("unchecked")
  private static void useEntityPropertyAccessor(Configuration cfg) {
    for (java.util.Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      PersistentClass pc = it.next();
      for (java.util.Iterator<Property> pi = pc.getPropertyIterator(); pi.hasNext();) {
        Property p = pi.next();
        if ("property".equals(p.getPropertyAccessorName())) {
          p.setPropertyAccessorName(EntityPropertyAccessor.class.getName());
        }
      }
    }
  }

  /**
   * Defaults for the rows that plain SQL inserts naming only some columns (e.g. a MERGE): a column takes the SQL default
   * its getter's {@link MetaDefaultValue} gives (e.g. sysdate); else such a row is
   * of the one class of its hierarchy that has no subclass (the discriminator defaults to its value),
   * and a NOT NULL uid, key, boolean or long column it leaves out holds 0 (none, false). A column whose SQL
   * type the mapping gives keeps it as given.
   */
  @SuppressWarnings("unchecked")
  private static void columnDefaults(Configuration cfg) {
    Map<PersistentClass, List<PersistentClass>> leaves = new HashMap<PersistentClass, List<PersistentClass>>();
    for (java.util.Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      PersistentClass pc = it.next();
      for (java.util.Iterator<Property> pi = pc.getPropertyIterator(); pi.hasNext();) {
        Property p = pi.next();
        String type = p.getValue() instanceof org.hibernate.mapping.SimpleValue ? ((org.hibernate.mapping.SimpleValue) p.getValue()).getTypeName() : null;
        MetaDefaultValue d = findGetterAnnotation(pc.getMappedClass(), p.getName(), MetaDefaultValue.class);
        for (java.util.Iterator<?> ci = p.getColumnIterator(); ci.hasNext();) {
          Object c = ci.next();
          if (!(c instanceof org.hibernate.mapping.Column) || ((org.hibernate.mapping.Column) c).getSqlType() != null) {
            continue;
          }
          org.hibernate.mapping.Column column = (org.hibernate.mapping.Column) c;
          if (d != null && d.sql().length > 0 && p.getColumnSpan() == 1) {
            column.setDefaultValue(d.sql()[0]);
          }
          else if (type != null && (type.endsWith("_notNull") || (type.matches("boolean|long") && p.getColumnSpan() == 1)) && !column.isNullable()) {
            column.setDefaultValue("0");
          }
        }
      }
      if (pc.getDiscriminator() != null && !pc.hasSubclasses()) {
        List<PersistentClass> l = leaves.get(pc.getRootClass());
        if (l == null) {
          leaves.put(pc.getRootClass(), l = new ArrayList<PersistentClass>());
        }
        l.add(pc);
      }
    }
    for (Map.Entry<PersistentClass, List<PersistentClass>> e : leaves.entrySet()) {
      Object column = e.getKey().getDiscriminator().getColumnIterator().next();
      String v = e.getValue().get(0).getDiscriminatorValue();
      if (e.getValue().size() == 1 && column instanceof org.hibernate.mapping.Column && ((org.hibernate.mapping.Column) column).getSqlType() == null && v != null) {
        ((org.hibernate.mapping.Column) column).setDefaultValue(v.matches("-?\\d+") ? v : "'" + v.replace("'", "''") + "'");
      }
    }
  }

  /**
   * The columns a subclass adds to the table of a single table hierarchy may be null in the schema:
   * the rows of the other classes of the hierarchy (e.g. those of the seed data) have none.
   */
  @SuppressWarnings("unchecked")
  private static void nullableSubclassColumns(Configuration cfg) {
    for (java.util.Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      PersistentClass pc = it.next();
      if (!(pc instanceof org.hibernate.mapping.SingleTableSubclass)) {
        continue;
      }
      for (java.util.Iterator<Property> pi = pc.getPropertyIterator(); pi.hasNext();) {
        for (java.util.Iterator<?> ci = pi.next().getColumnIterator(); ci.hasNext();) {
          Object c = ci.next();
          if (c instanceof org.hibernate.mapping.Column) {
            ((org.hibernate.mapping.Column) c).setNullable(true);
          }
        }
      }
    }
  }

  /**
   * A uid or key column that must not be null holds 0 for "none" (the database's convention): its property may be
   * null in Hibernate's check and gets a copy of its type that writes none as 0 and reads 0 as none (a dynamic root key
   * in two columns: type id and number 0).
   */
  @SuppressWarnings("unchecked")
  private static void notNullKeyColumns(Configuration cfg) {
    Set<String> registered = new HashSet<String>();
    for (java.util.Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      for (java.util.Iterator<Property> pi = it.next().getPropertyIterator(); pi.hasNext();) {
        Property p = pi.next();
        if (!(p.getValue() instanceof org.hibernate.mapping.SimpleValue) || p.getValue().isNullable()) {
          continue;
        }
        org.hibernate.mapping.SimpleValue v = (org.hibernate.mapping.SimpleValue) p.getValue();
        String type = v.getTypeName();
        org.hibernate.type.Type t = type != null ? cfg.getTypeResolver().basic(type) : null;
        Object base = t instanceof org.hibernate.type.CustomType ? ((org.hibernate.type.CustomType) t).getUserType()
            : t instanceof org.hibernate.type.CompositeCustomType ? ((org.hibernate.type.CompositeCustomType) t).getUserType() : null;
        if (!(base instanceof UidType || base instanceof DomainKeyType || base instanceof DynamicDomainRootKeyType)) {
          continue;
        }
        String notNullType = type + "_notNull";
        if (registered.add(notNullType)) {
          try {
            if (base instanceof DynamicDomainRootKeyType) {
              cfg.registerTypeOverride(new DynamicDomainRootKeyType().noneAsZero(), new String[]{notNullType});
            }
            else {
              cfg.registerTypeOverride((base instanceof UidType ? new UidType(type.startsWith("Uid_") ? Long.valueOf(type.substring(4)) : null)
                  : new DomainKeyType(Class.forName(type))).noneAsZero(), new String[]{notNullType});
            }
          }
          catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
          }
        }
        v.setTypeName(notNullType);
        p.setOptional(true);
      }
    }
  }

  /**
   * An association that only joins (it writes none of its columns) over a key that is not set (0, no row) is none when
   * the entity is loaded, as its entity's own key property is: e.g. the case of a lead without case.
   */
  @SuppressWarnings("unchecked")
  private static void joinsOnUnsetKeys(Configuration cfg) {
    for (java.util.Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      for (java.util.Iterator<Property> pi = it.next().getPropertyIterator(); pi.hasNext();) {
        Property p = pi.next();
        if (p.getValue() instanceof org.hibernate.mapping.ManyToOne && !p.isInsertable() && !p.isUpdateable()) {
          ((org.hibernate.mapping.ManyToOne) p.getValue()).setIgnoreNotFound(true);
        }
      }
    }
  }

  /**
   * Registers one Hibernate type per Uid_NNN, the dynamic root key type and a type for each key
   * class used as property type without @Type.
   */
  protected void registerTypes(Configuration cfg, Collection<Class<?>> entities) {
    Set<String> done = new HashSet<String>();
    cfg.registerTypeOverride(new DynamicDomainRootKeyType(), new String[]{"DynamicDomainRootKey"});
    cfg.registerTypeOverride(new UidType(null), new String[]{Uid.class.getName()});
    for (Class<?> entity : entities) {
      for (Class<?> c = entity; c != null && c != Object.class; c = c.getSuperclass()) {
        for (Method m : c.getDeclaredMethods()) {
          Type t = m.getAnnotation(Type.class);
          if (t != null) {
            String name = t.type();
            if (name.startsWith("Uid_") && done.add(name)) {
              cfg.registerTypeOverride(new UidType(Long.valueOf(name.substring(4))), new String[]{name});
            }
            continue;
          }
          Class<?> r = m.getReturnType();
          if (m.getParameterTypes().length > 0 || !done.add(r.getName())) {
            continue;
          }
          if (AbstractCompositeDomainKey.class.isAssignableFrom(r) && !Modifier.isAbstract(r.getModifiers())) {
            cfg.registerTypeOverride(new CompositeKeyType(r.asSubclass(AbstractCompositeDomainKey.class)), new String[]{r.getName()});
          }
          else if (IDomainRootKey.class.isAssignableFrom(r) && r != Uid.class) {
            cfg.registerTypeOverride(new DomainKeyType(r), new String[]{r.getName()});
          }
        }
      }
    }
  }

  /**
   * Creates the views of the entities annotated (class or interface) with {@link DatabaseView},
   * retrying those that depend on views made later.
   */
  protected void createViews(Collection<Class<?>> entities) {
    List<Object[]> pending = new ArrayList<Object[]>();
    for (Class<?> c : entities) {
      DatabaseView v = findAnnotation(c, DatabaseView.class);
      Table t = findAnnotation(c, Table.class);
      if (v != null && t != null) {
        pending.add(new Object[]{t.name(), v});
      }
    }
    // a view made on the table of another view entity is dropped with that table (cascade) and made again
    List<Object[]> created = new ArrayList<Object[]>();
    Set<String> failed = new LinkedHashSet<String>();
    boolean progress = true;
    while (!pending.isEmpty() && progress) {
      progress = false;
      failed.clear();
      for (java.util.Iterator<Object[]> it = pending.iterator(); it.hasNext();) {
        Object[] p = it.next();
        String table = (String) p[0];
        DatabaseView v = (DatabaseView) p[1];
        String cols = v.columns().length > 0 ? " (" + String.join(", ", v.columns()) + ")" : "";
        try {
          List<String> ddl = new ArrayList<String>();
          String select = commonTableExpressionsAsViews(table, xmlAggAsText(v.sqlSelect()), ddl);
          executeDdl(ddl.toArray(new String[0]));
          executeDdl("CREATE OR REPLACE VIEW " + table + "_V" + cols + " AS " + select, "DROP VIEW " + table + "_V");
          executeDdl("DROP TABLE IF EXISTS " + table + " CASCADE", "CREATE OR REPLACE VIEW " + table + cols + " AS " + select);
          it.remove();
          created.add(p);
          progress = true;
        }
        catch (SQLException e) {
          failed.add(table + ": " + e.getMessage());
        }
      }
      for (java.util.Iterator<Object[]> it = created.iterator(); it.hasNext();) {
        Object[] p = it.next();
        if (!viewExists((String) p[0])) {
          it.remove();
          pending.add(p);
        }
      }
    }
    for (String f : failed) {
      LOG.warn("view not created, its table stays empty: " + f);
    }
  }

  /**
   * H2 stores a view whose select starts with WITH (not recursive) in a form it cannot open again: each of its common
   * table expressions becomes a view of its own (TABLE_NAME, its statement added to ddl) and the select returned reads
   * them by that name.
   */
  static String commonTableExpressionsAsViews(String table, String select, List<String> ddl) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\s*WITH\\s+(?!RECURSIVE\\s)").matcher(select);
    if (!m.lookingAt()) {
      return select;
    }
    List<String[]> ctes = new ArrayList<String[]>();
    int i = m.end();
    java.util.regex.Pattern head = java.util.regex.Pattern.compile("(?is)\\s*(\\w+)\\s+AS\\s*\\(");
    while (true) {
      java.util.regex.Matcher h = head.matcher(select).region(i, select.length());
      if (!h.lookingAt()) {
        return select;
      }
      int j = afterClosingParenthesis(select, h.end());
      ctes.add(new String[]{h.group(1), select.substring(h.end(), j - 1)});
      String rest = select.substring(j).trim();
      if (!rest.startsWith(",")) {
        select = rest;
        break;
      }
      i = select.indexOf(',', j) + 1;
    }
    for (int k = 0; k < ctes.size(); k++) {
      String name = ctes.get(k)[0];
      java.util.regex.Pattern ref = java.util.regex.Pattern.compile("(?i)(?<![\\w.$])" + name + "(?![\\w$])");
      String view = table + "_" + name.toUpperCase(Locale.ROOT);
      ddl.add("CREATE OR REPLACE VIEW " + view + " AS " + ctes.get(k)[1]);
      for (int l = k + 1; l < ctes.size(); l++) {
        ctes.get(l)[1] = ref.matcher(ctes.get(l)[1]).replaceAll(view);
      }
      select = ref.matcher(select).replaceAll(view);
    }
    return select;
  }

  /**
   * Oracle's XMLAGG(XMLELEMENT(tag, value)).getclobval() (H2 has no XML functions) as the text it gives: the values of
   * the group, each in its element &lt;tag&gt;value&lt;/tag&gt; (its &amp;, &lt; and &gt; escaped), one after the other.
   */
  static String xmlAggAsText(String select) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)XMLAGG\\s*\\(\\s*XMLELEMENT\\s*\\(\\s*(\\w+)\\s*,").matcher(select);
    StringBuilder text = new StringBuilder();
    int done = 0;
    while (m.find(done)) {
      int j = afterClosingParenthesis(select, m.end());
      java.util.regex.Matcher end = java.util.regex.Pattern.compile("(?i)\\s*\\)\\s*\\.\\s*getclobval\\s*\\(\\s*\\)").matcher(select).region(j, select.length());
      if (!end.lookingAt()) {
        break;
      }
      text.append(select, done, m.start()).append("LISTAGG('<").append(m.group(1)).append(">' || REPLACE(REPLACE(REPLACE(").append(select, m.end(), j - 1)
          .append(", '&', '&amp;'), '<', '&lt;'), '>', '&gt;') || '</")
          .append(m.group(1)).append(">', '')");
      done = end.end();
    }
    return text.append(select.substring(done)).toString();
  }

  /**
   * The index after the parenthesis that closes the one opened before index from (parentheses in quotes not counted).
   */
  private static int afterClosingParenthesis(String s, int from) {
    int depth = 1;
    boolean quoted = false;
    int j = from;
    for (; j < s.length() && depth > 0; j++) {
      char c = s.charAt(j);
      quoted ^= c == '\'';
      depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
    }
    return j;
  }

  private boolean isEmptyDatabase() {
    try {
      ConnectionProvider cp = ((SessionFactoryImplementor) m_sessionFactory).getServiceRegistry().getService(ConnectionProvider.class);
      Connection con = cp.getConnection();
      try {
        java.sql.ResultSet rs = con.getMetaData().getTables(null, con.getSchema(), "%", new String[]{"TABLE", "VIEW"});
        return !rs.next();
      }
      finally {
        cp.closeConnection(con);
      }
    }
    catch (SQLException e) {
      return false;
    }
  }

  private boolean viewExists(String name) {
    try {
      ConnectionProvider cp = ((SessionFactoryImplementor) m_sessionFactory).getServiceRegistry().getService(ConnectionProvider.class);
      Connection con = cp.getConnection();
      try {
        return con.getMetaData().getTables(null, null, name.toUpperCase(Locale.ROOT), new String[]{"VIEW"}).next();
      }
      finally {
        cp.closeConnection(con);
      }
    }
    catch (SQLException e) {
      return false;
    }
  }

  /**
   * The annotation on the getter of the property (is/get), declared by the class, a superclass or an interface.
   */
  private static <A extends java.lang.annotation.Annotation> A findGetterAnnotation(Class<?> c, String property, Class<A> type) {
    String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
    List<Class<?>> todo = new ArrayList<Class<?>>();
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      todo.add(k);
    }
    for (int i = 0; i < todo.size(); i++) {
      for (String name : new String[]{"get" + cap, "is" + cap}) {
        try {
          A a = todo.get(i).getDeclaredMethod(name).getAnnotation(type);
          if (a != null) {
            return a;
          }
        }
        catch (NoSuchMethodException e) {
          // not declared here
        }
      }
      todo.addAll(java.util.Arrays.asList(todo.get(i).getInterfaces()));
    }
    return null;
  }

  private static <A extends java.lang.annotation.Annotation> A findAnnotation(Class<?> c, Class<A> type) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      if (k.isAnnotationPresent(type)) {
        return k.getAnnotation(type);
      }
      for (Class<?> i : k.getInterfaces()) {
        if (i.isAnnotationPresent(type)) {
          return i.getAnnotation(type);
        }
      }
    }
    return null;
  }

  /**
   * Runs the statements in order on a connection of its own (auto commit).
   */
  public void executeDdl(String... statements) throws SQLException {
    ConnectionProvider cp = ((SessionFactoryImplementor) m_sessionFactory).getServiceRegistry().getService(ConnectionProvider.class);
    Connection con = cp.getConnection();
    try {
      con.setAutoCommit(true);
      Statement st = con.createStatement();
      try {
        for (String s : statements) {
          st.execute(s);
        }
      }
      finally {
        st.close();
      }
    }
    finally {
      cp.closeConnection(con);
    }
  }

  /**
   * Creates the sequence unless the database has it already.
   */
  public void ensureSequence(String name, long start, long increment) {
    String key = name.toUpperCase(Locale.ROOT);
    synchronized (m_knownSequences) {
      if (m_knownSequences.contains(key)) {
        return;
      }
      try {
        executeDdl("CREATE SEQUENCE IF NOT EXISTS " + name + " START WITH " + start + " INCREMENT BY " + increment);
      }
      catch (SQLException e) {
        throw new IllegalStateException("cannot create sequence " + name, e);
      }
      m_knownSequences.add(key);
    }
  }
}
