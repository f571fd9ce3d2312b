// Stand-in for the host platform's CoreUtility: helpers for codes, (de)serialization, lookups, e-mail domain headers and dates.
package com.drasavo.crm.shared.core.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CoreUtility {

  private CoreUtility() {
  }

  public static Date now() {
    return new Date();
  }

  public static ICode<Uid> getCode(Uid uid) {
    return CodeTypeRegistry.getCode(uid);
  }

  /**
   * The text of the code (null if the code is unknown).
   */
  public static String getCodeText(Uid uid) {
    ICode<Uid> c = getCode(uid);
    return c != null ? c.getText() : null;
  }

  /**
   * The text of the code; the codes carry one text, so the language does not change it.
   */
  public static String getCodeText(Uid uid, Uid languageUid) {
    return getCodeText(uid);
  }

  public static String getCodeExtKey(Uid uid) {
    ICode<Uid> c = getCode(uid);
    return c != null ? c.getExtKey() : null;
  }

  public static Long getCodeTypeId(Class<?> codeTypeClass) {
    return codeTypeClass != null ? CodeTypeRegistry.idOf(codeTypeClass) : null;
  }

  /**
   * The uids of the codes below the parent code (or of the whole code type when parentUid is null).
   *
   * @param includeParent
   *          whether the parent's own uid is in the list
   * @param recursive
   *          whether codes at every level below are in the list, else only direct children
   * @param activeOnly
   *          whether only active codes are in the list
   */
  @SuppressWarnings("unchecked")
  public static List<Uid> getChildCodeUids(Class<? extends ICodeType<?>> codeType, Uid parentUid, boolean includeParent, boolean recursive, boolean activeOnly) {
    List<Uid> result = new ArrayList<Uid>();
    ICodeType<Uid> t = (ICodeType<Uid>) CODES.getCodeType(codeType);
    if (parentUid == null) {
      for (ICode<Uid> c : t.getCodes()) {
        addCode(result, c, recursive, activeOnly);
      }
      return result;
    }
    ICode<Uid> parent = t.getCode(parentUid);
    if (parent == null) {
      return result;
    }
    if (includeParent) {
      result.add(parent.getId());
    }
    for (ICode<Uid> c : parent.getChildCodes()) {
      addCode(result, c, recursive, activeOnly);
    }
    return result;
  }

  private static void addCode(List<Uid> result, ICode<Uid> c, boolean recursive, boolean activeOnly) {
    if (activeOnly && !c.isActive()) {
      return;
    }
    result.add(c.getId());
    if (recursive) {
      for (ICode<Uid> child : c.getChildCodes()) {
        addCode(result, child, true, activeOnly);
      }
    }
  }

  /**
   * Java serialization of the object (null gives null).
   */
  public static byte[] convertToByte(Object o) throws ProcessingException {
    if (o == null) {
      return null;
    }
    try (ByteArrayOutputStream bos = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bos)) {
      out.writeObject(o);
      out.flush();
      return bos.toByteArray();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot serialize " + o.getClass().getName(), e);
    }
  }

  /**
   * The object of the serialized bytes (or the object itself if it is not a byte array), as the
   * given type; null gives null.
   */
  public static <T> T convertToObject(Object data, Class<T> type) throws ProcessingException {
    if (data == null) {
      return null;
    }
    if (!(data instanceof byte[])) {
      return type.cast(data);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream((byte[]) data)) {
      @Override
      protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? Class.forName(desc.getName(), false, cl) : super.resolveClass(desc);
      }
    }) {
      return type.cast(in.readObject());
    }
    catch (IOException | ClassNotFoundException | ClassCastException e) {
      throw new ProcessingException("cannot deserialize " + type.getName(), e);
    }
  }

  /**
   * The text of the key as the lookup call answers it (null if it finds none).
   */
  public static String getKeyLookupText(Class<? extends LookupCall> lookupCallClass, Object key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    try {
      LookupCall call = lookupCallClass.getDeclaredConstructor().newInstance();
      call.setKey(key);
      LookupRow[] rows = call.getDataByKey();
      return rows != null && rows.length > 0 ? rows[0].getText() : null;
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create " + lookupCallClass.getName(), e);
    }
  }

  /**
   * The name with the characters that are not allowed in file names replaced by '_'.
   */
  public static String cleanStringForFileName(String s) {
    return s != null ? s.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim() : null;
  }

  /**
   * The e-mail header that carries the number of an item of the domain (e.g. "X-Crm-Domain-318594").
   */
  public static String getEmailHeaderForBsiDomain(IDomainKeyDescriptor descriptor) {
    return "X-Crm-Domain-" + descriptor.getKeyId();
  }

  public static void addEmailHeaderForBsiDomain(MimeMessage message, IDomainKeyDescriptor descriptor, Object value) throws ProcessingException {
    if (value == null) {
      return;
    }
    try {
      message.addHeader(getEmailHeaderForBsiDomain(descriptor), String.valueOf(value));
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot set domain header", e);
    }
  }

  /**
   * Checks e-mail addresses (separated by ',' or ';'); throws for an invalid one.
   */
  public static void validateEmailAddresses(String addresses) throws ProcessingException {
    if (addresses == null) {
      return;
    }
    for (String a : addresses.split("[,;]")) {
      if (a.trim().isEmpty()) {
        continue;
      }
      try {
        new InternetAddress(a.trim(), true).validate();
      }
      catch (AddressException e) {
        throw new ProcessingException("invalid e-mail address: " + a.trim(), e);
      }
    }
  }

  public static <T> Iterable<T> reverseIterable(List<T> list) {
    List<T> copy = new ArrayList<T>(list != null ? list : Collections.<T> emptyList());
    Collections.reverse(copy);
    return copy;
  }

  /**
   * The locale of a language code: its ext key is the language tag (e.g. "de"); default locale if
   * unknown.
   */
  public static Locale getLocale(Uid languageUid) {
    String tag = getCodeExtKey(languageUid);
    return tag != null && !tag.isEmpty() ? Locale.forLanguageTag(tag.replace('_', '-')) : Locale.getDefault();
  }

  /**
   * The language codes of the application: the active language codes, the default language first.
   */
  public static List<ICode<Uid>> getApplicationLanguages(Uid defaultLanguageUid) {
    List<ICode<Uid>> result = new ArrayList<ICode<Uid>>();
    for (ICode<Uid> c : CODES.getCodeType(LanguageCodeType.class).getCodes()) {
      if (c.getId().equals(defaultLanguageUid)) {
        result.add(0, c);
      }
      else {
        result.add(c);
      }
    }
    return result;
  }

  /**
   * The date plus the seconds counted on office days only (Monday to Friday); with
   * skipWeekendStart a start on a weekend moves to the next Monday first.
   */
  public static Date addOfficeDays(Date start, long seconds, boolean skipWeekendStart) {
    Calendar c = Calendar.getInstance();
    c.setTime(start);
    if (skipWeekendStart) {
      while (isWeekend(c)) {
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
      }
    }
    long rest = seconds;
    while (rest > 0) {
      long step = Math.min(rest, 24L * 3600L);
      c.add(Calendar.SECOND, (int) step);
      if (!isWeekend(c)) {
        rest -= step;
      }
    }
    return c.getTime();
  }

  private static boolean isWeekend(Calendar c) {
    int d = c.get(Calendar.DAY_OF_WEEK);
    return d == Calendar.SATURDAY || d == Calendar.SUNDAY;
  }
}
