package ch.local.crm.shared.directory;

/**
 * Shared support of the directory domain of this project.
 */
public class LcmDirectoryDomainSupport implements ILcmDirectoryDomain {
}
