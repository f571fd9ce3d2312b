package ch.local.crm.shared.webservice;

import java.io.Serializable;

/**
 * Parameter of the web service log table page.
 */
public class LcmWebserviceLogTablePageParam implements Serializable {
  /**
   * Carries no values, so every load of the page is asked for with an empty parameter.
   */
  private static final long serialVersionUID = 1L;
}
