package ch.local.crm.shared.task;

/**
 * Shared support of the local task domain.
 */
public class LcmTaskDomainSupport implements ILcmTaskDomain {
}
