// Stand-in for the host platform's DomainUtility: the number of a root key, the text form of a key for exports, its display name and an html link to its item.
package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public final class DomainUtility {

  private DomainUtility() {
  }

  /**
   * The number the key wraps, null for no key.
   */
  public static Long valueOf(IDomainRootKey key) {
    return key != null ? key.unwrap() : null;
  }

  /**
   * The key as text: its values joined by ':', null for no key.
   */
  public static String exportKey(IDomainKey key) {
    if (key == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (Object v : key.getValues()) {
      sb.append(sb.length() > 0 ? ":" : "").append(v);
    }
    return sb.toString();
  }

  /**
   * The text the lookup call of the key's type (XyzLookupCall beside XyzKey) gives the key, else the
   * key as text; null for no key.
   */
  public static String getDisplayName(IDomainKey key) {
    if (key == null) {
      return null;
    }
    String keyClass = key.getClass().getName();
    if (keyClass.endsWith("Key")) {
      try {
        LookupCall call = (LookupCall) Class.forName(keyClass.substring(0, keyClass.length() - 3) + "LookupCall", true, key.getClass().getClassLoader()).getConstructor().newInstance();
        call.setKey(key);
        LookupRow[] rows = call.getDataByKey();
        if (rows != null && rows.length > 0) {
          return rows[0].getText();
        }
      }
      catch (ReflectiveOperationException | ClassCastException e) {
        // no lookup for keys of this type
      }
      catch (ProcessingException e) {
        // the lookup failed: the key as text
      }
    }
    return exportKey(key);
  }

  /**
   * An html link to the item of the key (http://local/&lt;type id&gt;/&lt;key&gt;) showing the text.
   */
  public static String createHtmlLink(IDomainKey key, String text) {
    String type = key instanceof IDomainRootKey && ((IDomainRootKey) key).getDescriptor() != null ? String.valueOf(((IDomainRootKey) key).getDescriptor().getKeyId()) : key != null ? key.getClass().getSimpleName() : "";
    String t = text != null ? text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") : "";
    return "<a href=\"http://local/" + type + "/" + (key != null ? exportKey(key) : "") + "\">" + t + "</a>";
  }
}
