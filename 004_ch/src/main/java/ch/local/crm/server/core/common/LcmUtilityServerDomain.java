/*
 * A server utility domain, registered with priority 2000, that builds on UtilityServerDomain using
 * the shared LcmUtilityDomainSupport. It keeps a lazily created stop-word set and adds this
 * module's builder parts when the query builder is initialized.
 */
package ch.local.crm.server.core.common;

import ch.local.crm.server.common.LcmChangeBuilderParts;
import ch.local.crm.shared.core.common.LcmUtilityDomainSupport;

import com.drasavo.crm.server.core.common.UtilityServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.IUtilityDomain;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmUtilityServerDomain extends UtilityServerDomain implements ILcmUtilityServerDomain {

  private Set<String> m_stopWordSet;

  /**
   * The public constructor always uses LcmUtilityDomainSupport; the protected one lets subclasses
   * supply another utility domain.
   */
  public LcmUtilityServerDomain() {
    this(new LcmUtilityDomainSupport());
  }

  @SuppressWarnings("deprecation")
  protected LcmUtilityServerDomain(IUtilityDomain domainSupport) {
    super(domainSupport);
  }

  private final Object m_stopWordSetLock = new Object();

  /**
   * Creates the set under the lock on first use, so concurrent first callers get the same
   * instance; the HashSet itself is handed out unsynchronized and this class adds no words to it.
   */
  protected Set<String> getStopWordSet() {
    synchronized (m_stopWordSetLock) {
      if (m_stopWordSet == null) {
        m_stopWordSet = new HashSet<String>();
      }

      return m_stopWordSet;
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void initializeQueryBuilder() {
    // The base parts are registered first, then every nested class declared in
    // LcmChangeBuilderParts is passed to the registry.
    super.initializeQueryBuilder();
    ServerDomainRegistry.registerBuilderParts(LcmChangeBuilderParts.class.getDeclaredClasses());
  }
}
