// Stand-in for the framework's value conversions between keys/uids and JDBC values (binds and results of SQL-92 queries).
package org.eclipse.scout.rt.persistence.sql92;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.BigIntegerType;
import org.hibernate.type.BinaryType;
import org.hibernate.type.DateType;
import org.hibernate.type.DoubleType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.NumericBooleanType;
import org.hibernate.type.StringType;
import org.hibernate.type.TimestampType;
import org.hibernate.type.Type;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public final class Sql92Values {

  private Sql92Values() {
  }

  /**
   * Sets one bind: keys and uids as their numbers, collections as parameter lists (an empty list
   * as a list holding null, which matches nothing).
   */
  public static void apply(Query query, String name, Object value, Class<?> type) {
    Type htype = hibernateType(type != null ? type : value != null ? value.getClass() : Long.class);
    if (value instanceof Collection) {
      List<Object> list = new ArrayList<Object>();
      for (Object o : (Collection<?>) value) {
        list.add(toJdbc(o));
      }
      query.setParameterList(name, list.isEmpty() ? Collections.singletonList(null) : list, htype);
    }
    else if (value instanceof Object[] && !(value instanceof byte[])) {
      List<Object> list = new ArrayList<Object>();
      for (Object o : (Object[]) value) {
        list.add(toJdbc(o));
      }
      query.setParameterList(name, list.isEmpty() ? Collections.singletonList(null) : list, htype);
    }
    else {
      query.setParameter(name, toJdbc(value), htype);
    }
  }

  public static Object toJdbc(Object value) {
    if (value instanceof IDomainRootKey) {
      return ((IDomainRootKey) value).unwrap();
    }
    if (value instanceof Uid) {
      return ((Uid) value).unwrap();
    }
    if (value instanceof IDomainKey) {
      throw new IllegalArgumentException("a composite key can only be bound where the query compares a key property with it: " + value);
    }
    if (value instanceof Character || value instanceof Enum) {
      return value.toString();
    }
    return value;
  }

  public static Type hibernateType(Class<?> c) {
    if (c == Integer.class || c == int.class || c == Short.class || c == short.class) {
      return IntegerType.INSTANCE;
    }
    if (c == String.class || c == Character.class || Enum.class.isAssignableFrom(c)) {
      return StringType.INSTANCE;
    }
    if (c == java.sql.Date.class) {
      return DateType.INSTANCE;
    }
    if (java.util.Date.class.isAssignableFrom(c)) {
      return TimestampType.INSTANCE;
    }
    if (c == Boolean.class || c == boolean.class) {
      // as 1/0, as Oracle binds it: the boolean properties are NUMBER(1) columns
      return NumericBooleanType.INSTANCE;
    }
    if (c == BigDecimal.class) {
      return BigDecimalType.INSTANCE;
    }
    if (c == BigInteger.class) {
      return BigIntegerType.INSTANCE;
    }
    if (c == Double.class || c == double.class || c == Float.class || c == float.class) {
      return DoubleType.INSTANCE;
    }
    if (c == byte[].class) {
      return BinaryType.INSTANCE;
    }
    return LongType.INSTANCE;
  }

  /**
   * The SQL type of a bind of the class, as its Hibernate type binds it.
   */
  public static String sqlType(Class<?> c) {
    Type t = hibernateType(c);
    return t == IntegerType.INSTANCE || t == NumericBooleanType.INSTANCE ? "INTEGER" : t == StringType.INSTANCE ? "VARCHAR(4000)"
        : t == DateType.INSTANCE ? "DATE" : t == TimestampType.INSTANCE ? "TIMESTAMP" : t == BigDecimalType.INSTANCE ? "DECFLOAT"
        : t == BigIntegerType.INSTANCE ? "NUMERIC(38)" : t == DoubleType.INSTANCE ? "DOUBLE PRECISION" : t == BinaryType.INSTANCE ? "VARBINARY" : "BIGINT";
  }

  /**
   * Converts a result value to the requested class (numbers to keys, uids and other numbers, large
   * texts to strings); values that already fit are returned as they are.
   */
  public static Object convert(Object v, Class<?> target) {
    if (v == null || target == null || target == Object.class || target.isInstance(v)) {
      return v;
    }
    if (v instanceof Clob) {
      try {
        Clob c = (Clob) v;
        v = c.getSubString(1, (int) c.length());
      }
      catch (SQLException e) {
        throw new IllegalStateException(e);
      }
      if (target.isInstance(v)) {
        return v;
      }
    }
    if (v instanceof IDomainRootKey) {
      v = ((IDomainRootKey) v).unwrap();
    }
    else if (v instanceof Uid) {
      v = ((Uid) v).unwrap();
    }
    if (v instanceof String && target != String.class && !((String) v).isEmpty()) {
      v = new BigDecimal(((String) v).trim());
    }
    if (target == String.class) {
      return v.toString();
    }
    if (v instanceof Boolean && Number.class.isAssignableFrom(target)) {
      v = ((Boolean) v) ? 1 : 0;
    }
    if (v instanceof Number) {
      Number n = (Number) v;
      if (target == Long.class || target == long.class) {
        return n.longValue();
      }
      if (target == Integer.class || target == int.class) {
        return n.intValue();
      }
      if (target == BigDecimal.class) {
        return new BigDecimal(n.toString());
      }
      if (target == BigInteger.class) {
        return new BigDecimal(n.toString()).toBigInteger();
      }
      if (target == Double.class || target == double.class) {
        return n.doubleValue();
      }
      if (target == Boolean.class || target == boolean.class) {
        return n.intValue() != 0;
      }
      if (target == Uid.class) {
        return Uid.create(n, (Long) null);
      }
      if (IDomainRootKey.class.isAssignableFrom(target) && !target.isInterface() && !java.lang.reflect.Modifier.isAbstract(target.getModifiers())) {
        return DomainRegistry.createRootKey(target, n.longValue());
      }
    }
    if (v instanceof AbstractCompositeDomainKey) {
      return v;
    }
    return v;
  }
}
