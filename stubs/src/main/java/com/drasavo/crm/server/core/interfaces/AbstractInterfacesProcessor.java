// Stand-in for the host platform's AbstractInterfacesProcessor: loads one interface load in three stages: stage 1 (raw rows) is mapped into stage 2 (keys, uids, computed values, per the Interfaces* annotations of the stage-2 bean; rows missing a mandatory value go to the bad table), then stage 2 is merged into the target entity.
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.transform.ResultTransformer;

public abstract class AbstractInterfacesProcessor<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean, S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean, SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractInterfacesProcessor.class);

  /** Property of the stage beans holding the load number. */
  public static final String LOGICAL_LOAD_NR = "interfacesLoadKey";
  /** Property of the stage beans holding the row number within the load. */
  public static final String LOGICAL_LOAD_ROW_NR = "interfacesRowKey";
  private static final String[] KEY_PROPERTIES = {"compositeKey", LOGICAL_LOAD_NR, LOGICAL_LOAD_ROW_NR};

  protected final Class<? extends S1B> m_stage1BeanType;
  protected final Class<? extends S2B> m_stage2BeanType;
  protected final Class<? extends SBB> m_stageBadBeanType;
  protected final String m_s1LogicalTableName;
  protected final String m_s2LogicalTableName;
  protected final String m_badLogicalTableName;
  protected InterfacesLoadKey m_interfacesLoadKey;
  protected InterfacesLoadKey m_oldInterfacesLoadKey;
  protected boolean m_isRerun;
  protected long m_rowCount;
  protected long m_chunkCount;
  protected long m_offset;
  protected int m_targetPrimaryKeyColumnCount;
  private BsiGlobalInterfacesLog m_parentInterfacesLog;

  /**
   * A value a target column gets on every row the load writes (e.g. active = 1).
   */
  public static class InterfacesColumnHolder {
    private final String m_column;
    private final String m_value;

    public InterfacesColumnHolder(AbstractInterfacesProcessor<?, ?, ?> processor, String column, String value) {
      m_column = column;
      m_value = value;
    }

    public String getColumn() {
      return m_column;
    }

    public String getValue() {
      return m_value;
    }
  }

  public AbstractInterfacesProcessor(Class<? extends S1B> stage1BeanType, Class<? extends S2B> stage2BeanType, Class<? extends SBB> stageBadBeanType) {
    m_stage1BeanType = stage1BeanType;
    m_stage2BeanType = stage2BeanType;
    m_stageBadBeanType = stageBadBeanType;
    m_s1LogicalTableName = stage1BeanType.getSimpleName();
    m_s2LogicalTableName = stage2BeanType.getSimpleName();
    m_badLogicalTableName = stageBadBeanType.getSimpleName();
  }

  public Class<? extends S1B> getStage1BeanClass() {
    return m_stage1BeanType;
  }

  public Class<? extends S2B> getStage2BeanClass() {
    return m_stage2BeanType;
  }

  public Class<? extends SBB> getStageBadBeanClass() {
    return m_stageBadBeanType;
  }

  protected abstract Uid getInterfacesProcessorUid();

  /**
   * Rows per stage-2 chunk, 0 for all rows at once.
   */
  protected long getConfiguredChunkSize() {
    return 0L;
  }

  protected void getConfiguredS1WhereConditions(List<QL.ICondition> s1Where, CoreBinds binds) {
  }

  protected void getConfiguredHolders(List<InterfacesColumnHolder> columnHolders) {
  }

  protected ResultTransformer getConfiguredResultTransformer() {
    return new S1S2ResultTransformer<S1B, S2B, SBB>(this);
  }

  protected void execDoS1PreProcessing() throws ProcessingException {
  }

  protected void execDoS2PostProcessing() throws ProcessingException {
  }

  /**
   * Runs the load: the stage-1 rows not yet in a load (load number 0), or on a rerun the unfinished rows of the old
   * load, become the rows of the new load and are processed.
   */
  public void process(InterfacesLoadKey interfacesLoadKey, InterfacesLoadKey oldInterfacesLoadKey) throws ProcessingException {
    m_interfacesLoadKey = interfacesLoadKey;
    m_oldInterfacesLoadKey = oldInterfacesLoadKey;
    m_isRerun = oldInterfacesLoadKey != null;
    m_parentInterfacesLog = startLogTimer(getInterfacesProcessorUid(), null);
    try {
      doS1PreProcessing();
      if (m_rowCount > 0) {
        doS2();
        execDoS2PostProcessing();
        doS3();
      }
    }
    catch (ProcessingException e) {
      throw e;
    }
    catch (Exception e) {
      throw new ProcessingException("interface load " + interfacesLoadKey + " failed", e);
    }
    finally {
      writeLog(m_parentInterfacesLog);
    }
  }

  protected BsiGlobalInterfacesLog getParentInterfacesLog() {
    return m_parentInterfacesLog;
  }

  protected BsiGlobalInterfacesLog startLogTimer(Uid stepUid, BsiGlobalInterfacesLog parent) {
    return new BsiGlobalInterfacesLog(m_interfacesLoadKey, stepUid, parent);
  }

  protected void writeLog(BsiGlobalInterfacesLog log) {
    log.stop();
    LOG.info(getClass().getSimpleName() + " " + log);
  }

  /**
   * Refreshes the database's statistics of a staging table.
   */
  protected void analyzeTable(String tableName) {
    try {
      JPA.createNativeSQLQuery("ANALYZE TABLE " + tableName).executeUpdate();
    }
    catch (RuntimeException e) {
      LOG.debug("analyze of " + tableName + " failed: " + e.getMessage());
    }
  }

  /**
   * Counts the stage-1 rows of the load (subclasses assign the rows to the load here).
   */
  protected void doS1PreProcessing() throws ProcessingException {
    BsiGlobalInterfacesLog log = startLogTimer(InterfacesProcessorStepCodeType.Stage1PreprocessingCode.UID, getParentInterfacesLog());
    execDoS1PreProcessing();
    CoreBinds binds = new CoreBinds();
    m_rowCount = ((Number) binds.applyQueryParameters(JPA.createSQL92Query("SELECT COUNT(*) FROM " + m_s1LogicalTableName + " WHERE " + LOGICAL_LOAD_NR + " = "
        + binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))).uniqueResult()).longValue();
    log.setS1Rows(m_rowCount);
    writeLog(log);
  }

  /**
   * Deletes the stage-1 rows of the load that lack a value in one of the columns the target's primary key is mapped
   * from; they cannot be loaded.
   *
   * @return the number of deleted rows
   */
  protected int prepareS1Rows(Set<String> extNoPrimaryKeyColumnNames) throws ProcessingException {
    if (extNoPrimaryKeyColumnNames.isEmpty()) {
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    StringBuilder sql = new StringBuilder("DELETE FROM " + m_s1LogicalTableName + " WHERE " + LOGICAL_LOAD_NR + " = " + binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class) + " AND (");
    String or = "";
    for (String column : extNoPrimaryKeyColumnNames) {
      sql.append(or).append(column).append(" IS NULL");
      or = " OR ";
    }
    int deleted = binds.applyQueryParameters(JPA.createSQL92Query(sql.append(")"))).executeUpdate();
    m_rowCount -= deleted;
    return deleted;
  }

  /**
   * Maps the stage-1 rows of the load to stage-2 rows (or bad rows), chunk by chunk.
   */
  protected void doS2() throws Exception {
    BsiGlobalInterfacesLog log = startLogTimer(InterfacesProcessorStepCodeType.Stage2Code.UID, getParentInterfacesLog());
    Map<String, String> expressions = stage2Expressions();
    ResultTransformer transformer = getConfiguredResultTransformer();
    long chunkSize = getConfiguredChunkSize();
    long chunks = chunkSize > 0 ? Math.max(m_chunkCount, 1) : 1;
    for (long chunk = 0; chunk < chunks; chunk++) {
      CoreBinds binds = new CoreBinds();
      String where = " WHERE s1." + LOGICAL_LOAD_NR + " = " + binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class);
      if (chunkSize > 0) {
        where += " AND s1." + LOGICAL_LOAD_ROW_NR + " >= " + binds.setObject(InterfacesRowKey.create(m_offset + chunk * chunkSize), InterfacesRowKey.class)
            + " AND s1." + LOGICAL_LOAD_ROW_NR + " < " + binds.setObject(InterfacesRowKey.create(m_offset + (chunk + 1) * chunkSize), InterfacesRowKey.class);
      }
      Map<Object, S1B> s1Rows = new LinkedHashMap<Object, S1B>();
      for (S1B s1 : binds.applyQueryParameters(JPA.createSQL92Query(m_stage1BeanType, "SELECT * FROM " + m_s1LogicalTableName + " s1" + where)).list()) {
        s1Rows.put(s1.getInterfacesRowKey(), s1);
      }
      StringBuilder select = new StringBuilder("SELECT s1." + LOGICAL_LOAD_ROW_NR);
      List<String> aliases = new ArrayList<String>();
      aliases.add("s1");
      for (Map.Entry<String, String> e : expressions.entrySet()) {
        // neutral column aliases: property names like key are SQL keywords
        select.append(", ").append(e.getValue()).append(" AS v").append(aliases.size());
        aliases.add(e.getKey());
      }
      List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(select.append(" FROM " + m_s1LogicalTableName + " s1").append(where))).list();
      for (Object row : rows) {
        Object[] values = row instanceof Object[] ? (Object[]) row : new Object[]{row};
        Object rowKey = convert(values[0], InterfacesRowKey.class);
        values[0] = s1Rows.get(rowKey);
        if (values[0] == null) {
          continue;
        }
        Object bean = transformer.transformTuple(values, aliases.toArray(new String[aliases.size()]));
        if (bean != null) {
          JPA.persist(bean);
          if (m_stageBadBeanType.isInstance(bean)) {
            log.addBadRows(1);
          }
          else {
            log.addS2Rows(1);
          }
        }
      }
      JPA.flush();
    }
    writeLog(log);
  }

  /**
   * The SQL expression over stage 1 (alias s1) of each stage-2 property, by property name.
   */
  private Map<String, String> stage2Expressions() {
    Map<String, String> expressions = new LinkedHashMap<String, String>();
    for (Method getter : getStage2BeanClass().getMethods()) {
      String property = propertyName(getter);
      // a stage-2 property is a column of the stage-2 table (not e.g. the base class's key, where a bean maps its key on another property)
      if (property == null || isKeyProperty(property) || getter.getAnnotation(Column.class) == null || setter(getStage2BeanClass(), property) == null) {
        continue;
      }
      InterfacesInternal internal = getter.getAnnotation(InterfacesInternal.class);
      InterfacesSourceMapping mapping = getter.getAnnotation(InterfacesSourceMapping.class);
      if (internal != null && internal.statement().length() > 0) {
        // a uid is a number in the database: a cast to a Uid_NNN type becomes a cast to a number
        expressions.put(property, "(" + internal.statement().replaceAll("(?i)\\bAS\\s+Uid_\\d+", "AS BIGINT") + ")");
      }
      else if (mapping != null && mapping.extNoColumnNames().length > 0) {
        StringBuilder extNo = new StringBuilder();
        for (String column : mapping.extNoColumnNames()) {
          extNo.append(extNo.length() > 0 ? " || ',' || " : "").append("s1.").append(column);
        }
        String lookup = "(SELECT sm.attributeValueKey FROM BsiSourceMapping sm WHERE sm.systemUid = " + mapping.systemId() + " AND sm.attributeMappingKey = " + mapping.objectTypeId() + " AND sm.extNo = "
            + extNo + ")";
        expressions.put(property, mapping.defaultLookupValue() != 0L ? "COALESCE(" + lookup + ", " + mapping.defaultLookupValue() + ")" : lookup);
      }
      else if (getter(getStage1BeanClass(), property) != null) {
        expressions.put(property, "s1." + property);
      }
    }
    return expressions;
  }

  /**
   * Writes the stage-2 rows of the load into the target entity: a row whose primary key exists updates it, the
   * others create a new target row, unless the load is update-only (it fills none of the target's mandatory columns
   * but the key, e.g. the coordinates of house numbers another interface makes).
   */
  protected void doS3() throws Exception {
    BsiGlobalInterfacesLog log = startLogTimer(InterfacesProcessorStepCodeType.Stage3Code.UID, getParentInterfacesLog());
    Class<?> targetType = targetEntityClass();
    if (targetType == null) {
      LOG.warn("no registered target entity for " + m_s2LogicalTableName);
      writeLog(log);
      return;
    }
    List<InterfacesColumnHolder> holders = new ArrayList<InterfacesColumnHolder>();
    getConfiguredHolders(holders);
    Map<Method, String> targets = new HashMap<Method, String>();
    InterfacesSourceMapping keyMapping = null;
    for (Method getter : getStage2BeanClass().getMethods()) {
      InterfacesTarget t = getter.getAnnotation(InterfacesTarget.class);
      if (t != null && propertyName(getter) != null) {
        targets.put(getter, t.column());
        InterfacesSourceMapping m = getter.getAnnotation(InterfacesSourceMapping.class);
        if ("key".equals(t.column()) && m != null && m.isPrimaryKey()) {
          keyMapping = m;
        }
      }
    }
    boolean updateOnly = true;
    for (String column : targets.values()) {
      Method g = "key".equals(column) ? null : getter(targetType, column);
      if (g != null && g.getAnnotation(Column.class) != null && !g.getAnnotation(Column.class).nullable()) {
        updateOnly = false;
      }
    }
    CoreBinds binds = new CoreBinds();
    List<? extends S2B> rows = binds.applyQueryParameters(JPA.createSQL92Query(m_stage2BeanType, "SELECT * FROM " + m_s2LogicalTableName + " WHERE " + LOGICAL_LOAD_NR + " = "
        + binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))).list();
    for (S2B s2 : rows) {
      Object key = null;
      for (Map.Entry<Method, String> e : targets.entrySet()) {
        if ("key".equals(e.getValue())) {
          key = e.getKey().invoke(s2);
        }
      }
      Object target = key != null && !isNoKey(key) ? JPA.get(targetType, (java.io.Serializable) key) : null;
      if (target == null) {
        if (updateOnly) {
          continue;
        }
        target = ServerDomainRegistry.newJPAEntity(targetType);
        if (key != null && !isNoKey(key)) {
          setProperty(target, "key", key);
        }
      }
      for (Map.Entry<Method, String> e : targets.entrySet()) {
        if (!"key".equals(e.getValue())) {
          setProperty(target, e.getValue(), e.getKey().invoke(s2));
        }
      }
      for (InterfacesColumnHolder h : holders) {
        setProperty(target, h.getColumn(), h.getValue());
      }
      JPA.persist(target);
      // a row made for an external number without a key yet: remember its new key
      if (keyMapping != null && (key == null || isNoKey(key))) {
        storeSourceMapping(keyMapping, s2, target);
      }
      log.addTargetRows(1);
    }
    JPA.flush();
    writeLog(log);
  }

  /**
   * Remembers the key of a target row made for an external number that had no mapping yet, so that the next load of that
   * number finds the row.
   */
  private void storeSourceMapping(InterfacesSourceMapping mapping, Object s2, Object target) throws Exception {
    StringBuilder extNo = new StringBuilder();
    for (String column : mapping.extNoColumnNames()) {
      Method g = getter(getStage2BeanClass(), column);
      Object v = g == null ? null : g.invoke(s2);
      if (v == null) {
        return;
      }
      extNo.append(extNo.length() > 0 ? "," : "").append(v);
    }
    Object key = unwrap(getter(target.getClass(), "key").invoke(target));
    BsiSourceMapping sm = ServerDomainRegistry.newJPAEntity(BsiSourceMapping.class);
    sm.setSystemUid(Uid.create(mapping.systemId()));
    sm.setAttributeMappingKey(AttributeMappingKey.create(mapping.objectTypeId()));
    sm.setExtNo(extNo.toString());
    sm.setAttributeValueKey(AttributeValueKey.create(((Number) key).longValue()));
    JPA.persist(sm);
  }

  private static boolean isNoKey(Object key) {
    Object n = unwrap(key);
    return n instanceof Number && ((Number) n).longValue() <= 0;
  }

  private Class<?> targetEntityClass() {
    InterfacesTargetTable t = getStage2BeanClass().getAnnotation(InterfacesTargetTable.class);
    if (t == null) {
      return null;
    }
    for (Class<?> c : ServerDomainRegistry.getAllJPAEntities()) {
      if (c.getSimpleName().equals(t.name())) {
        return c;
      }
    }
    return null;
  }

  static boolean isKeyProperty(String property) {
    for (String p : KEY_PROPERTIES) {
      if (p.equals(property)) {
        return true;
      }
    }
    return false;
  }

  static String propertyName(Method getter) {
    if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) {
      return null;
    }
    String n = getter.getName();
    String p = n.startsWith("get") && n.length() > 3 ? n.substring(3) : n.startsWith("is") && n.length() > 2 ? n.substring(2) : null;
    return p == null ? null : Character.toLowerCase(p.charAt(0)) + p.substring(1);
  }

  static Method getter(Class<?> type, String property) {
    String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (String name : new String[]{"get" + cap, "is" + cap}) {
      try {
        return type.getMethod(name);
      }
      catch (NoSuchMethodException e) {
        // next
      }
    }
    return null;
  }

  static Method setter(Class<?> type, String property) {
    String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == 1 && !m.isBridge()) {
          m.setAccessible(true);
          return m;
        }
      }
    }
    return null;
  }

  /**
   * Sets a bean property, converting the value to the setter's type; unknown properties are ignored.
   */
  static void setProperty(Object bean, String property, Object value) throws ProcessingException {
    Method m = setter(bean.getClass(), property);
    if (m == null) {
      return;
    }
    try {
      m.invoke(bean, convert(value, m.getParameterTypes()[0]));
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot set " + property + " of " + bean.getClass().getSimpleName(), e);
    }
  }

  private static Object unwrap(Object v) {
    if (v == null || v instanceof Number || v instanceof String || v instanceof Date || v instanceof Boolean) {
      return v;
    }
    try {
      return v.getClass().getMethod("unwrap").invoke(v);
    }
    catch (ReflectiveOperationException e) {
      return v;
    }
  }

  /**
   * Converts a value read from the database (number, text, date, key, uid) to the given type.
   */
  static Object convert(Object value, Class<?> type) {
    if (value == null || type.isInstance(value) || (type.isPrimitive() && !(value instanceof String))) {
      return value;
    }
    Object v = unwrap(value);
    if (type == Uid.class) {
      return Uid.create(v instanceof Number ? (Number) v : Long.valueOf(v.toString().trim()), (Long) null);
    }
    if (type == Boolean.class || type == boolean.class) {
      String s = v.toString().trim();
      return "1".equals(s) || "true".equalsIgnoreCase(s) || "J".equalsIgnoreCase(s);
    }
    if (v instanceof Number || v instanceof String) {
      for (Method m : type.getMethods()) {
        if (m.getName().equals("create") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && type.isAssignableFrom(m.getReturnType())
            && (m.getParameterTypes()[0] == Long.class || m.getParameterTypes()[0] == long.class)) {
          try {
            return m.invoke(null, v instanceof Number ? ((Number) v).longValue() : Long.valueOf(v.toString().trim()));
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName() + " from " + v, e);
          }
        }
      }
    }
    return TypeCastUtility.castValue(v, type);
  }
}
