package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ImportTablePageParam;

/**
 * The table page of the doublet complex imports (import meta rows of that source system only).
 */
public class LcmDuplicateImportTablePageParam extends ImportTablePageParam {
  /**
   * No fields of its own; it differs from ImportTablePageParam only by its type.
   */
  private static final long serialVersionUID = 1L;
}
