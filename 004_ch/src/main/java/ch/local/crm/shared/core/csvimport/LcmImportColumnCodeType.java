/*
 * Adds two import column codes to the platform's import column code type. Each nested code holds a
 * fixed numeric ID and a UID made from that ID and the outer code type class. The two codes
 * therefore share one code type in their UIDs and differ only by ID.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportColumnCodeType;

/**
 * The import columns of this server: the platform's plus house number and additional line 1.
 */
public class LcmImportColumnCodeType extends ImportColumnCodeType {
  private static final long serialVersionUID = 1L;

  public static class StreetNo extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997461L;
    public static final Uid UID = Uid.create(ID, LcmImportColumnCodeType.class);
  }

  public static class AdditionalLine1Code extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997462L;
    public static final Uid UID = Uid.create(ID, LcmImportColumnCodeType.class);
  }
}
