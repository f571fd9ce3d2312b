/*
 * Declares a two-level code type: top-level codes, some with nested child codes. Each code carries
 * a numeric ID and a UID built from that ID and this type's class. The nesting, not the ID values,
 * shows which code belongs under which; the IDs are neither contiguous nor ordered by level.
 */
package ch.local.crm.shared.interfaces.common.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The outside systems (interfaces) data comes from or goes to; the numbers are the interface uids the SQL names (108187 SAMBA, 108205 DSMP, 117306 LCM, 117734 e-media product condensed, 131309/131310 KuBa).
 */
public class LcmInterfaceCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Type ID, kept apart from the IDs of its codes.
   */
  public static final Long ID = 108408L;

  /**
   * A top-level code with a single child code; children are static nested classes of their parent
   * code class.
   */
  public static class LtvGelbeSeitenAgSambaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108186L;
    /**
     * UID initializers always pass LcmInterfaceCodeType.class, child codes included, so the ID
     * alone distinguishes UIDs within this type; every ID shown here is distinct, and a new code
     * needs an unused one.
     */
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);

    public static class AddressCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 108187L;
      /**
       * ID is declared before UID because the UID initializer reads it; Java forbids that forward
       * reference by simple name.
       */
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }
  }

  /**
   * Parent code with three children; its ID 108204 directly precedes theirs, 108205 to 108207.
   */
  public static class SwisscomDirectoriesAgNxDsmpCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 108204L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);

    public static class CustomerCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 108205L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }

    public static class ListingCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 108206L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }

    public static class ProductCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 108207L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }
  }

  /**
   * Top-level code with no children, like the last three codes of the type.
   */
  public static class LcmCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 117306L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
  }

  /**
   * Parent ID 131308, with its two children following in sequence at 131309 and 131310.
   */
  public static class KuBaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 131308L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);

    public static class KuBaCompanyCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 131309L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }

    public static class KuBaPersonCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 131310L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }
  }

  /**
   * Codes from here on use IDs in the 300210 range, apart from one child below.
   */
  public static class AbacusCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300210L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);

    public static class InvoiceInfosCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300211L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }

    public static class PaymentInfosCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300212L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }
  }

  public static class EMediaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300213L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);

    /**
     * Child ID 117734 is lower than its parent's 300213, so ID order does not follow the
     * hierarchy; a code's parent is found by its enclosing class.
     */
    public static class ProductCondensedCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 117734L;
      public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
    }
  }

  /**
   * First of three childless codes at the end, with IDs 300215 to 300217.
   */
  public static class SapCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300215L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
  }

  public static class SearchChCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300216L;
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
  }

  public static class ZalmeRexCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300217L;
    /**
     * Last code; a new code goes in as a nested class with the same serialVersionUID, ID and UID
     * fields.
     */
    public static final Uid UID = Uid.create(ID, LcmInterfaceCodeType.class);
  }
}
