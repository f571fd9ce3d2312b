// Stand-in for the host platform's utility server domain.
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.common.bookmark.BsiBookmark;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmarkFolder;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.common.sharing.BsiSharingItem;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.IUtilityDomain;
import com.drasavo.crm.shared.core.common.UtilityDomainSupport;

public class UtilityServerDomain extends AbstractServerDomain implements IUtilityServerDomain {

  public UtilityServerDomain() {
    this(new UtilityDomainSupport());
  }

  /**
   * @deprecated subclasses pass their own domain support
   */
  @Deprecated
  protected UtilityServerDomain(IUtilityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiSeriesPattern>(BsiSeriesPattern.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBookmarkFolder>(BsiBookmarkFolder.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiBookmark>(BsiBookmark.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiSharingItem>(BsiSharingItem.class).noRowLevelConstraint().build());
  }

  @Override
  public String toFullTextQuery(String keywords) {
    if (keywords == null) {
      return null;
    }
    String s = keywords.replace('*', ' ').replace('%', ' ').replace('?', ' ').trim().replaceAll("\\s+", " ");
    return s.isEmpty() ? null : s;
  }
}
