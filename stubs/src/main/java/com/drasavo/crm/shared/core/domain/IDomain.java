// Stand-in for the host platform's IDomain: marker of a domain (a functional area) and of its server domain and domain support objects.
package com.drasavo.crm.shared.core.domain;

public interface IDomain {
}
