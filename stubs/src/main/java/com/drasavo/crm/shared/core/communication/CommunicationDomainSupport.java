// Stand-in for the host platform's CommunicationDomainSupport: the default shared support of the communication domain.
package com.drasavo.crm.shared.core.communication;

public class CommunicationDomainSupport implements ICommunicationDomain {
}
