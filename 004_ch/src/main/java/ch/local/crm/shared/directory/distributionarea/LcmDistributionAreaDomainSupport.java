package ch.local.crm.shared.directory.distributionarea;

/**
 * Shared support of the distribution area domain of this project.
 */
public class LcmDistributionAreaDomainSupport implements ILcmDistributionAreaDomain {
}
