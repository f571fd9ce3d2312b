package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The sales structure: its nodes (regions and districts) are the codes of this type, kept in the code table.
 */
public class LcmStructureSalesCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 128562L;
}
