/*
 * Item summary server domain that uses LcmItemSummaryDomainSupport by default and, during
 * initialization, adds a server handler for HTML field descriptors.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.shared.itemsummary.ILcmItemSummaryDomain;
import ch.local.crm.shared.itemsummary.LcmItemSummaryDomainSupport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryServerDomain;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmItemSummaryServerDomain extends ItemSummaryServerDomain implements ILcmItemSummaryServerDomain {
  public LcmItemSummaryServerDomain() {
    this(new LcmItemSummaryDomainSupport());
  }

  /**
   * Lets a subclass supply its own domain support object instead of the default one.
   */
  protected LcmItemSummaryServerDomain(ILcmItemSummaryDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeItemSummary() {
    super.initializeItemSummary();

    // Runs after the base initialization, so this registration of LmcItemSummaryHtmlServerHandler
    // for HTML field descriptors comes last.
    ServerDomainRegistry.registerItemSummaryServerHandlerFor(ItemSummaryHtmlFieldDescriptor.class, LmcItemSummaryHtmlServerHandler.class);
  }
}
