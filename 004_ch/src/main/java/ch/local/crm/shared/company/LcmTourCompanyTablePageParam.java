/*
 * Page parameter selecting the tour whose companies are listed.
 */
package ch.local.crm.shared.company;

import ch.local.crm.shared.tour.LcmTourKey;

/**
 * The tour whose companies the page lists.
 */
public class LcmTourCompanyTablePageParam extends AbstractLcmCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Null until set, so the page has no tour to list for.
   */
  private LcmTourKey m_tourKey;

  public LcmTourKey getTourKey() {
    return m_tourKey;
  }

  public void setTourKey(LcmTourKey tourKey) {
    m_tourKey = tourKey;
  }
}
