/*
 * Server business domain for LCM that starts from LcmBusinessDomainSupport and, when its query
 * builder is initialized, swaps the standard keyword search part for the LCM full-text variant.
 */
package ch.local.crm.server.business;

import ch.local.crm.shared.business.ILcmBusinessDomain;
import ch.local.crm.shared.business.LcmBusinessDomainSupport;

import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.BusinessServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.business.IBusinessDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmBusinessServerDomain extends BusinessServerDomain implements ILcmBusinessServerDomain {

    public LcmBusinessServerDomain() {
        this(new LcmBusinessDomainSupport());
    }

    protected LcmBusinessServerDomain(IBusinessDomain domainSupport) {
        super(domainSupport);
    }

    @Override
    protected ILcmBusinessDomain getDomainSupport() {
        // The cast assumes the support passed to the constructor implements ILcmBusinessDomain.
        // Any other IBusinessDomain given through the protected constructor fails here with a
        // ClassCastException.
        return (ILcmBusinessDomain) super.getDomainSupport();
    }

    @Override
    protected void initializeQueryBuilder() {
        // The superclass must run first, so the default keyword part is registered before it gets
        // unregistered below.
        super.initializeQueryBuilder();

        // replace the default keywords part with the LCM variant
        ServerDomainRegistry.unregisterBuilderParts(new Class[]{BusinessBuilderParts.BusinessKeywordsFieldPart.class});
        // Registers every nested class of LcmBusinessBuilderParts. A nested class added there
        // later is picked up without touching this method.
        ServerDomainRegistry.registerBuilderParts(LcmBusinessBuilderParts.class.getDeclaredClasses());
    }
}
