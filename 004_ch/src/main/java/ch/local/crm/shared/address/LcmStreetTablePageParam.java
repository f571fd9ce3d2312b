package ch.local.crm.shared.address;

import java.io.Serializable;

/**
 * Parameter of the street table page.
 */
public class LcmStreetTablePageParam implements Serializable {
  /**
   * Carries no filter fields; serialVersionUID pins its serial form.
   */
  private static final long serialVersionUID = 1L;
}
