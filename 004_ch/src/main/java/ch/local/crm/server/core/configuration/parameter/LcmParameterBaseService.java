/*
 * Converts typed parameter values to and from three storage slots: a string, a decimal and a long.
 * The target type comes from the parameter's generic argument when storing and from the requested
 * class when reading. Uid arrays and dates use string encodings that the reading side parses back.
 */
package ch.local.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.configuration.parameter.ParameterBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000)
public class LcmParameterBaseService extends ParameterBaseService {

  @Override
  public void storeParameterValue(AbstractSqlParameter<?> param, Uid partitionUid, Object value) throws ProcessingException {
    // For a non-null value, each supported branch fills exactly one slot; a null value leaves all
    // three null.
    String stringValue = null;
    BigDecimal decimalValue = null;
    Long longValue = null;
    if (value != null) {
      // The branch is chosen by the parameter's declared generic type, not by the value's runtime
      // class, so a value of another type fails the cast in that branch.
      Class<?> clazz = TypeCastUtility.getGenericsParameterClass(param.getClass(), AbstractSqlParameter.class);
      if (clazz == Boolean.class) {
        // true is stored as 1 and false as 0; getParameterValue reads Boolean back through an
        // Integer.
        longValue = ((Boolean) value).booleanValue() ? 1L : 0L;
      }
      else if (Uid[].class.isAssignableFrom(clazz)) {
        // Uids are stored as their long values joined by semicolons, so Uids with values 5 and 7
        // become "5;7".
        Uid[] valueUid = (Uid[]) value;
        Long[] longValues = new Long[valueUid.length];
        for (int i = 0; i < valueUid.length; i++) {
          longValues[i] = DomainUtility.valueOf(valueUid[i]);
        }
        stringValue = StringUtility.join(";", longValues);
        // An empty array joins to an empty string, which is stored as null instead.
        if (stringValue.trim().length() == 0) {
          stringValue = null;
        }
      }
      else if (Number.class.isAssignableFrom(clazz)) {
        // Floating and BigDecimal types go to the decimal slot; every other Number subclass, such
        // as Integer or Long, goes to the long slot.
        if (clazz == Double.class || clazz == Float.class || clazz == BigDecimal.class) {
          decimalValue = TypeCastUtility.castValue(value, BigDecimal.class);
        }
        else {
          longValue = TypeCastUtility.castValue(value, Long.class);
        }
      }
      else if (clazz == Uid.class) {
        longValue = DomainUtility.valueOf((Uid) value);
      }
      else if (clazz == String.class) {
        stringValue = (String) value;
      }
      else if (clazz == Date.class) {
        Date d = (Date) value;
        // Stored with second precision, so milliseconds are lost; getParameterValue parses with
        // the same pattern.
        stringValue = DateUtility.format(d, "yyyyMMddHHmmss");
      }
      else {
        // Any other declared type is accepted only when the value is a domain root key, which is
        // stored as its unwrapped long.
        if (value instanceof IDomainRootKey) {
          longValue = ((IDomainRootKey<?>) value).unwrap();
        }
        else {
          throw new ProcessingException("Expected the storable value to be one of Long, String, or Double, but was: " + clazz.getSimpleName());
        }
      }
    }

    storeParameterValueImpl(param.getId(), partitionUid, stringValue, decimalValue, longValue);
  }

  @Override
  public <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    // try to use common cast methods
    if (clazz == Boolean.class) {
      return TypeCastUtility.castValue(getNumberValueImpl(parameterId, partitionUid, Integer.class), clazz); // get as integer and cast to boolean
    }
    // Any Number class is read directly in the requested class from the number slot.
    if (Number.class.isAssignableFrom(clazz)) {
      return getNumberValueImpl(parameterId, partitionUid, clazz);
    }
    else if (clazz == Uid.class) {
      // The Uid is rebuilt from the stored long only, with null as its second argument.
      return (T) Uid.create((Number) getNumberValueImpl(parameterId, partitionUid, Long.class), (Long) null);
    }
    else if (clazz == String.class) {
      return (T) getStringValueImpl(parameterId, partitionUid);
    }
    else if (clazz == Date.class) {
      String s = getStringValueImpl(parameterId, partitionUid);
      return (T) DateUtility.parse(s, "yyyyMMddHHmmss");
    }
    else if (Uid[].class.isAssignableFrom(clazz)) {
      ArrayList<Uid> result = new ArrayList<Uid>();
      String stringValue = getStringValueImpl(parameterId, partitionUid);
      // Splitting on semicolons or newlines reads both the stored "5;7" form and one value per
      // line; parts whose Long cast yields null are skipped.
      for (String s : StringUtility.split(stringValue, "[;\\n]")) {
        Long uidValue = TypeCastUtility.castValue(s, Long.class);
        if (uidValue != null) {
          result.add(Uid.create((Number) uidValue, (Long) null));
        }
      }
      // No usable ids gives null instead of an empty array, matching how an empty array is stored.
      if (result.size() == 0) {
        return null;
      }
      return (T) result.toArray(new Uid[result.size()]);
    }
    else if (IDomainRootKey.class.isAssignableFrom(clazz)) {
      // Try to use a static DESCRIPTOR to create the desired new instance.
      try {
        @SuppressWarnings("unchecked")
        IDomainKeyDescriptor<T> keyDesc = (IDomainKeyDescriptor<T>) clazz.getField("DESCRIPTOR").get(null);
        if (keyDesc != null) {
          return keyDesc.newInstance(getNumberValueImpl(parameterId, partitionUid, Long.class));
        }
      }
      catch (Throwable t) {
        // NOP: no logging needed
      }
    }

    // use explicit processing for other types

    // throw exception indicating that an explicit conversion is needed to convert the desired return type of the parameter to a known data type.
    throw new ProcessingException(
        "Could not load parameter with default conversion. Use a specific loadXXX()-method to load the parameter: "
            + parameterId
            + " of "
            + (clazz == null ? " <unkonwn class> " : clazz.toString())
            + " and transform it manually");
  }

}
