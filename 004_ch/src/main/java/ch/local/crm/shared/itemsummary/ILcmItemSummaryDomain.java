package ch.local.crm.shared.itemsummary;

import com.drasavo.crm.shared.core.itemsummary.IItemSummaryDomain;

/**
 * The item summaries of this CRM (per user schema).
 */
public interface ILcmItemSummaryDomain extends IItemSummaryDomain {
}
