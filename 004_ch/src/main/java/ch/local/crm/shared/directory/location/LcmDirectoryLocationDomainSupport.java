package ch.local.crm.shared.directory.location;

/**
 * Shared support of the directory location domain of this project.
 */
public class LcmDirectoryLocationDomainSupport implements ILcmDirectoryLocationDomain {
}
