/*
 * Code type of source systems with a fixed type ID, holding a post code with six nested interface
 * codes and a separate doublet complex code. Every code, nested or not, builds its UID from its
 * own ID and this outer code type class. A UID therefore names the code type, never the parent
 * code.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The source systems data is imported from; the post's codes are the address imports (the post code's id is the origin uid the imports write, 141359).
 */
public class LcmSourceSystemCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, distinct from the ID of every code it holds.
   */
  public static final Long ID = 300229L;

  /**
   * The interface codes are nested classes of this code, so Java reaches them as
   * PostCode.ImportStreetInterfaceCode and so on; the nesting adds nothing to their UIDs.
   */
  public static class PostCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 141359L;
    public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);

    /**
     * The six interface IDs run consecutively in the order declared here, so a new interface code
     * needs an ID that none of them or the doublet complex code uses.
     */
    public static class ImportStreetInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300231L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }

    public static class ImportHousenumberInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300232L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }

    public static class ImportHousenumberAlternativeInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300233L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }

    public static class ImportZipInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300234L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }

    public static class ImportStreetAlternativeInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300235L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }

    public static class ImportGeolocationInterfaceCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300236L;
      public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
    }
  }

  /**
   * Sits beside the post code, not under it, and takes the ID right after the last interface code.
   */
  public static class DoubletComplexCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300237L;
    public static final Uid UID = Uid.create(ID, LcmSourceSystemCodeType.class);
  }
}
