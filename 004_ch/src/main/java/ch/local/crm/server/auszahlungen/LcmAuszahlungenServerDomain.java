/*
 * Server domain for payouts that uses LcmAuszahlungenDomainSupport by default and registers the
 * XML export job with ServerDomainRegistry when jobs are initialized.
 */
package ch.local.crm.server.auszahlungen;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(3000)
public class LcmAuszahlungenServerDomain extends AbstractServerDomain implements ILcmAuszahlungenServerDomain, IDomain {

	public LcmAuszahlungenServerDomain() {
		this(new LcmAuszahlungenDomainSupport());
	}

	protected LcmAuszahlungenServerDomain(IDomain sharedDomain) {
		super(sharedDomain);
	}

	@Override
	protected ILcmAuszahlungenServerDomain getDomainSupport() {
		// The default constructor passes LcmAuszahlungenDomainSupport, which implements
		// ILcmAuszahlungenServerDomain, so the cast holds; a subclass using the protected
		// constructor must pass such an object too.
		return (ILcmAuszahlungenServerDomain) super.getDomainSupport();
	}

	@Override
	protected void initializeJobs() {
		ServerDomainRegistry.registerJob(new LcmAuszahlungenXmlExportJob());
	}

}
