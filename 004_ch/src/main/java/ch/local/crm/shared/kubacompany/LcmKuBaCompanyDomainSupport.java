package ch.local.crm.shared.kubacompany;

/**
 * Shared support of the KuBa company domain.
 */
public class LcmKuBaCompanyDomainSupport implements ILcmKuBaCompanyDomain {
}
