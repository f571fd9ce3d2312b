// Stand-in for the host platform's database utility functions (package BSIUTL) as SQL-92 expressions over entities.
package com.drasavo.crm.db;

import java.util.concurrent.atomic.AtomicLong;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public final class bsiutl_ {
  private static final AtomicLong SEQ = new AtomicLong();

  private bsiutl_() {
  }

  /**
   * The text of the code in the language (function BSIUTL_UCTEXT of sql/sequences.sql).
   */
  public static String ucText(Object uid, Object languageUid) {
    return "BSIUTL_UCTEXT(" + uid + ", " + languageUid + ")";
  }

  /**
   * Whether the code is active (1/0); this server has one partition, so the partition is not used.
   */
  public static String ucActive(Object uid, Object partitionUid) {
    String u = "ucact" + SEQ.incrementAndGet();
    return "(SELECT MAX(" + u + ".active) FROM BsiUc AS " + u + " WHERE " + u + ".key = " + uid + ")";
  }

  /**
   * The uid of the code of the code type whose ext key is the external reference (null if none; 0
   * when the reference is null); the codes carry one ext key for all source systems. Given the key
   * id of a person's or company's key descriptor instead of a code type id: the person or company
   * whose number is the reference.
   */
  public static String toBsiKey(Object systemUid, Object codeTypeId, Object externalRef) {
    String u = "uckey" + SEQ.incrementAndGet();
    return "(CASE WHEN " + externalRef + " IS NULL THEN 0"
        + " WHEN " + codeTypeId + " = " + PersonKey.DESCRIPTOR.getKeyId() + " THEN (SELECT MIN(" + u + "p.key) FROM BsiPerson AS " + u + "p WHERE " + u + "p.personNo = " + externalRef + ")"
        + " WHEN " + codeTypeId + " = " + CompanyKey.DESCRIPTOR.getKeyId() + " THEN (SELECT MIN(" + u + "c.key) FROM BsiCompany AS " + u + "c WHERE " + u + "c.companyNo = " + externalRef + ")"
        + " ELSE (SELECT MIN(" + u + ".key) FROM BsiUc AS " + u + " WHERE " + u + ".codeType = " + codeTypeId + " AND " + u + ".extKey = " + externalRef + ") END)";
  }

  /**
   * 1 if the text is a date in the format (Java date pattern), else 0 (function BSIUTL_ISVALIDDATE).
   */
  public static String isValidDate(Object text, Object format) {
    return "BSIUTL_ISVALIDDATE(" + text + ", " + format + ")";
  }
}
