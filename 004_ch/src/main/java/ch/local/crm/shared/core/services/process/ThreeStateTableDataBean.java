package ch.local.crm.shared.core.services.process;

import java.io.Serializable;

/**
 * The value of a three-state checkbox cell of a table row; a new bean starts undecided.
 */
public class ThreeStateTableDataBean implements Serializable {
  /**
   * The version id stays fixed, so adding fields keeps older serialized forms readable.
   */
  private static final long serialVersionUID = 1L;
}
