package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;

/**
 * The import types of this server: the platform's plus the doublet complex import (a file of
 * customer pairs to merge into one complex).
 */
public class LcmImportTypeCodeType extends ImportTypeCodeType {
  private static final long serialVersionUID = 1L;

  /**
   * A different code from LcmSourceSystemCodeType.DoubletComplexCode (id 300237); one is an import
   * type, the other a source system, and they are not interchangeable.
   */
  public static class DoubletComplexCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997402L;
    public static final Uid UID = Uid.create(ID, LcmImportTypeCodeType.class);
  }
}
