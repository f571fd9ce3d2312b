package ch.local.crm.shared.address;

import java.io.Serializable;

/**
 * Parameter of the alternative house number table pages.
 */
public class AbstractLcmHousenumberAlternativeTablePageParam implements Serializable {
  /**
   * No fields; serializable so it can pass between client and server.
   */
  private static final long serialVersionUID = 1L;
}
