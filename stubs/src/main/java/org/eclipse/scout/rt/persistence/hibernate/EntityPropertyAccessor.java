// Stand-in for the framework's entity property access: getter/setter pairs, where a read-only property (columns produced by the key) may lack its setter.
package org.eclipse.scout.rt.persistence.hibernate;

import java.lang.reflect.Method;

import org.hibernate.PropertyNotFoundException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.property.BasicPropertyAccessor;
import org.hibernate.property.Getter;
import org.hibernate.property.PropertyAccessor;
import org.hibernate.property.Setter;

/**
 * Like Hibernate's property access, but a property whose value comes from the key (its columns
 * are neither inserted nor updated, e.g. getItemKey_2 next to a private setItemKey) gets a setter
 * that ignores the value when the class has none of that name; a null value of a primitive property
 * is set as its default (0, false).
 */
public class EntityPropertyAccessor implements PropertyAccessor {
  private final BasicPropertyAccessor m_basic = new BasicPropertyAccessor();

  @Override
  @SuppressWarnings("rawtypes")
  public Getter getGetter(Class theClass, String propertyName) {
    return m_basic.getGetter(theClass, propertyName);
  }

  @Override
  @SuppressWarnings("rawtypes")
  public Setter getSetter(Class theClass, final String propertyName) {
    try {
      final Setter setter = m_basic.getSetter(theClass, propertyName);
      final Class<?> type = setter.getMethod().getParameterTypes()[0];
      if (!type.isPrimitive()) {
        return setter;
      }
      // a null column of a primitive property (a row of another class of the table) gives its default, as the getters read an unset value
      final Object zero = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
      return new Setter() {
        private static final long serialVersionUID = 1L;

        @Override
        public void set(Object target, Object value, SessionFactoryImplementor factory) {
          setter.set(target, value != null ? value : zero, factory);
        }

        @Override
        public String getMethodName() {
          return setter.getMethodName();
        }

        @Override
        public Method getMethod() {
          return setter.getMethod();
        }
      };
    }
    catch (PropertyNotFoundException e) {
      // Hibernate's own accessor stops here with PropertyNotFoundException. This setter drops the
      // value, and its getMethodName and getMethod give null.
      return new Setter() {
        private static final long serialVersionUID = 1L;

        @Override
        public void set(Object target, Object value, SessionFactoryImplementor factory) {
          // derived from the key: nothing to set
        }

        @Override
        public String getMethodName() {
          return null;
        }

        @Override
        public Method getMethod() {
          return null;
        }
      };
    }
  }
}
