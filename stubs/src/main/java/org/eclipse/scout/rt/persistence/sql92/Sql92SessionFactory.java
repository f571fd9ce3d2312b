// Stand-in for the framework's SQL-92 session factory: translates SQL-92 written over entity and property names into native SQL.
package org.eclipse.scout.rt.persistence.sql92;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

/**
 * Entity names (simple class names) in FROM, JOIN, UPDATE and DELETE FROM become tables; an entity
 * without alias gets its name as alias. Property paths ("prop", "alias.prop", "alias.key.typeId")
 * become columns of the entity that has them, searched from the innermost SELECT outwards. A key
 * property over several columns compared with a bind or another such property is compared column
 * by column (the bind split into name_0, name_1, ...); elsewhere it stands for its column list; a
 * single-column key compared with such a key meets its key0 column. The properties of subclasses in
 * the same table count as the base entity's. A name given with AS stays a name (quoted if the
 * database reserves it). Everything else is passed on as written.
 */
public class Sql92SessionFactory implements ISql92SessionFactory {

  static final class PropMeta {
    final String[] m_columns;
    final Type m_type;
    /** of a key over several columns: the column of its own number (key0, else the last), met by a single-column key */
    int m_keyPart;
    /** a uid or key column: none is 0 there (DatabaseManager), also where it is compared with a bind that is none */
    boolean m_noneAsZero;
    /** a uid or key column that must not be null: none is written as 0 (DatabaseManager) */
    boolean m_notNull;
    /** of a derived table's column the parts of a union select as properties of different classes: their types by part */
    Type[] m_partTypes;

    PropMeta(String[] columns, Type type) {
      m_columns = columns;
      m_type = type;
    }
  }

  static final class EntityMeta {
    String m_name;
    String m_entityName;
    Class<?> m_class;
    String m_table;
    String m_keyProperty;
    final Map<String, PropMeta> m_props = new HashMap<String, PropMeta>();
    final Map<String, Assoc> m_assocs = new HashMap<String, Assoc>();
    /** the subclasses stored in the same table (single table inheritance): their properties are columns of this table too */
    final List<EntityMeta> m_sameTableSubclasses = new ArrayList<EntityMeta>();

    PropMeta prop(String name) {
      PropMeta p = m_props.get(name);
      for (int i = 0; p == null && i < m_sameTableSubclasses.size(); i++) {
        p = m_sameTableSubclasses.get(i).m_props.get(name);
      }
      return p;
    }
  }

  private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
      "SELECT", "FROM", "WHERE", "JOIN", "INNER", "LEFT", "RIGHT", "FULL", "OUTER", "CROSS", "ON", "GROUP", "ORDER", "BY", "HAVING",
      "UNION", "EXCEPT", "MINUS", "INTERSECT", "ALL", "DISTINCT", "SET", "CONNECT", "START", "AND", "OR", "NOT", "FETCH", "OFFSET",
      "LIMIT", "FOR", "USING", "NATURAL", "WITH", "INTO", "VALUES", "AS", "UPDATE", "DELETE", "INSERT", "IN", "EXISTS", "IS", "NULL",
      "LIKE", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE", "END", "ASC", "DESC", "NULLS", "FIRST", "LAST", "PRIOR"));
  /**
   * Words the database reserves that Oracle does not: a column alias spelled so is quoted.
   */
  private static final Set<String> RESERVED_ALIASES = new HashSet<String>(Arrays.asList(
      "YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "KEY", "VALUE", "ROW", "ROWS", "RANGE", "GROUPS", "TOP", "LIMIT", "IF",
      "INTERVAL", "DEFAULT", "USER", "WINDOW", "OVER", "PARTITION", "QUALIFY", "REGEXP", "ILIKE", "ARRAY", "UNKNOWN"));
  private static final Set<String> SET_OPERATORS = new HashSet<String>(Arrays.asList("UNION", "EXCEPT", "MINUS", "INTERSECT", "ALL"));
  private static final Set<String> CLAUSE_END = new HashSet<String>(Arrays.asList(
      "WHERE", "GROUP", "ORDER", "HAVING", "UNION", "EXCEPT", "MINUS", "INTERSECT", "SET", "ON", "CONNECT", "START", "FETCH"));
  private static final Pattern TOKEN = Pattern.compile(
      "'(?:[^']|'')*'|\"[^\"]*\"|--[^\\n]*|/\\*.*?\\*/|(?<!:):[A-Za-z_][A-Za-z0-9_]*(?:\\.[A-Za-z_][A-Za-z0-9_]*)*|[A-Za-z_$#][A-Za-z0-9_$#]*(?:\\.(?:[A-Za-z_$#][A-Za-z0-9_$#]*|\\*))*"
          + "|\\d+(?:\\.\\d+)?|\\s+|<>|!=|<=|>=|\\|\\||.", Pattern.DOTALL);

  private final Map<String, EntityMeta> m_entities = new HashMap<String, EntityMeta>();
  private final Map<Class<?>, String[]> m_rowLevelConstraints = new ConcurrentHashMap<Class<?>, String[]>();

  @SuppressWarnings("unchecked")
  public Sql92SessionFactory(Configuration cfg) {
    for (Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      PersistentClass pc = it.next();
      EntityMeta em = new EntityMeta();
      em.m_class = pc.getMappedClass();
      em.m_entityName = pc.getEntityName();
      em.m_name = em.m_class != null ? em.m_class.getSimpleName() : pc.getJpaEntityName();
      em.m_table = pc.getTable().getName();
      if (pc.getIdentifierProperty() != null) {
        em.m_keyProperty = pc.getIdentifierProperty().getName();
        addProperty(em, pc.getIdentifierProperty());
      }
      for (Iterator<Property> pi = pc.getPropertyClosureIterator(); pi.hasNext();) {
        addProperty(em, pi.next());
      }
      m_entities.put(em.m_name.toUpperCase(Locale.ROOT), em);
      m_entities.put(em.m_entityName.toUpperCase(Locale.ROOT), em);
    }
    // a name resolves to the entity the server domains register for it (a project's extension of a platform entity)
    for (Class<?> c : com.drasavo.crm.server.core.domain.ServerDomainRegistry.getAllJPAEntities()) {
      EntityMeta em = m_entities.get(c.getName().toUpperCase(Locale.ROOT));
      for (Class<?> type : em != null ? com.drasavo.crm.server.core.domain.ServerDomainRegistry.getJPAEntityRegistration(c).getRegistrationTypes() : java.util.Collections.<Class<?>> emptyList()) {
        EntityMeta named = m_entities.get(type.getSimpleName().toUpperCase(Locale.ROOT));
        if (type.isAssignableFrom(c) && (named == null || named.m_class == null || named.m_class.isAssignableFrom(c))) {
          m_entities.put(type.getSimpleName().toUpperCase(Locale.ROOT), em);
        }
      }
    }
    // the one-row table of selects of constants
    EntityMeta dual = new EntityMeta();
    dual.m_name = "BsiDual";
    dual.m_entityName = "BsiDual";
    dual.m_table = "DUAL";
    m_entities.put("BSIDUAL", dual);
    for (Iterator<PersistentClass> it = cfg.getClassMappings(); it.hasNext();) {
      PersistentClass pc = it.next();
      EntityMeta em = m_entities.get(pc.getEntityName().toUpperCase(Locale.ROOT));
      for (Iterator<Property> pi = pc.getPropertyClosureIterator(); pi.hasNext();) {
        addAssociation(cfg, pc, em, pi.next());
      }
      for (PersistentClass sup = pc.getSuperclass(); sup != null && sup.getTable() == pc.getTable(); sup = sup.getSuperclass()) {
        m_entities.get(sup.getEntityName().toUpperCase(Locale.ROOT)).m_sameTableSubclasses.add(em);
      }
    }
  }

  /**
   * An association property (many-to-one, or one-to-many collection): the entity it leads to and
   * the column pairs that join the two tables.
   */
  static final class Assoc {
    EntityMeta m_target;
    String[] m_ownerColumns;
    String[] m_targetColumns;
    /** the further condition of a collection (its @Where), its columns prefixed by Template.TEMPLATE; null if none */
    String m_where;
  }

  private void addAssociation(Configuration cfg, PersistentClass pc, EntityMeta em, Property p) {
    try {
      org.hibernate.mapping.Value v = p.getValue();
      Assoc a = new Assoc();
      PersistentClass target;
      if (v instanceof org.hibernate.mapping.ManyToOne) {
        org.hibernate.mapping.ManyToOne m = (org.hibernate.mapping.ManyToOne) v;
        target = cfg.getClassMapping(m.getReferencedEntityName());
        if (target == null) {
          return;
        }
        a.m_ownerColumns = columns(m.getColumnIterator());
        a.m_targetColumns = m.getReferencedPropertyName() != null ? columns(target.getReferencedProperty(m.getReferencedPropertyName()).getColumnIterator()) : columns(target.getIdentifier().getColumnIterator());
      }
      else if (v instanceof org.hibernate.mapping.Collection && ((org.hibernate.mapping.Collection) v).getElement() instanceof org.hibernate.mapping.OneToMany) {
        org.hibernate.mapping.Collection c = (org.hibernate.mapping.Collection) v;
        target = cfg.getClassMapping(((org.hibernate.mapping.OneToMany) c.getElement()).getReferencedEntityName());
        if (target == null) {
          return;
        }
        a.m_targetColumns = columns(c.getKey().getColumnIterator());
        a.m_ownerColumns = c.getReferencedPropertyName() != null ? columns(pc.getReferencedProperty(c.getReferencedPropertyName()).getColumnIterator()) : columns(pc.getIdentifier().getColumnIterator());
        if (c.getWhere() != null) {
          a.m_where = org.hibernate.sql.Template.renderWhereStringTemplate(c.getWhere(), org.hibernate.sql.Template.TEMPLATE, org.hibernate.dialect.Dialect.getDialect(cfg.getProperties()));
        }
      }
      else {
        return;
      }
      a.m_target = m_entities.get(target.getEntityName().toUpperCase(Locale.ROOT));
      if (a.m_target != null && a.m_ownerColumns.length == a.m_targetColumns.length && a.m_ownerColumns.length > 0) {
        em.m_assocs.put(p.getName(), a);
      }
    }
    catch (RuntimeException e) {
      // an association Hibernate cannot describe here is not joinable implicitly
    }
  }

  private static String[] columns(Iterator<?> it) {
    List<String> l = new ArrayList<String>();
    while (it.hasNext()) {
      Object o = it.next();
      if (o instanceof Column) {
        l.add(((Column) o).getName().trim());
      }
    }
    return l.toArray(new String[l.size()]);
  }

  private static final Pattern IMPLICIT_JOIN = Pattern.compile("\\bJOIN\\s+([A-Za-z_][A-Za-z0-9_]*)\\.([A-Za-z_][A-Za-z0-9_]*)\\s+(?:AS\\s+)?([A-Za-z_][A-Za-z0-9_]*)(\\s+ON\\b)?", Pattern.CASE_INSENSITIVE);
  // the alias is looked ahead (not consumed): an entity name right after another word is found as well
  private static final Pattern ENTITY_ALIAS = Pattern.compile("\\b([A-Za-z_][A-Za-z0-9_]*)(?=\\s+(?:AS\\s+)?([A-Za-z_][A-Za-z0-9_]*)\\b)", Pattern.CASE_INSENSITIVE);

  /**
   * Replaces "JOIN a.assoc AS x" (an association property of the entity with alias a) by the join
   * of the entity it leads to: "JOIN Target AS x ON x.COL = a.COL" (and the collection's @Where on x); further ON
   * conditions are added with AND.
   */
  String expandImplicitJoins(String sql92) {
    Matcher jm = IMPLICIT_JOIN.matcher(sql92);
    if (!jm.find()) {
      return sql92;
    }
    Map<String, EntityMeta> aliases = new HashMap<String, EntityMeta>();
    Matcher am = ENTITY_ALIAS.matcher(sql92);
    while (am.find()) {
      EntityMeta em = m_entities.get(am.group(1).toUpperCase(Locale.ROOT));
      if (em != null && !KEYWORDS.contains(am.group(2).toUpperCase(Locale.ROOT))) {
        aliases.put(am.group(2).toUpperCase(Locale.ROOT), em);
      }
      if (em != null) {
        aliases.put(am.group(1).toUpperCase(Locale.ROOT), em);
      }
    }
    StringBuffer sb = new StringBuffer();
    jm.reset();
    boolean changed = false;
    while (jm.find()) {
      EntityMeta owner = aliases.get(jm.group(1).toUpperCase(Locale.ROOT));
      Assoc a = owner != null ? owner.m_assocs.get(jm.group(2)) : null;
      a = a == null && owner != null ? keyPath(owner, jm.group(2)) : a;
      if (a == null) {
        continue;
      }
      // an entity added by an earlier implicit join can own a later one
      aliases.put(jm.group(3).toUpperCase(Locale.ROOT), a.m_target);
      StringBuilder on = new StringBuilder();
      for (int c = 0; c < a.m_ownerColumns.length; c++) {
        on.append(c > 0 ? " AND " : "").append(jm.group(3)).append('.').append(a.m_targetColumns[c]).append(" = ").append(jm.group(1)).append('.').append(a.m_ownerColumns[c]);
      }
      if (a.m_where != null) {
        on.append(" AND (").append(a.m_where.replace(org.hibernate.sql.Template.TEMPLATE, jm.group(3))).append(')');
      }
      jm.appendReplacement(sb, Matcher.quoteReplacement("JOIN " + a.m_target.m_name + " AS " + jm.group(3) + " ON " + on + (jm.group(4) != null ? " AND" : "")));
      changed = true;
    }
    jm.appendTail(sb);
    return changed ? sb.toString() : sql92;
  }

  /**
   * A to-one path "joinXyz" that no association maps: the entity whose key is the owner's key property "xyzKey" (same
   * key class), joined over that property's columns.
   */
  private Assoc keyPath(EntityMeta owner, String path) {
    PropMeta key = path.startsWith("join") && path.length() > 4 ? owner.prop(Character.toLowerCase(path.charAt(4)) + path.substring(5) + "Key") : null;
    for (EntityMeta t : key != null && key.m_type != null ? m_entities.values() : java.util.Collections.<EntityMeta> emptyList()) {
      PropMeta id = t.m_keyProperty != null ? t.m_props.get(t.m_keyProperty) : null;
      if (id != null && id.m_type != null && id.m_type.getReturnedClass() == key.m_type.getReturnedClass() && id.m_columns.length == key.m_columns.length) {
        Assoc a = new Assoc();
        a.m_target = t;
        a.m_ownerColumns = key.m_columns;
        a.m_targetColumns = id.m_columns;
        return a;
      }
    }
    return null;
  }

  private void addProperty(EntityMeta em, Property p) {
    List<String> cols = new ArrayList<String>();
    for (Iterator<?> ci = p.getColumnIterator(); ci.hasNext();) {
      Object s = ci.next();
      if (s instanceof Column) {
        cols.add(((Column) s).getName().trim());
      }
    }
    if (cols.isEmpty()) {
      return;
    }
    Type t = p.getType();
    PropMeta meta = new PropMeta(cols.toArray(new String[0]), t);
    meta.m_noneAsZero = t instanceof org.hibernate.type.CustomType
        && ((org.hibernate.type.CustomType) t).getUserType() instanceof com.drasavo.crm.server.core.persistence.htypes.AbstractSingleColumnType;
    meta.m_notNull = p.getValue() instanceof org.hibernate.mapping.SimpleValue && String.valueOf(((org.hibernate.mapping.SimpleValue) p.getValue()).getTypeName()).endsWith("_notNull");
    em.m_props.put(p.getName(), meta);
    if (cols.size() > 1) {
      String[] names = columnPropertyNames(em.m_class, p.getName());
      if (names == null && t instanceof CompositeType) {
        names = ((CompositeType) t).getPropertyNames();
      }
      int key0 = names != null ? Arrays.asList(names).indexOf("key0") : -1;
      meta.m_keyPart = key0 >= 0 && key0 < cols.size() ? key0 : cols.size() - 1;
      Type[] subtypes = t instanceof CompositeType ? ((CompositeType) t).getSubtypes() : null;
      for (int i = 0; names != null && i < names.length && i < cols.size(); i++) {
        em.m_props.put(p.getName() + "." + names[i], new PropMeta(new String[]{cols.get(i)}, subtypes != null && i < subtypes.length ? subtypes[i] : null));
      }
    }
  }

  private static String[] columnPropertyNames(Class<?> c, String property) {
    String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      for (Method m : k.getDeclaredMethods()) {
        if (m.getName().equals("get" + cap) && m.getParameterTypes().length == 0 && m.isAnnotationPresent(ColumnPropertyNames.class)) {
          return m.getAnnotation(ColumnPropertyNames.class).value();
        }
      }
    }
    return null;
  }

  @Override
  public void registerRowLevelConstraint(Class<?> entityClass, String selectConstraint, String updateConstraint, String deleteConstraint) {
    m_rowLevelConstraints.put(entityClass, new String[]{selectConstraint, updateConstraint, deleteConstraint});
  }

  /**
   * The table an entity (simple class name) is mapped to, null if unknown.
   */
  public String getTableName(String entityName) {
    EntityMeta em = m_entities.get(entityName.toUpperCase(Locale.ROOT));
    return em != null ? em.m_table : null;
  }

  public String getEntityName(Class<?> entityClass) {
    EntityMeta em = m_entities.get(entityClass.getName().toUpperCase(Locale.ROOT));
    return em != null ? em.m_entityName : null;
  }

  private static final class Ref {
    EntityMeta m_entity;
    String m_alias;
    boolean m_autoAlias;
  }

  private static final class Block {
    int m_depth;
    Block m_parent;
    String m_kind;
    int m_start;
    final List<Ref> m_refs = new ArrayList<Ref>();
    /** the entity joined by the current JOIN (from its ON to the next join or clause), else null */
    Ref m_on;
    int m_refsBeforeJoin;
    /** whether it selects from a derived table, whose columns its unqualified names can be */
    boolean m_fromDerivedTable;
    /** the parenthesis it starts in (the same for the parts of a union), -1 if none; whether that is a derived table */
    int m_open = -1;
    boolean m_derivedTable;
  }

  private static final Pattern FULL_JOIN = Pattern.compile("\\bFULL\\s+(?:OUTER\\s+)?JOIN\\b", Pattern.CASE_INSENSITIVE);
  private static final Set<String> JOIN_OR_CLAUSE = new HashSet<String>(Arrays.asList(
      ",", "JOIN", "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "NATURAL", "WHERE", "GROUP", "HAVING", "ORDER", "CONNECT", "START", "FETCH"));

  @Override
  public Sql92Translation translate(String sql92, boolean rowLevelConstraints) {
    return translate(sql92, rowLevelConstraints, java.util.Collections.<String> emptySet());
  }

  /**
   * Like translate(sql92, rowLevelConstraints), but no row level constraint for an entity under one
   * of the aliases.
   */
  public Sql92Translation translate(String sql92, boolean rowLevelConstraints, Set<String> aliasesWithoutConstraint) {
    sql92 = expandImplicitJoins(sql92);
    if (rowLevelConstraints) {
      sql92 = addRowLevelConstraints(sql92, aliasesWithoutConstraint);
    }
    sql92 = emulateFullJoins(sql92);
    sql92 = textNvl(sql92);
    // SYSDATE, which the database does not know in a join's ON condition, as the value it stands for
    sql92 = SYSDATE.matcher(sql92).replaceAll("LOCALTIMESTAMP(0)");
    List<String> toks = new ArrayList<String>();
    Matcher m = TOKEN.matcher(sql92);
    while (m.find()) {
      // a number with Oracle's suffix of a binary double or float (365d) is that number
      if (m.group().matches("[dDfF]") && !toks.isEmpty() && Character.isDigit(toks.get(toks.size() - 1).charAt(0))) {
        continue;
      }
      toks.add(m.group());
    }
    int n = toks.size();
    Block[] blockOf = new Block[n];
    Ref[] onRef = new Ref[n];
    Map<Integer, Ref> refAt = new HashMap<Integer, Ref>();
    Set<Integer> aliasDecl = new HashSet<Integer>();
    List<Block> topBlocks = new ArrayList<Block>();
    List<Block> blocks = new ArrayList<Block>();
    Set<Integer> derivedOpen = new HashSet<Integer>();
    // pass 1: blocks (SELECT/UPDATE/DELETE) and the entities each one names
    List<Block> stack = new ArrayList<Block>();
    int depth = 0;
    boolean expectTable = false;
    boolean inFrom = false;
    String prevSig = null;
    for (int i = 0; i < n; i++) {
      String t = toks.get(i);
      String u = t.toUpperCase(Locale.ROOT);
      Block cur = stack.isEmpty() ? null : stack.get(stack.size() - 1);
      if (t.equals("(")) {
        depth++;
      }
      else if (t.equals(")")) {
        while (cur != null && cur.m_depth >= depth) {
          stack.remove(stack.size() - 1);
          cur = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
        depth--;
      }
      else if (u.equals("SELECT") || u.equals("UPDATE") || u.equals("DELETE") || u.equals("INSERT")) {
        Block sibling = null;
        if (cur != null && cur.m_depth == depth && prevSig != null && SET_OPERATORS.contains(prevSig)) {
          sibling = stack.remove(stack.size() - 1);
          cur = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
        Block b = new Block();
        b.m_depth = depth;
        b.m_parent = cur;
        b.m_kind = u;
        b.m_start = i;
        int o = prevSig(toks, i - 1);
        b.m_open = sibling != null ? sibling.m_open : o >= 0 && toks.get(o).equals("(") ? o : -1;
        b.m_derivedTable = derivedOpen.contains(b.m_open);
        blocks.add(b);
        stack.add(b);
        if (depth == 0 && (cur == null || cur.m_depth > 0 || !"INSERT".equals(cur.m_kind))) {
          topBlocks.add(b);
        }
        expectTable = u.equals("UPDATE");
        inFrom = false;
        blockOf[i] = b;
        prevSig = u;
        continue;
      }
      blockOf[i] = cur;
      if (isSpace(t)) {
        continue;
      }
      if (cur != null && depth == cur.m_depth && (u.equals("ON") || u.equals(",") || CLAUSE_END.contains(u) || KEYWORDS.contains(u) && JOIN_OR_CLAUSE.contains(u))) {
        cur.m_on = u.equals("ON") && cur.m_refs.size() > cur.m_refsBeforeJoin ? cur.m_refs.get(cur.m_refs.size() - 1) : null;
        cur.m_refsBeforeJoin = u.equals("JOIN") ? cur.m_refs.size() : cur.m_refsBeforeJoin;
      }
      onRef[i] = cur != null ? cur.m_on : null;
      if (u.equals("FROM") || u.equals("JOIN") || u.equals("INTO")) {
        expectTable = true;
        inFrom = u.equals("FROM");
      }
      else if (CLAUSE_END.contains(u) && cur != null && depth == cur.m_depth) {
        inFrom = false;
        expectTable = false;
      }
      else if (t.equals(",") && inFrom && cur != null && depth == cur.m_depth) {
        expectTable = true;
      }
      else if (expectTable && isIdent(t)) {
        expectTable = false;
        EntityMeta em = m_entities.get(u);
        if (em != null && cur != null) {
          Ref r = new Ref();
          r.m_entity = em;
          int j = nextSig(toks, i + 1);
          boolean explicitAs = j < n && toks.get(j).equalsIgnoreCase("AS");
          if (explicitAs) {
            j = nextSig(toks, j + 1);
          }
          // a name given with AS is the alias even where it is a keyword (e.g. "as")
          if (j < n && isIdent(toks.get(j)) && (explicitAs || !KEYWORDS.contains(toks.get(j).toUpperCase(Locale.ROOT)))) {
            r.m_alias = toks.get(j);
            aliasDecl.add(j);
          }
          else {
            // as written: the name can stand for an entity registered under it
            r.m_alias = t;
            r.m_autoAlias = true;
          }
          cur.m_refs.add(r);
          refAt.put(i, r);
        }
      }
      else if (expectTable && t.equals("(")) {
        expectTable = false;
        derivedOpen.add(i);
        if (cur != null) {
          cur.m_fromDerivedTable = true;
        }
      }
      prevSig = u;
    }
    // pass 2: rewrite
    Pass2 p2 = new Pass2();
    p2.m_toks = toks;
    p2.m_blockOf = blockOf;
    p2.m_onRef = onRef;
    p2.m_refAt = refAt;
    p2.m_aliasDecl = aliasDecl;
    p2.m_sql = sql92;
    p2.m_first = topBlocks.isEmpty() ? null : topBlocks.get(0);
    p2.m_singleTop = topBlocks.size() == 1;
    for (Block b : topBlocks) {
      if ("SELECT".equals(b.m_kind)) {
        markSelectItems(toks, b, p2.m_itemEnd, p2.m_itemNo);
      }
    }
    // a property selected with AS in a derived table is read as that property (a uid or key that is none: not set); a
    // key over several columns gives its columns alias_0, alias_1, ...
    Map<String, List<Integer>> items = new HashMap<String, List<Integer>>();
    for (int i = 0; i < n; i++) {
      int as = nextSig(toks, i + 1);
      int a = as < n && toks.get(as).equalsIgnoreCase("AS") ? nextSig(toks, as + 1) : n;
      Resolved r = a < n && isIdent(toks.get(i)) && isIdent(toks.get(a)) && !KEYWORDS.contains(toks.get(i).toUpperCase(Locale.ROOT)) ? resolve(toks.get(i), blockOf[i]) : null;
      if (r != null) {
        p2.m_derived.put(toks.get(a).toUpperCase(Locale.ROOT), r.m_prop);
        int before = prevSig(toks, i - 1), after = nextSig(toks, a + 1);
        if (blockOf[i].m_derivedTable && r.m_prop.m_columns.length == 1 && before >= 0 && toks.get(before).matches("(?i),|SELECT|DISTINCT|ALL") && after < n && toks.get(after).matches("(?i),|FROM")) {
          items.computeIfAbsent(toks.get(a).toUpperCase(Locale.ROOT), k -> new ArrayList<Integer>()).add(i);
        }
      }
    }
    // where each part of a union in a derived table selects a property of another class under the name, a row is read
    // as the property of its part: the part gives its number as name_part
    for (Map.Entry<String, List<Integer>> e : items.entrySet()) {
      Type[] types = new Type[e.getValue().size()];
      Set<Class<?>> classes = new HashSet<Class<?>>();
      Map<Integer, Integer> parts = new HashMap<Integer, Integer>();
      for (int k = 0; k < types.length; k++) {
        int i = e.getValue().get(k);
        types[k] = resolve(toks.get(i), blockOf[i]).m_prop.m_type;
        classes.add(types[k] != null ? types[k].getReturnedClass() : null);
        parts.merge(blockOf[i].m_open, 1, Integer::sum);
      }
      for (Block x : blocks) {
        parts.computeIfPresent(x.m_open, (o, c) -> c - 1);
      }
      if (classes.size() > 1 && parts.values().stream().allMatch(c -> c == 0)) {
        p2.m_partTypes.put(e.getKey(), types);
        for (int k = 0; k < types.length; k++) {
          p2.m_partOf.put(e.getValue().get(k), k);
        }
      }
    }
    // NVL or COALESCE of a text property and a number: the number as text, so the result stays a text (see textNvl)
    for (int i = 0; i < n; i++) {
      int o = nextSig(toks, i + 1), a = nextSig(toks, o + 1), c = nextSig(toks, a + 1), v = nextSig(toks, c + 1), e = nextSig(toks, v + 1);
      if (e < n && toks.get(i).matches("(?i)NVL|COALESCE") && toks.get(o).equals("(") && toks.get(c).equals(",") && toks.get(v).matches("\\d+(\\.\\d+)?") && toks.get(e).equals(")")) {
        Resolved r = resolve(toks.get(a), blockOf[a]);
        if (r != null && r.m_prop.m_type != null && r.m_prop.m_type.getReturnedClass() == String.class) {
          toks.set(v, "'" + toks.get(v) + "'");
        }
      }
      // a whole number divided by a number divides as Oracle's numbers do (1/24/60/60 days is a second, not 0)
      if (a < n && toks.get(i).matches("\\d+") && toks.get(o).equals("/") && toks.get(a).matches("\\d+(\\.\\d+)?")) {
        toks.set(i, toks.get(i) + ".0");
      }
    }
    insertedKeyBinds(toks, refAt, p2.m_insertedKeys, p2.m_tr.m_noneAsZeroBinds);
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < n;) {
      i = p2.render(i, out);
    }
    p2.m_tr.m_sql = out.toString();
    for (Ref r : refAt.values()) {
      p2.m_tr.m_tables.add(r.m_entity.m_table);
    }
    return p2.m_tr;
  }

  /**
   * INSERT INTO e (p, ...) SELECT :bind, ...: a bind selected for a key property over several columns (by position),
   * token index to property; one selected for a uid or key column that must not be null writes none as 0.
   */
  private static void insertedKeyBinds(List<String> toks, Map<Integer, Ref> refAt, Map<Integer, PropMeta> found, Set<String> noneAsZero) {
    int i = nextSig(toks, 0);
    if (i >= toks.size() || !toks.get(i).equalsIgnoreCase("INSERT")) {
      return;
    }
    int e = nextSig(toks, nextSig(toks, i + 1) + 1);
    Ref r = refAt.get(e);
    int open = r != null ? nextSig(toks, e + 1) : toks.size();
    List<PropMeta> cols = new ArrayList<PropMeta>();
    int k = open + 1;
    for (; open < toks.size() && toks.get(open).equals("(") && k < toks.size() && !toks.get(k).equals(")"); k++) {
      if (isIdent(toks.get(k))) {
        cols.add(r.m_entity.prop(toks.get(k)));
      }
    }
    int sel = nextSig(toks, k + 1);
    if (cols.isEmpty() || sel >= toks.size() || !toks.get(sel).equalsIgnoreCase("SELECT")) {
      return;
    }
    int depth = 0;
    int item = 0;
    int start = nextSig(toks, sel + 1);
    for (int j = start; j < toks.size() && item < cols.size(); j++) {
      String t = toks.get(j);
      depth += t.equals("(") ? 1 : t.equals(")") ? -1 : 0;
      if (depth == 0 && (t.equals(",") || t.equalsIgnoreCase("FROM"))) {
        PropMeta p = cols.get(item++);
        if (toks.get(start).startsWith(":") && trimEnd(toks, start, j) == start + 1 && p != null && p.m_columns.length > 1 && p.m_type instanceof CompositeType) {
          found.put(start, p);
        }
        else if (toks.get(start).startsWith(":") && trimEnd(toks, start, j) == start + 1 && p != null && p.m_notNull) {
          noneAsZero.add(toks.get(start).substring(1));
        }
        if (t.equalsIgnoreCase("FROM")) {
          return;
        }
        start = nextSig(toks, j + 1);
      }
    }
  }

  private final class Pass2 {
    List<String> m_toks;
    Block[] m_blockOf;
    Ref[] m_onRef;
    Map<Integer, Ref> m_refAt;
    Set<Integer> m_aliasDecl;
    String m_sql;
    Block m_first;
    final Map<Integer, Integer> m_itemEnd = new HashMap<Integer, Integer>();
    final Map<Integer, Integer> m_itemNo = new HashMap<Integer, Integer>();
    final Sql92Translation m_tr = new Sql92Translation();
    boolean m_inSet;
    boolean m_inItem;
    /** no set operation (UNION, ...): the items need not fit those of another part */
    boolean m_singleTop;
    /** binds an INSERT selects for a key property over several columns, by token index */
    final Map<Integer, PropMeta> m_insertedKeys = new HashMap<Integer, PropMeta>();
    /** properties a derived table selects, by the name it gives them */
    final Map<String, PropMeta> m_derived = new HashMap<String, PropMeta>();
    /** names the parts of a union in a derived table select properties of different classes as: their types by part */
    final Map<String, Type[]> m_partTypes = new HashMap<String, Type[]>();
    /** the properties selected so, by token index: the number of their part */
    final Map<Integer, Integer> m_partOf = new HashMap<Integer, Integer>();

    /**
     * A property, else the column "x.name" of a derived table that selects a property as name ("name" in a select from
     * a derived table).
     */
    private Resolved resolveOrDerived(String t, Block b, Ref on) {
      Resolved r = resolve(t, b, on);
      int dot = t.indexOf('.');
      PropMeta d = r == null && (dot > 0 || b != null && b.m_fromDerivedTable) ? m_derived.get(t.substring(dot + 1).toUpperCase(Locale.ROOT)) : null;
      if (d == null) {
        return r;
      }
      String[] cols = new String[d.m_columns.length];
      for (int c = 0; c < cols.length; c++) {
        cols[c] = cols.length > 1 ? t.substring(dot + 1) + "_" + c : label(t.substring(dot + 1));
      }
      Ref ref = new Ref();
      ref.m_alias = dot > 0 ? t.substring(0, dot) : null;
      PropMeta p = new PropMeta(cols, d.m_type);
      p.m_keyPart = d.m_keyPart;
      p.m_partTypes = m_partTypes.get(t.substring(dot + 1).toUpperCase(Locale.ROOT));
      return resolved(ref, p);
    }

    /**
     * Renders the token at i (with what belongs to it) and returns the index of the next token.
     */
    int render(int i, StringBuilder out) {
      List<String> toks = m_toks;
      int n = toks.size();
      String t = toks.get(i);
      String u = t.toUpperCase(Locale.ROOT);
      Block b = m_blockOf[i];
      if (u.equals("SET") && b != null && "UPDATE".equals(b.m_kind)) {
        m_inSet = true;
      }
      else if (u.equals("WHERE")) {
        m_inSet = false;
      }
      if (m_itemEnd.containsKey(i) && !m_inItem) {
        int end = m_itemEnd.get(i);
        out.append(renderItem(i, end, m_itemNo.get(i), b == m_first ? m_tr : null));
        return end;
      }
      Ref r = m_refAt.get(i);
      if (r != null) {
        out.append(r.m_entity.m_table);
        if (r.m_autoAlias && b != null && ("UPDATE".equals(b.m_kind) || "DELETE".equals(b.m_kind) || "INSERT".equals(b.m_kind))) {
          r.m_alias = null;
        }
        else if (r.m_autoAlias) {
          out.append(' ').append(r.m_alias);
        }
        return i + 1;
      }
      int before = prevSig(toks, i - 1);
      if (isIdent(t) && t.indexOf('.') < 0 && !m_aliasDecl.contains(i) && before >= 0 && toks.get(before).equalsIgnoreCase("AS") && !m_aliasDecl.contains(before)) {
        // a name given with AS (a column or a derived table) stays a name
        out.append(label(t));
        return i + 1;
      }
      if (m_aliasDecl.contains(i)) {
        out.append(label(t));
        return i + 1;
      }
      if (!isIdent(t) || KEYWORDS.contains(u)) {
        PropMeta key = m_insertedKeys.get(i);
        if (key != null) {
          // one bind per column (Sql92Query)
          m_tr.m_expandedBinds.put(t.substring(1), (CompositeType) key.m_type);
          for (int c = 0; c < key.m_columns.length; c++) {
            out.append(c > 0 ? ", " : "").append(t).append('_').append(c);
          }
          return i + 1;
        }
        if (t.startsWith(":")) {
          int j = nextSig(toks, i + 1);
          int k = j < n && (toks.get(j).equals("=") || toks.get(j).equals("<>") || toks.get(j).equals("!=")) ? nextSig(toks, j + 1) : n;
          Resolved q = k < n && isIdent(toks.get(k)) && !KEYWORDS.contains(toks.get(k).toUpperCase(Locale.ROOT)) ? resolveOrDerived(toks.get(k), b, m_onRef[k]) : null;
          if (q != null && q.m_prop.m_columns.length > 1 && q.m_prop.m_type instanceof CompositeType) {
            // a bind compared with a key over several columns, as the key compared with the bind
            out.append(keyComparedWithBind(q, t, toks.get(j), false));
            return k + 1;
          }
          noteBind(i);
        }
        out.append(t);
        return i + 1;
      }
      Resolved p = resolveOrDerived(t, b, m_onRef[i]);
      if (p == null) {
        // a column of a derived table named with AS: spelled as its name was
        int dot = t.lastIndexOf('.');
        out.append(dot > 0 ? t.substring(0, dot + 1) + label(t.substring(dot + 1)) : t);
        return i + 1;
      }
      boolean bare = m_inSet && b != null && "UPDATE".equals(b.m_kind);
      int j = nextSig(toks, i + 1);
      String op = j < n ? toks.get(j).toUpperCase(Locale.ROOT) : "";
      boolean compare = op.equals("=") || op.equals("<>") || op.equals("!=");
      int k = compare ? nextSig(toks, j + 1) : n;
      String other = k < n ? toks.get(k) : "";
      Resolved q = compare && isIdent(other) && !KEYWORDS.contains(other.toUpperCase(Locale.ROOT)) ? resolveOrDerived(other, b, m_onRef[k]) : null;
      if (q != null && (p.m_prop.m_columns.length == 1) != (q.m_prop.m_columns.length == 1)) {
        // a single-column key met by a key over several columns: its own number column
        String left = p.m_prop.m_columns.length == 1 ? p.column(0, bare) : p.column(p.m_prop.m_keyPart, bare);
        String right = q.m_prop.m_columns.length == 1 ? q.column(0, false) : q.column(q.m_prop.m_keyPart, false);
        out.append(left).append(' ').append(toks.get(j)).append(' ').append(right);
        return k + 1;
      }
      int fn = before >= 0 && toks.get(before).equals("(") ? prevSig(toks, before - 1) : -1;
      String[] text = fn >= 0 && toks.get(fn).equalsIgnoreCase("CONTAINS") ? textIndexColumns(p.m_ref.m_entity.m_class, p.m_prop.m_columns[0]) : null;
      for (int c = 0; text != null && c < text.length; c++) {
        // CONTAINS on the column of a text index: over the texts of all its columns
        out.append(c > 0 ? " || ' ' || " : "").append(bare || p.m_ref.m_alias == null ? text[c] : label(p.m_ref.m_alias) + "." + text[c]);
      }
      if (text != null) {
        return i + 1;
      }
      if (p.m_prop.m_columns.length == 1) {
        if (p.m_prop.m_noneAsZero && compare && other.startsWith(":") && (!bare || p.m_prop.m_notNull)) {
          // compared with a uid or key that is none, the column's none (0) is met; set so, one that must not be null gets it
          m_tr.m_noneAsZeroBinds.add(other.substring(1));
        }
        int l = op.equals("IN") ? nextSig(toks, nextSig(toks, j + 1) + 1) : n;
        if (p.m_prop.m_noneAsZero && l < n && toks.get(l).startsWith(":")) {
          // so is a none in a list it is compared with
          m_tr.m_noneAsZeroBinds.add(toks.get(l).substring(1));
        }
        out.append(p.column(0, bare));
        if (m_partOf.containsKey(i)) {
          // selected by a part of a union in a derived table: with the number of the part (see renderItem)
          int a = nextSig(toks, j + 1);
          out.append(" AS ").append(label(toks.get(a))).append(", ").append(m_partOf.get(i)).append(" AS ").append(label(toks.get(a) + "_part"));
          return a + 1;
        }
        return i + 1;
      }
      // a key over several columns
      if (compare && other.startsWith(":")) {
        if (!(p.m_prop.m_type instanceof CompositeType)) {
          throw new IllegalArgumentException("no composite type for " + t + " in: " + m_sql);
        }
        out.append(keyComparedWithBind(p, other, op, bare));
        return k + 1;
      }
      if (compare) {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < p.m_prop.m_columns.length; c++) {
          if (q == null || q.m_prop.m_columns.length != p.m_prop.m_columns.length) {
            throw new IllegalArgumentException("cannot compare " + t + " (" + p.m_prop.m_columns.length + " columns) with " + other + " in: " + m_sql);
          }
          sb.append(c > 0 ? (bare ? ", " : " AND ") : "").append(p.column(c, bare)).append(" = ").append(q.column(c, false));
        }
        out.append(bare ? sb : (op.equals("=") ? "(" : "NOT (") + sb + ")");
        return k + 1;
      }
      int in = op.equals("NOT") ? nextSig(toks, j + 1) : j;
      if (in < n && toks.get(in).equalsIgnoreCase("IN")) {
        // in a list: the columns as a row value; a list bind becomes one row value per key (Sql92Query)
        int l = nextSig(toks, nextSig(toks, in + 1) + 1);
        if (l < n && toks.get(l).startsWith(":") && p.m_prop.m_type instanceof CompositeType) {
          m_tr.m_expandedLists.put(toks.get(l).substring(1), (CompositeType) p.m_prop.m_type);
        }
        out.append('(');
        for (int c = 0; c < p.m_prop.m_columns.length; c++) {
          out.append(c > 0 ? ", " : "").append(p.column(c, false));
        }
        out.append(')');
        return i + 1;
      }
      if (op.equals("IS")) {
        k = nextSig(toks, j + 1);
        boolean not = k < n && toks.get(k).equalsIgnoreCase("NOT");
        int e = not ? nextSig(toks, k + 1) : k;
        StringBuilder sb = new StringBuilder("(");
        for (int c = 0; c < p.m_prop.m_columns.length; c++) {
          sb.append(c > 0 ? (not ? " OR " : " AND ") : "").append(p.column(c, false)).append(not ? " IS NOT NULL" : " IS NULL");
        }
        out.append(sb.append(")"));
        return e + 1;
      }
      int as = j < n && op.equals("AS") ? nextSig(toks, j + 1) : n;
      boolean derived = as < n && p.m_prop.m_columns.length > 1 && m_derived.containsKey(toks.get(as).toUpperCase(Locale.ROOT));
      for (int c = 0; c < p.m_prop.m_columns.length; c++) {
        out.append(c > 0 ? ", " : "").append(p.column(c, bare)).append(derived ? " AS " + label(toks.get(as) + "_" + c) : "");
      }
      return derived ? as + 1 : i + 1;
    }

    /**
     * A bind the database can't type from its place gets the type of its value (Sql92Query): one in a select item, in a
     * CASE result or as a function's first argument. One that is a CASE result of a top level item gives that item's
     * values their class.
     */
    private void noteBind(int i) {
      int before = prevSig(m_toks, i - 1);
      String prev = before >= 0 ? m_toks.get(before).toUpperCase(Locale.ROOT) : "";
      int fn = prev.equals("(") ? prevSig(m_toks, before - 1) : -1;
      boolean result = prev.equals("THEN") || prev.equals("ELSE");
      if (m_inItem || result || (fn >= 0 && isIdent(m_toks.get(fn)) && !KEYWORDS.contains(m_toks.get(fn).toUpperCase(Locale.ROOT)))) {
        m_tr.m_typedBinds.add(m_toks.get(i).substring(1));
      }
      if (m_itemResultBinds != null && result) {
        m_itemResultBinds.add(m_toks.get(i).substring(1));
      }
    }

    /**
     * A key over several columns compared (=, <> or, bare, set) with a bind: column by column, one bind per column
     * (Sql92Query).
     */
    private String keyComparedWithBind(Resolved key, String bind, String op, boolean bare) {
      m_tr.m_expandedBinds.put(bind.substring(1), (CompositeType) key.m_prop.m_type);
      StringBuilder sb = new StringBuilder();
      for (int c = 0; c < key.m_prop.m_columns.length; c++) {
        sb.append(c > 0 ? (bare ? ", " : " AND ") : "").append(key.column(c, bare)).append(" = ").append(bind).append('_').append(c);
      }
      return bare ? sb.toString() : (op.equals("=") ? "(" : "NOT (") + sb + ")";
    }

    /** the CASE result binds of the top level item being rendered, else null */
    List<String> m_itemResultBinds;

    private String renderItem(int start, int end, int itemNo, Sql92Translation tr) {
      List<String> toks = m_toks;
      Block b = m_blockOf[start];
      String alias = null;
      int exprEnd = end;
      int last = end - 1;
      int before = prevSig(toks, last - 1);
      if (end - start > 1 && isIdent(toks.get(last)) && before >= start
          && (toks.get(before).equalsIgnoreCase("AS") || (!isOperator(toks.get(before)) && !KEYWORDS.contains(toks.get(last).toUpperCase(Locale.ROOT))))) {
        alias = toks.get(last);
        exprEnd = trimEnd(toks, start, toks.get(before).equalsIgnoreCase("AS") ? before : last);
      }
      String single = exprEnd - start == 1 ? toks.get(start) : null;
      if (single != null && isIdent(single) && single.indexOf('.') < 0 && resolve(single, b) == null) {
        for (Ref x : b.m_refs) {
          if (single.equalsIgnoreCase(x.m_alias)) {
            // the bare alias of an entity stands for the entity
            single = x.m_alias + ".*";
          }
        }
      }
      if (single != null && (single.equals("*") || single.endsWith(".*"))) {
        String q = single.equals("*") ? null : single.substring(0, single.length() - 2);
        Ref r = null;
        for (Ref x : b.m_refs) {
          if (r == null && (q == null || q.equalsIgnoreCase(x.m_alias))) {
            r = x;
          }
        }
        if (tr != null && r != null && r.m_alias != null && r.m_entity != null) {
          Sql92Translation.Item item = new Sql92Translation.Item(new String[]{r.m_alias}, null, null);
          item.m_entityName = r.m_entity.m_entityName;
          tr.m_items.add(item);
          return "{" + r.m_alias + ".*}";
        }
        if (r != null && r.m_entity != null) {
          for (Sql92Translation.Item item : m_tr.m_items) {
            if (r.m_entity.m_entityName.equals(item.m_entityName) && item.m_aliases[0].equals(r.m_alias)) {
              // a later part of a set operation (UNION ...) reads the same entity: the columns of the first part
              return "{" + r.m_alias + ".*}";
            }
          }
        }
        return single;
      }
      if (single != null && single.equalsIgnoreCase("NULL") && m_singleTop) {
        // a column of nulls gets a type (text, as Oracle gives it), the results are read by type
        String a = alias != null ? alias : "col_" + itemNo + "_";
        if (tr != null) {
          tr.m_items.add(new Sql92Translation.Item(new String[]{a}, null, alias));
        }
        return "CAST(NULL AS VARCHAR(1)) AS " + label(a);
      }
      Resolved p = single != null && isIdent(single) && !KEYWORDS.contains(single.toUpperCase(Locale.ROOT)) ? resolveOrDerived(single, b, null) : null;
      if (p != null && p.m_prop.m_partTypes != null) {
        // a column of a derived table whose union selects properties of different classes: one column per part, each
        // read as the property of that part, set in the rows of that part
        String name = single.substring(single.indexOf('.') + 1);
        String part = (p.m_ref.m_alias != null ? label(p.m_ref.m_alias) + "." : "") + label(name + "_part");
        String[] aliases = new String[p.m_prop.m_partTypes.length];
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < aliases.length; c++) {
          aliases[c] = "col_" + itemNo + "_" + c + "_";
          sb.append(c > 0 ? ", " : "").append("CASE WHEN ").append(part).append(" = ").append(c).append(" THEN ").append(p.column(0, false)).append(" END AS ").append(label(aliases[c]));
        }
        if (tr != null) {
          Sql92Translation.Item item = new Sql92Translation.Item(aliases, null, alias);
          item.m_partTypes = p.m_prop.m_partTypes;
          tr.m_items.add(item);
        }
        return sb.toString();
      }
      if (p != null) {
        String[] aliases = new String[p.m_prop.m_columns.length];
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < aliases.length; c++) {
          aliases[c] = aliases.length == 1 ? (alias != null ? alias : "col_" + itemNo + "_") : "col_" + itemNo + "_" + c + "_";
          sb.append(c > 0 ? ", " : "").append(p.column(c, false)).append(" AS ").append(label(aliases[c]));
        }
        if (tr != null) {
          tr.m_items.add(new Sql92Translation.Item(aliases, p.m_prop.m_type, alias));
        }
        return sb.toString();
      }
      StringBuilder sb = new StringBuilder();
      m_inItem = true;
      m_itemResultBinds = tr != null ? new ArrayList<String>() : null;
      for (int i = start; i < exprEnd;) {
        i = render(i, sb);
      }
      m_inItem = false;
      String a = alias != null ? alias : "col_" + itemNo + "_";
      if (tr != null) {
        // a count is read as a Long
        int open = nextSig(toks, start + 1);
        boolean count = toks.get(start).equalsIgnoreCase("COUNT") && open < exprEnd && toks.get(open).equals("(") && closing(toks, open) == exprEnd - 1;
        Sql92Translation.Item item = new Sql92Translation.Item(new String[]{a}, count ? org.hibernate.type.LongType.INSTANCE : null, alias);
        item.m_resultBinds.addAll(m_itemResultBinds);
        if (single != null && single.startsWith(":")) {
          // a bind selected as the item: its values are of the bind's class
          item.m_resultBinds.add(single.substring(1));
        }
        tr.m_items.add(item);
      }
      m_itemResultBinds = null;
      return sb.append(" AS ").append(label(a)).toString();
    }
  }

  private static String label(String alias) {
    String u = alias.toUpperCase(Locale.ROOT);
    // quoted as the database stores unquoted names (upper case), so that other spellings find it
    return RESERVED_ALIASES.contains(u) || KEYWORDS.contains(u) ? "\"" + u + "\"" : alias;
  }

  /**
   * Adds the registered constraint of the entity the statement reads, updates or deletes (the first
   * entity of its FROM, UPDATE or DELETE FROM) to its WHERE clause; "$PlaceHolder$" in the constraint
   * stands for that entity's key property.
   */
  private String addRowLevelConstraints(String sql92, Set<String> aliasesWithoutConstraint) {
    if (m_rowLevelConstraints.isEmpty()) {
      return sql92;
    }
    List<int[]> pos = new ArrayList<int[]>();
    List<String> toks = new ArrayList<String>();
    Matcher m = TOKEN.matcher(sql92);
    while (m.find()) {
      toks.add(m.group());
      pos.add(new int[]{m.start(), m.end()});
    }
    int first = nextSig(toks, 0);
    if (first >= toks.size()) {
      return sql92;
    }
    String kind = toks.get(first).toUpperCase(Locale.ROOT);
    int access = kind.equals("SELECT") ? 0 : kind.equals("UPDATE") ? 1 : kind.equals("DELETE") ? 2 : -1;
    if (access < 0) {
      return sql92;
    }
    int depth = 0;
    int table = -1;
    int where = -1;
    int end = toks.size();
    for (int i = first + 1; i < toks.size(); i++) {
      String u = toks.get(i).toUpperCase(Locale.ROOT);
      if (u.equals("(")) {
        depth++;
      }
      else if (u.equals(")")) {
        depth--;
      }
      else if (depth == 0) {
        if (table < 0 && (u.equals("FROM") || (access == 1 && i == nextSig(toks, first + 1)))) {
          table = u.equals("FROM") ? nextSig(toks, i + 1) : i;
        }
        else if (u.equals("WHERE") && where < 0) {
          where = i;
        }
        else if (table >= 0 && (u.equals("GROUP") || u.equals("ORDER") || u.equals("HAVING") || SET_OPERATORS.contains(u) || u.equals("CONNECT") || u.equals("START"))) {
          end = i;
          break;
        }
      }
    }
    EntityMeta em = table >= 0 && table < toks.size() ? m_entities.get(toks.get(table).toUpperCase(Locale.ROOT)) : null;
    String[] c = em != null && em.m_class != null ? m_rowLevelConstraints.get(em.m_class) : null;
    String cond = c != null ? c[access] : null;
    if (cond == null || em.m_keyProperty == null) {
      return sql92;
    }
    int j = nextSig(toks, table + 1);
    if (j < toks.size() && toks.get(j).equalsIgnoreCase("AS")) {
      j = nextSig(toks, j + 1);
    }
    String alias = j < toks.size() && isIdent(toks.get(j)) && !KEYWORDS.contains(toks.get(j).toUpperCase(Locale.ROOT)) ? toks.get(j) : toks.get(table);
    if (aliasesWithoutConstraint.contains(alias)) {
      return sql92;
    }
    cond = "(" + cond.replace("$PlaceHolder$", alias + "." + em.m_keyProperty) + ")";
    int endPos = end < toks.size() ? pos.get(end)[0] : sql92.length();
    if (where >= 0) {
      int w = pos.get(where)[1];
      return sql92.substring(0, w) + " " + cond + " AND (" + sql92.substring(w, endPos) + ") " + sql92.substring(endPos);
    }
    return sql92.substring(0, endPos) + " WHERE " + cond + " " + sql92.substring(endPos);
  }

  private static final class Resolved {
    Ref m_ref;
    PropMeta m_prop;

    String column(int i, boolean bare) {
      return bare || m_ref.m_alias == null ? m_prop.m_columns[i] : label(m_ref.m_alias) + "." + m_prop.m_columns[i];
    }
  }

  private Resolved resolve(String t, Block b) {
    return resolve(t, b, null);
  }

  /**
   * An unqualified property in the ON condition of a join is first looked up in the entity joined
   * (on).
   */
  private Resolved resolve(String t, Block b, Ref on) {
    PropMeta own = on != null ? on.m_entity.m_props.get(t) : null;
    if (own != null) {
      return resolved(on, own);
    }
    int dot = t.indexOf('.');
    if (dot > 0) {
      String q = t.substring(0, dot);
      for (Block x = b; x != null; x = x.m_parent) {
        for (Ref r : x.m_refs) {
          if (q.equalsIgnoreCase(r.m_alias != null ? r.m_alias : r.m_entity.m_name) || q.equalsIgnoreCase(r.m_entity.m_name)) {
            PropMeta p = r.m_entity.prop(t.substring(dot + 1));
            if (p != null) {
              return resolved(r, p);
            }
          }
        }
      }
    }
    for (Block x = b; x != null; x = x.m_parent) {
      for (Ref r : x.m_refs) {
        PropMeta p = r.m_entity.m_props.get(t);
        if (p != null) {
          return resolved(r, p);
        }
      }
      if (x.m_fromDerivedTable) {
        // a name of none of its entities is a column of its derived table, not of an outer query
        return null;
      }
    }
    return null;
  }

  /**
   * The columns of the text index (a full text {@link DatabaseIndex} of the entity or a class it extends) on the column,
   * null if it has none.
   */
  private static String[] textIndexColumns(Class<?> entity, String column) {
    for (Class<?> c = entity; c != null; c = c.getSuperclass()) {
      DatabaseIndexes indexes = c.getAnnotation(DatabaseIndexes.class);
      for (DatabaseIndex index : indexes != null ? indexes.indexes() : new DatabaseIndex[0]) {
        if (index.fullText() && index.columnNames()[0].equalsIgnoreCase(column)) {
          return index.columnNames();
        }
      }
    }
    return null;
  }

  private static Resolved resolved(Ref r, PropMeta p) {
    Resolved x = new Resolved();
    x.m_ref = r;
    x.m_prop = p;
    return x;
  }

  /**
   * Marks the items of the select list of a top level block: start index -> end index (exclusive).
   */
  private static void markSelectItems(List<String> toks, Block b, Map<Integer, Integer> starts, Map<Integer, Integer> numbers) {
    int i = nextSig(toks, b.m_start + 1);
    if (i < toks.size() && (toks.get(i).equalsIgnoreCase("DISTINCT") || toks.get(i).equalsIgnoreCase("ALL"))) {
      i = nextSig(toks, i + 1);
    }
    int depth = 0;
    int start = i;
    int ord = 0;
    for (; i < toks.size(); i++) {
      String t = toks.get(i);
      if (t.equals("(")) {
        depth++;
      }
      else if (t.equals(")")) {
        depth--;
      }
      else if (depth == 0 && (t.equals(",") || t.equalsIgnoreCase("FROM"))) {
        numbers.put(start, ord++);
        starts.put(start, trimEnd(toks, start, i));
        if (t.equalsIgnoreCase("FROM")) {
          return;
        }
        start = nextSig(toks, i + 1);
        i = start - 1;
      }
    }
  }

  private static boolean isOperator(String t) {
    return !isIdent(t) && !t.equals(")") && !t.startsWith("'") && !Character.isDigit(t.charAt(0));
  }

  private static int trimEnd(List<String> toks, int start, int end) {
    while (end > start && isSpace(toks.get(end - 1))) {
      end--;
    }
    return end;
  }

  private static final Pattern SYSDATE = Pattern.compile("(?<![\\w.:'\"])SYSDATE(?![\\w.('\"])", Pattern.CASE_INSENSITIVE);
  private static final Pattern NVL_TO_CHAR = Pattern.compile("\\b(?:NVL|COALESCE)\\s*\\(\\s*TO_CHAR\\s*\\(", Pattern.CASE_INSENSITIVE);

  /**
   * Oracle's NVL and COALESCE have the type of their first argument, the database's the higher type of both: in
   * NVL(TO_CHAR(..), n) and COALESCE(TO_CHAR(..), n) the number n is given as text, so the result stays a text (a
   * number compared with it then compares as a number, as on Oracle, also beyond the range of an INTEGER).
   */
  static String textNvl(String sql) {
    StringBuilder out = new StringBuilder();
    int done = 0;
    for (Matcher m = NVL_TO_CHAR.matcher(sql); m.find();) {
      int depth = 2;
      int comma = -1;
      int i = m.end();
      for (; i < sql.length() && depth > 0; i++) {
        char c = sql.charAt(i);
        if (c == '\'') {
          i = sql.indexOf('\'', i + 1);
          i = i < 0 ? sql.length() : i;
        }
        depth += c == '(' ? 1 : c == ')' ? -1 : 0;
        comma = c == ',' && depth == 1 && comma < 0 ? i : comma;
      }
      if (depth == 0 && comma > 0 && sql.substring(comma + 1, i - 1).trim().matches("-?\\d+(\\.\\d+)?")) {
        out.append(sql, done, comma + 1).append(" '").append(sql.substring(comma + 1, i - 1).trim()).append("'");
        done = i - 1;
      }
    }
    return out.append(sql.substring(done)).toString();
  }

  /**
   * The database has no full outer join. A select "SELECT .. FROM p FULL [OUTER] JOIN t ON c .." (its last
   * one) becomes the select with "p LEFT OUTER JOIN t ON c" (the rows of p) UNION ALL the select from
   * "DUAL FJ_", each table of p joined ON 1 = 0 (nulls), and "JOIN t ON NOT EXISTS (SELECT 1 FROM p WHERE c)"
   * (the rows of t no row of p matches). Both parts keep the rest of the select (WHERE, GROUP BY, HAVING;
   * so a select that aggregates answers per part); its ORDER BY follows the union.
   */
  static String emulateFullJoins(String sql) {
    if (!FULL_JOIN.matcher(sql).find()) {
      return sql;
    }
    List<String> toks = new ArrayList<String>();
    List<Integer> at = new ArrayList<Integer>();
    List<Integer> depth = new ArrayList<Integer>();
    int d = 0;
    for (Matcher m = TOKEN.matcher(sql); m.find();) {
      String u = m.group().toUpperCase(Locale.ROOT);
      d -= u.equals(")") ? 1 : 0;
      toks.add(u);
      at.add(m.start());
      depth.add(d);
      d += u.equals("(") ? 1 : 0;
    }
    int n = toks.size();
    at.add(sql.length());
    int f = n;
    int join = n;
    while (--f >= 0 && join == n) {
      int j = toks.get(f).equals("FULL") ? nextSig(toks, f + 1) : n;
      j = j < n && toks.get(j).equals("OUTER") ? nextSig(toks, j + 1) : j;
      join = j < n && toks.get(j).equals("JOIN") ? j : n;
    }
    if (join == n) {
      return sql;
    }
    f++;
    d = depth.get(f);
    int s = f;
    while (s >= 0 && depth.get(s) >= d && !(depth.get(s) == d && toks.get(s).equals("SELECT"))) {
      s--;
    }
    int e = f;
    while (e < n && depth.get(e) >= d && !(depth.get(e) == d && SET_OPERATORS.contains(toks.get(e)) && !toks.get(e).equals("ALL"))) {
      e++;
    }
    int from = -1;
    int on = -1;
    int condEnd = e;
    int end = e;
    int order = e;
    for (int i = s + 1; s >= 0 && i < e; i++) {
      String u = toks.get(i);
      if (depth.get(i) != d) {
        continue;
      }
      if (u.equals("FROM") && from < 0) {
        from = i;
      }
      else if (i > join && u.equals("ON") && on < 0) {
        on = i;
      }
      else if (on >= 0 && condEnd == e && JOIN_OR_CLAUSE.contains(u)) {
        condEnd = i;
      }
      if (i > join && end == e && (u.equals("GROUP") || u.equals("HAVING") || u.equals("ORDER"))) {
        end = i;
      }
      order = i > join && u.equals("ORDER") ? i : order;
    }
    String start = sql.substring(0, at.get(f));
    if (s < 0 || from < 0 || on < 0) {
      // no select around it (or no ON): the rows of the left side are kept
      return emulateFullJoins(start + "LEFT OUTER JOIN" + sql.substring(at.get(join + 1)));
    }
    // the tables of p, each joined with no row
    StringBuilder nulls = new StringBuilder();
    int item = from + 1;
    for (int i = from + 1; i <= f; i++) {
      String u = toks.get(i);
      if (i == f || depth.get(i) == d && (u.equals(",") || u.equals("ON") || JOIN_OR_CLAUSE.contains(u) || u.equals("OUTER"))) {
        if (item >= 0 && !sql.substring(at.get(item), at.get(i)).trim().isEmpty()) {
          nulls.append(" LEFT OUTER JOIN ").append(sql.substring(at.get(item), at.get(i)).trim()).append(" ON 1 = 0");
        }
        item = u.equals(",") || u.equals("JOIN") ? i + 1 : -1;
      }
    }
    String tail = sql.substring(at.get(end), at.get(order));
    String missing = "NOT EXISTS (SELECT 1 FROM " + sql.substring(at.get(from + 1), at.get(f)) + " WHERE " + sql.substring(at.get(on + 1), at.get(condEnd)) + ")";
    return emulateFullJoins(start + "LEFT OUTER JOIN" + sql.substring(at.get(join + 1), at.get(end)) + tail + " UNION ALL "
        + sql.substring(at.get(s), at.get(from + 1)) + " DUAL FJ_" + nulls + " JOIN" + sql.substring(at.get(join + 1), at.get(on)) + "ON " + missing + " "
        + sql.substring(at.get(condEnd), at.get(end)) + tail + sql.substring(at.get(order)));
  }

  /** the index of the parenthesis that closes the one at open */
  private static int closing(List<String> toks, int open) {
    int depth = 0;
    for (int i = open; i < toks.size(); i++) {
      depth += toks.get(i).equals("(") ? 1 : toks.get(i).equals(")") ? -1 : 0;
      if (depth == 0) {
        return i;
      }
    }
    return toks.size();
  }

  private static boolean isSpace(String t) {
    return t.trim().isEmpty() || t.startsWith("--") || t.startsWith("/*");
  }

  private static boolean isIdent(String t) {
    char c = t.charAt(0);
    return Character.isLetter(c) || c == '_' || c == '$' || c == '#';
  }

  private static int nextSig(List<String> toks, int i) {
    while (i < toks.size() && isSpace(toks.get(i))) {
      i++;
    }
    return i;
  }

  private static int prevSig(List<String> toks, int i) {
    while (i >= 0 && isSpace(toks.get(i))) {
      i--;
    }
    return i;
  }

  /**
   * For tests and diagnostics: entity name to table.
   */
  Map<String, String> tables() {
    Map<String, String> m = new LinkedHashMap<String, String>();
    for (EntityMeta em : m_entities.values()) {
      m.put(em.m_name, em.m_table);
    }
    return m;
  }
}
