package ch.local.crm.shared.log.rest;

import java.io.Serializable;

/**
 * Parameter of the REST log table page.
 */
public class LcmRestLogTablePageParam implements Serializable {
  /**
   * Declares no fields.
   */
  private static final long serialVersionUID = 1L;
}
