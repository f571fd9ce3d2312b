package ch.local.crm.shared.cti;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The states a CTI agent can be in; each state code carries the icon shown for it (the shortcut
 * of its code row).
 */
public class LcmCtiStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * No state codes are declared as nested classes here; the states come from the code rows.
   */
  public static final Long ID = 120100L;
}
