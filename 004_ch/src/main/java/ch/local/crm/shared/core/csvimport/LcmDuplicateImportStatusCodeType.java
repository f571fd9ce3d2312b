/*
 * Code type of the line statuses of a doublet complex import. Each status is a nested code class
 * with a numeric ID and a Uid built from that ID and this type class. Eleven codes are defined:
 * one ready code, eight faulty reasons, one imported code and one code for a failure on a locked
 * complex.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The status of a line of a doublet complex import (s2_csv_master_switch.import_status_uid): ready, one of the faulty
 * reasons the validation finds, imported or failed because a complex was locked.
 */
public class LcmDuplicateImportStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Type ID. The code IDs are not in declaration order: ImportedCode and ImportFailedLockedCode
   * use 113476 and 113477, while FaultyRecordNotesIsMissingCode, declared before them, uses
   * 113610.
   */
  public static final Long ID = 113445L;

  /**
   * Ready to import.
   */
  public static class ReadyToImportCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113446L;
    /**
     * Each Uid pairs a code ID with LcmDuplicateImportStatusCodeType.class rather than with the
     * nested code class, so within this type two codes differ only by ID.
     */
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Customer 1 not found.
   */
  public static class FaultyRecordCustomer1NotFoundCode extends AbstractCoreCode {
    /**
     * Customer 1 and customer 2 have separate codes, so a line's status tells which of its two
     * customers was not found.
     */
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113447L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Customer 2 not found.
   */
  public static class FaultyRecordCustomer2NotFoundCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113448L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Master not found.
   */
  public static class FaultyRecordMasterNotFoundCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113449L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Master in neither customer's complex.
   */
  public static class FaultyRecordMasterNotInCorrectComplexCode extends AbstractCoreCode {
    /**
     * Differs from the master-not-found code: the master exists but belongs to neither customer's
     * complex.
     */
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113450L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Customers of different types.
   */
  public static class FaultyRecordCustomersNotOfSameTypeCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113451L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Both customers have company structures.
   */
  public static class FaultyRecordBothCustomersHaveCompanyStructuresCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113452L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Customers already in the same complex.
   */
  public static class FaultyRecordCustomersAlreadyInSameComplexCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113453L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Notes missing.
   */
  public static class FaultyRecordNotesIsMissingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113610L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Imported.
   */
  public static class ImportedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113476L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }

  /**
   * Not imported: a complex was locked.
   */
  public static class ImportFailedLockedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113477L;
    public static final Uid UID = Uid.create(ID, LcmDuplicateImportStatusCodeType.class);
  }
}
