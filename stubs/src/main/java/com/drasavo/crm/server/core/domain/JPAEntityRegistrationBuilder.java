// Stand-in for the host platform's JPAEntityRegistrationBuilder: fluent builder of an IJPAEntityRegistration.
package com.drasavo.crm.server.core.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JPAEntityRegistrationBuilder<E> {
  private final Class<E> m_entityClass;
  private final List<Class<?>> m_registrationTypes = new ArrayList<Class<?>>();
  private IRowLevelConstraint m_rowLevelConstraint;

  public JPAEntityRegistrationBuilder(Class<E> entityClass) {
    m_entityClass = entityClass;
    m_registrationTypes.add(entityClass);
  }

  /**
   * Access is checked with the default permissions of the entity.
   */
  public JPAEntityRegistrationBuilder<E> accessCheckDefault() {
    return this;
  }

  /**
   * The rows are not split by partition.
   */
  public JPAEntityRegistrationBuilder<E> noPartition() {
    return this;
  }

  /**
   * The rows are split by partition through the given property (a partition uid, or the key of the
   * company, person or many-to-one parent that has one); the server works with one partition, so
   * all rows are visible.
   */
  public JPAEntityRegistrationBuilder<E> partitionByProperty(String propertyName) {
    return this;
  }

  public JPAEntityRegistrationBuilder<E> partitionByUidProperty(String propertyName) {
    return this;
  }

  public JPAEntityRegistrationBuilder<E> partitionByCompanyKey(String propertyName) {
    return this;
  }

  public JPAEntityRegistrationBuilder<E> partitionByPersonKey(String propertyName) {
    return this;
  }

  public JPAEntityRegistrationBuilder<E> partitionByManyToOne(String manyToOneProperty, String partitionProperty) {
    return this;
  }

  public JPAEntityRegistrationBuilder<E> noRowLevelConstraint() {
    m_rowLevelConstraint = null;
    return this;
  }

  public JPAEntityRegistrationBuilder<E> rowLevelConstraint(IRowLevelConstraint constraint) {
    m_rowLevelConstraint = constraint;
    return this;
  }

  public JPAEntityRegistrationBuilder<E> addRegistrationType(Class<?> type) {
    m_registrationTypes.add(type);
    return this;
  }

  public IJPAEntityRegistration<E, ?> build() {
    final Class<E> entityClass = m_entityClass;
    final List<Class<?>> types = Collections.unmodifiableList(new ArrayList<Class<?>>(m_registrationTypes));
    final IRowLevelConstraint constraint = m_rowLevelConstraint;
    return new IJPAEntityRegistration<E, Object>() {
      @Override
      public Class<E> getEntityClass() {
        return entityClass;
      }

      @Override
      public List<Class<?>> getRegistrationTypes() {
        return types;
      }

      @Override
      public IRowLevelConstraint getRowLevelConstraint() {
        return constraint;
      }
    };
  }
}
