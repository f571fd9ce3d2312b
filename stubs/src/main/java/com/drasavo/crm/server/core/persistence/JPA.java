// Stand-in for the host platform's JPA facade: entity access and queries through the Hibernate session of the current server transaction.
package com.drasavo.crm.server.core.persistence;

import java.io.Serializable;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;
import org.eclipse.scout.rt.persistence.hibernate.HibernateTransactionMember;
import org.eclipse.scout.rt.persistence.sql92.Sql92Query;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * The session is opened on first use in a transaction (member "hibernate") and committed or rolled
 * back with it. SQL-92 queries are written over entity and property names and translated to the
 * tables and columns of the mapping.
 */
public final class JPA {

  private JPA() {
  }

  public static Session getSession() {
    return HibernateTransactionMember.current().getSession();
  }

  /**
   * A plain number or a root key of another class as key of an entity whose key is a root key class is taken as that
   * key (its number).
   */
  public static <T> T get(Class<T> entityClass, Serializable key) {
    Number number = key instanceof IDomainRootKey ? ((IDomainRootKey<?>) key).unwrap() : key instanceof Number ? (Number) key : null;
    if (number != null) {
      org.hibernate.metadata.ClassMetadata md = getSession().getSessionFactory().getClassMetadata(entityClass);
      Class<?> idType = md != null ? md.getIdentifierType().getReturnedClass() : null;
      if (idType != null && !idType.isInstance(key) && IDomainRootKey.class.isAssignableFrom(idType)) {
        key = (Serializable) com.drasavo.crm.shared.core.domain.DomainRegistry.createRootKey(idType, number.longValue());
      }
    }
    return key != null ? entityClass.cast(getSession().get(entityClass, key)) : null;
  }

  /**
   * Like {@link #get}; no row level constraints apply to single reads here.
   */
  public static <T> T getSuperUser(Class<T> entityClass, Serializable key) {
    return get(entityClass, key);
  }

  public static boolean exists(Class<?> entityClass, Serializable key) {
    return get(entityClass, key) != null;
  }

  /**
   * Stores the entity: a new one is inserted (its key generated if not set), one already in the
   * database is updated.
   */
  @SuppressWarnings("unchecked")
  public static <T> T persist(T entity) {
    Session s = getSession();
    if (s.contains(entity)) {
      return entity;
    }
    Serializable id = s.getSessionFactory().getClassMetadata(Hibernate.getClass(entity)).getIdentifier(entity, (SessionImplementor) s);
    if (id == null || (entity instanceof AbstractPersistenceEntityWithPrimitiveKey && Long.valueOf(0L).equals(id)) || s.get(Hibernate.getClass(entity), id) == null) {
      s.save(entity);
      return entity;
    }
    return (T) s.merge(entity);
  }

  /**
   * Stores the entity, overwriting a row with the same key; returns the managed instance.
   */
  public static <T> T persistOrOverwrite(T entity) {
    return persist(entity);
  }

  /**
   * A row that is already gone (e.g. deleted by SQL in the same transaction) deletes nothing.
   */
  public static void delete(Object entity) {
    if (entity != null) {
      Session s = getSession();
      Class<?> c = Hibernate.getClass(entity);
      Serializable id = s.getSessionFactory().getClassMetadata(c).getIdentifier(entity, (SessionImplementor) s);
      s.flush();
      s.evict(entity);
      Object row = s.get(c, id);
      if (row != null) {
        s.delete(row);
      }
    }
  }

  public static void delete(Class<?> entityClass, Serializable key) {
    delete(get(entityClass, key));
  }

  public static void detach(Object entity) {
    getSession().evict(entity);
  }

  public static void flush() {
    getSession().flush();
  }

  /**
   * Commits the work done so far in this transaction's session and goes on in a new database
   * transaction.
   */
  public static void commitTransaction() {
    HibernateTransactionMember.current().commitAndContinue();
  }

  public static void beginNewTransaction() {
    HibernateTransactionMember.current().commitAndContinue();
  }

  /**
   * The next value of the sequence (created on first use if the database lacks it).
   */
  public static Long generateSequenceNextValue(String sequenceName) {
    DatabaseManager.getCurrent().ensureSequence(sequenceName, 1, 1);
    Number n = (Number) getSession().createSQLQuery("SELECT " + sequenceName + ".NEXTVAL FROM DUAL").uniqueResult();
    return n.longValue();
  }

  public static <T> HQuery<T> createSQL92Query(Class<T> resultType, CharSequence sql92) {
    return withCallingUser(Sql92Query.create(getSession(), resultType, sql92.toString(), !currentSql92Session().isSuperUserMode()));
  }

  /**
   * The bind :callingUser.userNr (row level conditions) is the number of the calling user.
   */
  private static <T> HQuery<T> withCallingUser(HQuery<T> query) {
    return query.setBind("callingUser.userNr", com.drasavo.crm.server.core.domain.DefaultRowLevelHelper.currentUserKey(), Long.class);
  }

  /**
   * The SQL-92 session of the current transaction (one per transaction).
   */
  public static org.eclipse.scout.rt.persistence.sql92.Sql92Session currentSql92Session() {
    return HibernateTransactionMember.current().getSql92Session();
  }

  public static HQuery<Object> createSQL92Query(CharSequence sql92) {
    return createSQL92Query(Object.class, sql92);
  }

  public static <T> HQuery<T> createSuperUserSQL92Query(Class<T> resultType, CharSequence sql92) {
    return withCallingUser(Sql92Query.create(getSession(), resultType, sql92.toString(), false));
  }

  public static HQuery<Object> createSuperUserSQL92Query(CharSequence sql92) {
    return createSuperUserSQL92Query(Object.class, sql92);
  }

  /**
   * Native SQL of the database, run as written (binds by name).
   */
  public static HQuery<Object> createNativeSQLQuery(String sql) {
    return Sql92Query.createNative(getSession(), Object.class, sql);
  }

  /**
   * Calls a database procedure, e.g. "pkg.proc(:b1)".
   */
  public static HQuery<Object> createStoredProcedureCall(CharSequence call) {
    return createNativeSQLQuery("CALL " + call);
  }
}
