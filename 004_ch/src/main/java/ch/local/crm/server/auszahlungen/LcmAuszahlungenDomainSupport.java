/*
 * Shared domain support for the payout module: it registers no code types, no JPA configuration
 * and no database items, and it reports a fixed domain id.
 */
package ch.local.crm.server.auszahlungen;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

import org.eclipse.scout.rt.persistence.hibernate.IHibernateSetupContext;

public class LcmAuszahlungenDomainSupport extends AbstractDomainSupport implements ILcmAuszahlungenServerDomain {

	@Override
	protected void initializeCodeTypes() {

	}

	/**
	 * The int literal is autoboxed to Integer, hence the boxing suppression.
	 */
	@SuppressWarnings("boxing")
	@Override
	public Integer getId() {
		return 162106;
	}

	@Override
	public void configureJPA(IHibernateSetupContext hibContext) {
	}

	@Override
	public void installDatabaseItems() {


	}
}
