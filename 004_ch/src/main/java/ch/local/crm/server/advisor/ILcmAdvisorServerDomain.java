/*
 * Marker interface that declares no members.
 */
package ch.local.crm.server.advisor;

public interface ILcmAdvisorServerDomain {

}
