/*
 * Combines the inherited ItemSummaryDomainSupport with ILcmItemSummaryDomain and adds no members
 * of its own.
 */
package ch.local.crm.shared.itemsummary;

import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDomainSupport;

public class LcmItemSummaryDomainSupport extends ItemSummaryDomainSupport implements ILcmItemSummaryDomain {
  private static final long serialVersionUID = 1L;
}
